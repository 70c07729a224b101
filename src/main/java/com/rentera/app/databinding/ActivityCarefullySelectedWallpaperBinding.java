/*
 * Binds the activity_carefully_selected_wallpaper layout: inflate builds the tree, and bind looks
 * up the back icon, tab layout, title and ViewPager2 by id and keeps them with the
 * ConstraintLayout root in final fields. A missing id ends binding with a NullPointerException
 * naming it.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rentera.app.R;

import strings.StringLookup;

/**
 * Public final fields let callers reach each view directly; they are set once in the constructor
 * and never reassigned.
 */
public final class ActivityCarefullySelectedWallpaperBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivBack;

  public final TabLayout tabLayout;

  public final TextView tvTitle;

  public final ViewPager2 viewPager;

  public ActivityCarefullySelectedWallpaperBinding(ConstraintLayout rootView,
      ImageView ivBack, TabLayout tabLayout, TextView tvTitle,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCarefullySelectedWallpaperBinding inflate(
      LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityCarefullySelectedWallpaperBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_carefully_selected_wallpaper, parent, false);
    // Attachment is done here rather than by the inflater, so the value passed to bind is always
    // the inflated root; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCarefullySelectedWallpaperBinding bind(View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Checks run in field order, ivBack first; when several views are missing only the earliest is
    // reported, so missing both tabLayout and viewPager gives the tabLayout name.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCarefullySelectedWallpaperBinding((ConstraintLayout) rootView, ivBack,
          tabLayout, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
