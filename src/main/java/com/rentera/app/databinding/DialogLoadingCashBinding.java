/*
 * View binding for the dialog_loading_cash layout, holding its ConstraintLayout root, a
 * ProgressBar and two TextViews. Every inflate path ends in bind, which finds each child by id and
 * then either builds the binding or throws, naming the first id it could not find. The binding
 * keeps no other state: its fields are final and the constructor sets them once.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;

import strings.StringLookup;

public final class DialogLoadingCashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  public DialogLoadingCashBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingCashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater use the parent only to create
    // layout params. Attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_loading_cash, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and a null parent then throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingCashBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    missingId: {
      id = R.id.progressBar;
      // findChildViewById's return type comes from the variable, so a view with this id but of
      // another type fails with ClassCastException here instead of breaking out.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new DialogLoadingCashBinding((ConstraintLayout) rootView, progressBar, tvMessage, tvTitle);
    }
    // This point is reached only through a break, so id holds the missing view's id. For example,
    // if progressBar is found but tvMessage is not, the name of R.id.tvMessage goes into the
    // message and tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a prefix from StringLookup joined with the resource name.
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
