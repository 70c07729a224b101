/*
 * Binds fragment_ringtone_list: a FrameLayout root with an inner FrameLayout, a LoadingStateView,
 * a RecyclerView and a SmartRefreshLayout. The inflate overloads inflate the layout and then call
 * bind. bind resolves the four children in field order and either returns a binding with all of
 * them set or throws with the first id it could not find. The same ids appear in
 * FragmentImgListBinding, but the two bindings are built from different layouts.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;
import com.rentera.app.view.LoadingStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import strings.StringLookup;

public final class FragmentRingtoneListBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * This child and the root are both FrameLayout, so the root and contentLayout are separate views
   * and must not be swapped.
   */
  public final FrameLayout contentLayout;

  public final LoadingStateView loadingView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * The rootView and contentLayout parameters share a type, so the order in bind must match this
   * list.
   */
  public FragmentRingtoneListBinding(FrameLayout rootView, FrameLayout contentLayout,
      LoadingStateView loadingView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentRingtoneListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRingtoneListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view. The check below decides whether addView runs.
    View root = inflater.inflate(R.layout.fragment_ringtone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRingtoneListBinding bind(View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // The order is contentLayout, loadingView, recyclerView, refreshLayout. The first failure
    // stops the lookups and leaves its id in id.
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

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
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Built only after all four children are found, with the root cast to FrameLayout at this
      // point.
      return new FragmentRingtoneListBinding((FrameLayout) rootView, contentLayout, loadingView,
          recyclerView, refreshLayout);
    }
    // If loadingView is missing, the message ends with com.rentera.app:id/loadingView, and
    // recyclerView and refreshLayout are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
