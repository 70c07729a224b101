/*
 * Holds typed references to the ConstraintLayout root of dialog_setting_success, its ivConfirm
 * image and its tvMessage text view. Both inflate overloads pass the new root to bind, which can
 * also be used on an existing root. It resolves ivConfirm then tvMessage and builds the binding
 * only when both exist.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;

import strings.StringLookup;

public final class DialogSettingSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final TextView tvMessage;

  public DialogSettingSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivConfirm, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container-built layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the root itself. Attaching by
    // addView follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_setting_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingSuccessBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    missingId: {
      id = R.id.ivConfirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogSettingSuccessBinding((ConstraintLayout) rootView, ivConfirm, tvMessage);
    }
    // Reached only through a break. The resource name of the failing id, such as R.id.tvMessage
    // when ivConfirm was found, is appended to a StringLookup prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
