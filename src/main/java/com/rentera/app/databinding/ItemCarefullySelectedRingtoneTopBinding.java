/*
 * Holds typed, non-null references to the ConstraintLayout root of
 * item_carefully_selected_ringtone_top, its ImageView ivPlay, its ProgressBar progressBar and
 * seven TextViews. The inflate overloads create the tree and pass it to bind. bind resolves each
 * child by id in declaration order and hands them all to the constructor. Because bind either
 * returns a complete binding or throws, callers can use every field without null checks.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;

import strings.StringLookup;

public final class ItemCarefullySelectedRingtoneTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Although named like an image, ivTagType is a TextView; the layout must declare it as one, or
   * the lookup in bind fails on the cast.
   */
  @NonNull
  public final TextView ivTagType;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRingtoneName;

  @NonNull
  public final TextView tvTime;

  public ItemCarefullySelectedRingtoneTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay, @NonNull TextView ivTagType, @NonNull ProgressBar progressBar, @NonNull TextView tvAuthorName, @NonNull TextView tvBtn, @NonNull TextView tvCount, @NonNull TextView tvRingtoneName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivTagType = ivTagType;
    this.progressBar = progressBar;
    this.tvAuthorName = tvAuthorName;
    this.tvBtn = tvBtn;
    this.tvCount = tvCount;
    this.tvRingtoneName = tvRingtoneName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarefullySelectedRingtoneTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarefullySelectedRingtoneTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent.
    // attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_carefully_selected_ringtone_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarefullySelectedRingtoneTopBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed. For
    // example, if tvCount is missing, ivPlay through tvBtn were found and the exception names the
    // tvCount resource.
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivTagType;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; a view
      // of another type throws ClassCastException rather than taking the null branch.
      TextView ivTagType = ViewBindings.findChildViewById(rootView, id);
      if (ivTagType == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvRingtoneName;
      TextView tvRingtoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvRingtoneName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCarefullySelectedRingtoneTopBinding((ConstraintLayout) rootView, ivPlay, ivTagType, progressBar, tvAuthorName, tvBtn, tvCount, tvRingtoneName, tvTime);
    }
    // Reached only by a break; getResourceName turns the failing id into its full resource name,
    // which forms the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
