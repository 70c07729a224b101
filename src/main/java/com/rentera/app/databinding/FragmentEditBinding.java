/*
 * Binds fragment_edit, whose tree is reached only through its FrameLayout root. inflate creates
 * the layout, optionally adds it to a parent and passes it to bind, which only wraps the root.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.rentera.app.R;

/** View binding of fragment_edit (EditFragment): the layout has no view with an id. */
public final class FragmentEditBinding implements ViewBinding {
  public final FrameLayout rootView;

  public FragmentEditBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is never attached by the inflater itself. Attaching happens only through addView
    // when requested.
    View root = inflater.inflate(R.layout.fragment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEditBinding bind(View rootView) {
    // No child lookups take place, so this bind cannot throw the missing-view exception the other
    // bindings use. Its only failure is a ClassCastException when the root is not a FrameLayout.
    return new FragmentEditBinding((FrameLayout) rootView);
  }
}
