/*
 * Holds typed references to the views of the activity_wallpaper_detail layout, with a
 * RelativeLayout root. The inflate overloads inflate the layout and forward its root to bind. bind
 * resolves five child ids, including a PullOrRefreshVerticalViewPager, and constructs the binding
 * only when all five are present. Otherwise it throws with the resource name of the first missing
 * id.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;
import com.rentera.app.view.PullOrRefreshVerticalViewPager;

import strings.StringLookup;

public final class ActivityWallpaperDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout guide;

  @NonNull
  public final TextView settingBtn;

  /**
   * The element with id viewPager must be this custom pager class, or the typed assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final PullOrRefreshVerticalViewPager viewPager;

  public ActivityWallpaperDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout guide, @NonNull TextView settingBtn,
      @NonNull PullOrRefreshVerticalViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.contentLayout = contentLayout;
    this.guide = guide;
    this.settingBtn = settingBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false and attached manually only on request, so
   * bind always gets the layout's own root. Attaching requires a non-null parent.
   */
  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallpaper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup, so a break leaves it naming the view that returned null.
   * For example, a layout without guide stops after content_layout, and settingBtn and viewPager
   * are never searched.
   */
  @NonNull
  public static ActivityWallpaperDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The resource id content_layout differs in spelling from the field name contentLayout. The
      // id, not the field name, decides what is found.
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guide;
      LinearLayout guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      TextView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      PullOrRefreshVerticalViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null. rootView must be a RelativeLayout for the
      // cast to succeed.
      return new ActivityWallpaperDetailBinding((RelativeLayout) rootView, backBtn, contentLayout,
          guide, settingBtn, viewPager);
    }
    // Resolves the failed id to its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringLookup prefix plus that name. A partly filled binding is never
    // returned.
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
