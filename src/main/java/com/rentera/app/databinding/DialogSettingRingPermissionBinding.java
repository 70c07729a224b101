/*
 * Holds typed references to the ConstraintLayout root of dialog_setting_ring_permission, its
 * ivCancel image and its tvConfirm text view. Inflation and direct binding both go through bind,
 * which resolves ivCancel then tvConfirm. It returns a binding whose fields are all non-null, or
 * throws naming the first id not found.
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

public final class DialogSettingRingPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvConfirm;

  public DialogSettingRingPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingRingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingRingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. parent only supplies layout params
    // until the optional addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_setting_ring_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingRingPermissionBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    missingId: {
      id = R.id.ivCancel;
      // The result is assigned to an ImageView, so a view with this id of another type throws
      // ClassCastException here rather than yielding null.
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogSettingRingPermissionBinding((ConstraintLayout) rootView, ivCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id names whichever lookup broke out, for example R.id.tvConfirm when only ivCancel exists.
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
