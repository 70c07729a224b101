/*
 * View binding for the dialog_new_user_666 layout. It holds the ConstraintLayout root, one
 * LinearLayout, two FrameLayouts and eight TextViews as final fields. inflate always creates the
 * view tree first and then hands it to bind. bind searches for the eleven children in a fixed
 * order and either builds the binding or throws, naming the first id it could not find.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;

import strings.StringLookup;

public final class DialogNewUser666Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adContainerLayout;

  @NonNull
  public final FrameLayout clBtn;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRewardTips;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNameDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor stores each view as given, with no checks. bind reaches it only after all
   * eleven lookups succeed.
   */
  public DialogNewUser666Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adContainerLayout, @NonNull FrameLayout clBtn, @NonNull FrameLayout adContainer, @NonNull TextView tvCancel, @NonNull TextView tvRewardTips, @NonNull TextView tvBtn, @NonNull TextView tvCountdown, @NonNull TextView tvDesc, @NonNull TextView tvMoney, @NonNull TextView tvNameDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainerLayout = adContainerLayout;
    this.clBtn = clBtn;
    this.adContainer = adContainer;
    this.tvCancel = tvCancel;
    this.tvRewardTips = tvRewardTips;
    this.tvBtn = tvBtn;
    this.tvCountdown = tvCountdown;
    this.tvDesc = tvDesc;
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
  public static DialogNewUser666Binding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached anywhere, because parent is null and attaching is off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUser666Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done explicitly below, so the
    // inflater never adds the view itself.
    View root = inflater.inflate(R.layout.dialog_new_user_666, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and a null parent then throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUser666Binding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    missingId: {
      // The lookup order is adContainerLayout, clBtn, adContainer and then the TextViews, and this
      // order decides which id is reported. For example, if both adContainer and tvMoney are
      // missing, the message names adContainer.
      id = R.id.adContainerLayout;
      LinearLayout adContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLayout == null) {
        break missingId;
      }

      id = R.id.clBtn;
      // The result is assigned to a FrameLayout, so a view with id clBtn of any other class throws
      // ClassCastException here instead of breaking out.
      FrameLayout clBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvRewardTips;
      TextView tvRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTips == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout,
      // even when all eleven children exist.
      return new DialogNewUser666Binding((ConstraintLayout) rootView, adContainerLayout, clBtn, adContainer, tvCancel, tvRewardTips, tvBtn, tvCountdown, tvDesc, tvMoney, tvNameDesc, tvTitle);
    }
    // This is reached only through a break, so id names the first view not found. For example, if
    // the first ten are found and tvTitle is missing, R.id.tvTitle is resolved to its name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a prefix from StringLookup with the resource name. getResourceName can
    // itself throw if the id has no resource entry.
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
