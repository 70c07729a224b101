/*
 * Binds fragment_ringtone, a LinearLayout root with a TabLayout and a ViewPager2, to typed fields.
 * The inflate overloads inflate the layout and call bind. bind resolves tabLayout and then
 * viewPager, and it returns a complete binding or throws with the resource name of the first view
 * it cannot find.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rentera.app.R;

import strings.StringLookup;

public final class FragmentRingtoneBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public FragmentRingtoneBinding(LinearLayout rootView, TabLayout tabLayout,
      ViewPager2 viewPager) {
    // Fields are final and assigned once, so the binding always refers to the views found by bind.
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRingtoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRingtoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, with the parent used only for layout parameters. addView attaches it only
    // when requested.
    View root = inflater.inflate(R.layout.fragment_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRingtoneBinding bind(View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both children exist. A root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new FragmentRingtoneBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, for example com.rentera.app:id/tabLayout when both
    // tabLayout and viewPager are absent, because tabLayout is checked first.
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
