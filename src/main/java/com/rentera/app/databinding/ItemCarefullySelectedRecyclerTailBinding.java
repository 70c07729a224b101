/*
 * Binds the item_carefully_selected_recycler_tail layout, which exposes no child views, so the
 * binding holds only its FrameLayout root. The inflate overloads end in bind, which does no id
 * lookups and only guards against a null view before casting.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;

public final class ItemCarefullySelectedRecyclerTailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemCarefullySelectedRecyclerTailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarefullySelectedRecyclerTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarefullySelectedRecyclerTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_carefully_selected_recycler_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarefullySelectedRecyclerTailBinding bind(@NonNull View rootView) {
    // With nothing to look up, this check and the FrameLayout cast below are the only ways bind
    // can fail; a root of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemCarefullySelectedRecyclerTailBinding((FrameLayout) rootView);
  }
}
