/*
 * Binds the activity_make layout: inflate creates the tree and passes the root to bind, which
 * resolves fourteen child views by id (two nested ConstraintLayouts, one FrameLayout, six
 * ImageViews and five TextViews) and builds the holder. A missing id throws a NullPointerException
 * naming it, so the layout and this class must list the same ids.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;

import strings.StringLookup;

/**
 * All fields are public final and set once by the constructor, which stores the view references it
 * is given.
 */
public final class ActivityMakeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * clImportAudio and clImportVideo are ConstraintLayouts found inside the root, separate from
   * rootView.
   */
  public final ConstraintLayout clImportAudio;

  public final ConstraintLayout clImportVideo;

  /**
   * flAd is a FrameLayout; bind only finds it and adds no children.
   */
  public final FrameLayout flAd;

  public final ImageView ivAudio;

  public final ImageView ivAudioRight;

  public final ImageView ivBack;

  public final ImageView ivTopBg;

  public final ImageView ivVideo;

  public final ImageView ivVideoRight;

  public final TextView tvAudioDesc;

  public final TextView tvAudioTitle;

  public final TextView tvTitle;

  public final TextView tvVideoDesc;

  public final TextView tvVideoTitle;

  /**
   * Fifteen parameters, the root first and then lookup order; swapping two of the same type
   * compiles but wires the wrong views.
   */
  public ActivityMakeBinding(ConstraintLayout rootView,
      ConstraintLayout clImportAudio, ConstraintLayout clImportVideo,
      FrameLayout flAd, ImageView ivAudio, ImageView ivAudioRight,
      ImageView ivBack, ImageView ivTopBg, ImageView ivVideo,
      ImageView ivVideoRight, TextView tvAudioDesc,
      TextView tvAudioTitle, TextView tvTitle, TextView tvVideoDesc,
      TextView tvVideoTitle) {
    this.rootView = rootView;
    this.clImportAudio = clImportAudio;
    this.clImportVideo = clImportVideo;
    this.flAd = flAd;
    this.ivAudio = ivAudio;
    this.ivAudioRight = ivAudioRight;
    this.ivBack = ivBack;
    this.ivTopBg = ivTopBg;
    this.ivVideo = ivVideo;
    this.ivVideoRight = ivVideoRight;
    this.tvAudioDesc = tvAudioDesc;
    this.tvAudioTitle = tvAudioTitle;
    this.tvTitle = tvTitle;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMakeBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityMakeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching by addView after inflation keeps bind's argument the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMakeBinding bind(View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // id is reassigned before each of the fourteen lookups; if the first nine succeed and
    // tvAudioDesc is missing, id holds R.id.tvAudioDesc on exit and the four later ids are never
    // checked.
    missingId: {
      id = R.id.clImportAudio;
      ConstraintLayout clImportAudio = ViewBindings.findChildViewById(rootView, id);
      if (clImportAudio == null) {
        break missingId;
      }

      id = R.id.clImportVideo;
      ConstraintLayout clImportVideo = ViewBindings.findChildViewById(rootView, id);
      if (clImportVideo == null) {
        break missingId;
      }

      id = R.id.flAd;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivAudioRight;
      ImageView ivAudioRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioRight == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoRight;
      ImageView ivVideoRight = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRight == null) {
        break missingId;
      }

      id = R.id.tvAudioDesc;
      TextView tvAudioDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDesc == null) {
        break missingId;
      }

      id = R.id.tvAudioTitle;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoDesc;
      TextView tvVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDesc == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityMakeBinding((ConstraintLayout) rootView, clImportAudio, clImportVideo,
          flAd, ivAudio, ivAudioRight, ivBack, ivTopBg, ivVideo, ivVideoRight, tvAudioDesc,
          tvAudioTitle, tvTitle, tvVideoDesc, tvVideoTitle);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
