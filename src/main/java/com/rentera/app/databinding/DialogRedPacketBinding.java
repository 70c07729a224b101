/*
 * Holds typed references to the ConstraintLayout root of dialog_red_packet and five children: the
 * adContainer FrameLayout, the adContainerLayout LinearLayout, the ivOpen image, and the
 * tvCountdown and tvTitle text views. inflate produces the root and delegates to bind, which
 * resolves the ids in field order. It returns the binding only when all five are present, and
 * otherwise throws naming the first absent id.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;

import strings.StringLookup;

public final class DialogRedPacketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout adContainerLayout;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvTitle;

  public DialogRedPacketBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer, @NonNull LinearLayout adContainerLayout, @NonNull ImageView ivOpen, @NonNull TextView tvCountdown, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainerLayout = adContainerLayout;
    this.ivOpen = ivOpen;
    this.tvCountdown = tvCountdown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself so bind can search beneath it. parent,
    // when present, supplies layout params, and attaching by addView requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    missingId: {
      id = R.id.adContainer;
      // The result is assigned to a FrameLayout, so a view with this id of an incompatible type
      // fails with ClassCastException at this assignment rather than reaching the null check.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adContainerLayout;
      LinearLayout adContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLayout == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new DialogRedPacketBinding((ConstraintLayout) rootView, adContainer, adContainerLayout, ivOpen, tvCountdown, tvTitle);
    }
    // Example: if adContainer is found and adContainerLayout is missing, id is
    // R.id.adContainerLayout, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
