/*
 * View binding for the dialog_new_comers_cash_out_progress layout. It holds the ConstraintLayout
 * root and fifteen child views: TextViews, three LinearLayouts and a ProgressBar. Both inflate
 * overloads end in bind. bind looks the children up by id in a fixed order and builds the binding
 * only if all fifteen are found; otherwise it throws with the resource name of the first one
 * missing. The fields are final and set once by the constructor, and no other state is kept.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;

import strings.StringLookup;

public final class DialogNewComersCashOutProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final LinearLayout layoutCompleted;

  @NonNull
  public final LinearLayout layoutInProgress;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVideoCount;

  /**
   * Every argument is stored as given. bind calls this only after all fifteen lookups return
   * non-null.
   */
  public DialogNewComersCashOutProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSkip, @NonNull TextView btnWithdraw, @NonNull LinearLayout layoutCompleted, @NonNull LinearLayout layoutInProgress, @NonNull LinearLayout layoutProgress, @NonNull ProgressBar progressBar, @NonNull TextView tvCountdown, @NonNull TextView tvFooter, @NonNull TextView tvHeadline, @NonNull TextView tvHint, @NonNull TextView tvReward, @NonNull TextView tvStatus, @NonNull TextView tvSubtitle, @NonNull TextView tvTip, @NonNull TextView tvVideoCount) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnWithdraw = btnWithdraw;
    this.layoutCompleted = layoutCompleted;
    this.layoutInProgress = layoutInProgress;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.tvCountdown = tvCountdown;
    this.tvFooter = tvFooter;
    this.tvHeadline = tvHeadline;
    this.tvHint = tvHint;
    this.tvReward = tvReward;
    this.tvStatus = tvStatus;
    this.tvSubtitle = tvSubtitle;
    this.tvTip = tvTip;
    this.tvVideoCount = tvVideoCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static DialogNewComersCashOutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller is left to place the root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewComersCashOutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params, because attach is false. The actual
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_new_comers_cash_out_progress, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and a null parent then throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewComersCashOutProgressBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    missingId: {
      id = R.id.btnSkip;
      // findChildViewById infers its return type from the variable, so a view with this id but
      // another class fails with ClassCastException at the assignment rather than breaking out.
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      // The three LinearLayout lookups follow the same rule: a view found under one of these ids
      // must be a LinearLayout, or the assignment throws before the next lookup.
      id = R.id.layoutCompleted;
      LinearLayout layoutCompleted = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompleted == null) {
        break missingId;
      }

      id = R.id.layoutInProgress;
      LinearLayout layoutInProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutInProgress == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      // progressBar is the only ProgressBar lookup, so a different view type under
      // R.id.progressBar throws here.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvVideoCount;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, even when all fifteen
      // children were found.
      return new DialogNewComersCashOutProgressBinding((ConstraintLayout) rootView, btnSkip, btnWithdraw, layoutCompleted, layoutInProgress, layoutProgress, progressBar, tvCountdown, tvFooter, tvHeadline, tvHint, tvReward, tvStatus, tvSubtitle, tvTip, tvVideoCount);
    }
    // id still holds the lookup that failed. For example, if btnSkip and btnWithdraw are found but
    // layoutCompleted is not, the message names R.id.layoutCompleted and the remaining twelve ids
    // are never searched. Because the check order is fixed, only the first missing view is
    // reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A prefix from StringLookup is joined to the resource name. getResourceName itself can throw
    // if the id has no resource entry.
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
