/*
 * Holds typed references to the root of the dialog_no_ad layout, its ivClose image, and its
 * tvWatchAdTips, tvNoAd and tvText text views. Callers inflate the layout or hand an existing root
 * to bind. Either way, bind checks all four ids in a fixed order before any instance exists, so a
 * built binding never holds a null view.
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

public final class DialogNoAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvWatchAdTips;

  @NonNull
  public final TextView tvNoAd;

  @NonNull
  public final TextView tvText;

  public DialogNoAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvWatchAdTips, @NonNull TextView tvNoAd, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvWatchAdTips = tvWatchAdTips;
    this.tvNoAd = tvNoAd;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets attachToRoot false so it returns the new root itself, and parent only supplies
    // layout params. When attachToParent is true the root is added to parent by hand, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_no_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoAdBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvWatchAdTips;
      TextView tvWatchAdTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAdTips == null) {
        break missingId;
      }

      id = R.id.tvNoAd;
      TextView tvNoAd = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAd == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Casting the root means bind throws ClassCastException when given a view that is not a
      // ConstraintLayout, even if all four children were found.
      return new DialogNoAdBinding((ConstraintLayout) rootView, ivClose, tvWatchAdTips, tvNoAd, tvText);
    }
    // If several ids are missing, only the first in lookup order is reported; ivClose is checked
    // before the text views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
