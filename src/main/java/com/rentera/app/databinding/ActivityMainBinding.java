/*
 * Binds the activity_main layout: bind finds a ViewPager2, a plain View and a TabLayout under a
 * ConstraintLayout root and stores them in final fields, and inflate feeds it a freshly inflated
 * root. Absent ids raise a NullPointerException naming the first one missing.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rentera.app.R;

import strings.StringLookup;

public final class ActivityMainBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Bound from the id R.id.ViewPage, whose capital letter differs from this field's name; renaming
   * either must keep bind in step.
   */
  public final ViewPager2 viewPage;

  /**
   * Typed as plain View, so any view class under that id binds.
   */
  public final View line;

  public final TabLayout tabLayout;

  public ActivityMainBinding(ConstraintLayout rootView, ViewPager2 viewPage,
      View line, TabLayout tabLayout) {
    this.rootView = rootView;
    this.viewPage = viewPage;
    this.line = line;
    this.tabLayout = tabLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Lookup order is ViewPage, line, tabLayout; if line is missing, id holds R.id.line when the
    // block exits and the exception names it.
    missingId: {
      id = R.id.ViewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, viewPage, line, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
