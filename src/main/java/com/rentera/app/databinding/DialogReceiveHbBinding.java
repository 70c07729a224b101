/*
 * Holds typed references to the ConstraintLayout root of dialog_receive_hb, its ivOpen image, and
 * six text views: tvDesc, tvCountdown, tvCancel, tvMoney, tvNameDesc and tvTitle. Both inflate
 * overloads end in bind, which also serves roots inflated elsewhere. bind resolves the seven ids
 * in the order the fields are declared and returns a complete binding, or throws for the first
 * absent id.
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

public final class DialogReceiveHbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNameDesc;

  @NonNull
  public final TextView tvTitle;

  public DialogReceiveHbBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOpen, @NonNull TextView tvDesc, @NonNull TextView tvCountdown, @NonNull TextView tvCancel, @NonNull TextView tvMoney, @NonNull TextView tvNameDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOpen = ivOpen;
    this.tvDesc = tvDesc;
    this.tvCountdown = tvCountdown;
    this.tvCancel = tvCancel;
    this.tvMoney = tvMoney;
    this.tvNameDesc = tvNameDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveHbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container builds layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root. Attaching is a separate addView
    // that needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_receive_hb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveHbBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    missingId: {
      id = R.id.ivOpen;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvNameDesc;
      TextView tvNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups have succeeded here, but the cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogReceiveHbBinding((ConstraintLayout) rootView, ivOpen, tvDesc, tvCountdown, tvCancel, tvMoney, tvNameDesc, tvTitle);
    }
    // Lookup order decides what is reported: if both tvMoney and tvTitle are missing, the walk
    // stops at tvMoney, and only its name is appended to the StringLookup prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
