/*
 * Binds fragment_img_list: a FrameLayout root with a LoadingStateView, a RecyclerView and a
 * SmartRefreshLayout. The inflate overloads inflate the layout and call bind. bind resolves the
 * three children in a fixed order and returns a complete binding or throws with the first missing
 * id.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;
import com.rentera.app.view.LoadingStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import strings.StringLookup;

public final class FragmentImgListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadingStateView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Two of the children are custom or third-party view classes, LoadingStateView and
   * SmartRefreshLayout. Each is held under its exact type, so no caller needs to cast.
   */
  public FragmentImgListBinding(@NonNull FrameLayout rootView, @NonNull LoadingStateView loadingView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Only an explicit attachToParent adds it to the parent.
    View root = inflater.inflate(R.layout.fragment_img_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgListBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    // The order is loadingView, recyclerView, refreshLayout. If the whole subtree is missing, the
    // exception names loadingView.
    missingId: {
      id = R.id.loadingView;
      LoadingStateView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The lookup is generic, so the view found under refreshLayout must be a SmartRefreshLayout
      // or a subclass. Otherwise the assignment fails with a ClassCastException, not with the
      // exception below.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only after all three children resolve.
      return new FragmentImgListBinding((FrameLayout) rootView, loadingView, recyclerView, refreshLayout);
    }
    // The resource name of the last id tried, which is the one not found, is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
