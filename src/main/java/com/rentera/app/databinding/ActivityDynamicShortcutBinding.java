/*
 * Binds the activity_dynamic_shortcut layout, whose twelve named children are two FrameLayouts, a
 * nested ConstraintLayout, four ImageViews and five TextViews. inflate produces the view tree and
 * passes its root to bind; bind resolves all twelve ids in order and builds one holder, or throws
 * a NullPointerException naming the first id not found. Nothing is cached, so each bind call
 * searches the tree again and returns a new holder.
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

public final class ActivityDynamicShortcutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout adLayout;

  public final FrameLayout adTwoLayout;

  /**
   * clCompleted is a ConstraintLayout found below the root, distinct from rootView.
   */
  public final ConstraintLayout clCompleted;

  public final ImageView ivClose;

  public final ImageView ivCompleted;

  public final ImageView ivCompletedLogo;

  public final ImageView ivImg;

  public final TextView tvBtn;

  public final TextView tvCompleted;

  public final TextView tvName;

  public final TextView tvText;

  public final TextView tvVersion;

  /**
   * Parameters follow the same order as the lookups in bind; the constructor checks none of them,
   * so only bind guarantees they are non-null.
   */
  public ActivityDynamicShortcutBinding(ConstraintLayout rootView,
      FrameLayout adLayout, FrameLayout adTwoLayout,
      ConstraintLayout clCompleted, ImageView ivClose,
      ImageView ivCompleted, ImageView ivCompletedLogo, ImageView ivImg,
      TextView tvBtn, TextView tvCompleted, TextView tvName,
      TextView tvText, TextView tvVersion) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adTwoLayout = adTwoLayout;
    this.clCompleted = clCompleted;
    this.ivClose = ivClose;
    this.ivCompleted = ivCompleted;
    this.ivCompletedLogo = ivCompletedLogo;
    this.ivImg = ivImg;
    this.tvBtn = tvBtn;
    this.tvCompleted = tvCompleted;
    this.tvName = tvName;
    this.tvText = tvText;
    this.tvVersion = tvVersion;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDynamicShortcutBinding inflate(LayoutInflater inflater) {
    // The single-argument form inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  public static ActivityDynamicShortcutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // addView runs only after inflation with attach false, so bind is handed the layout root
    // rather than the parent; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_dynamic_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDynamicShortcutBinding bind(View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // id is overwritten before each lookup, so on break it names the failed view: with adLayout
    // and adTwoLayout found and clCompleted absent, id equals R.id.clCompleted and the nine later
    // views are never checked.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adTwoLayout;
      FrameLayout adTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (adTwoLayout == null) {
        break missingId;
      }

      id = R.id.clCompleted;
      ConstraintLayout clCompleted = ViewBindings.findChildViewById(rootView, id);
      if (clCompleted == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCompleted;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.ivCompletedLogo;
      ImageView ivCompletedLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompletedLogo == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvCompleted;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityDynamicShortcutBinding((ConstraintLayout) rootView, adLayout, adTwoLayout,
          clCompleted, ivClose, ivCompleted, ivCompletedLogo, ivImg, tvBtn, tvCompleted, tvName,
          tvText, tvVersion);
    }
    // The full resource name of the failed id is appended to looked-up message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
