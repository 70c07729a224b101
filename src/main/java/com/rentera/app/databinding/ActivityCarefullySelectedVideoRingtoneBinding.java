/*
 * Binds the activity_carefully_selected_video_ringtone layout, which uses the same three child ids
 * as the ringtone screen: inflate creates the tree, bind looks up the content frame, back icon and
 * title, and the holder keeps them with the root. Any absent id stops binding with a
 * NullPointerException naming that id.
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

public final class ActivityCarefullySelectedVideoRingtoneBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout flContent;

  public final ImageView ivBack;

  public final TextView tvTitle;

  public ActivityCarefullySelectedVideoRingtoneBinding(ConstraintLayout rootView,
      FrameLayout flContent, ImageView ivBack, TextView tvTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCarefullySelectedVideoRingtoneBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCarefullySelectedVideoRingtoneBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; if attachToParent is true it is added to parent by hand,
    // which fails when parent is null.
    View root = inflater.inflate(R.layout.activity_carefully_selected_video_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCarefullySelectedVideoRingtoneBinding bind(View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run flContent, ivBack, tvTitle, and id is set before each one, so if flContent is
    // found but ivBack is not, id still holds R.id.ivBack on exit and its resource name goes into
    // the message.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCarefullySelectedVideoRingtoneBinding((ConstraintLayout) rootView,
          flContent, ivBack, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, which is appended to looked-up
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
