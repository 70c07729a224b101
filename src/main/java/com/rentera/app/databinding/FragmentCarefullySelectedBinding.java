/*
 * Binds fragment_carefully_selected to typed fields: a FrameLayout root holding a
 * NestedScrollView, ad and list containers, three included item layouts and a LoadingStateView.
 * The inflate overloads inflate the layout and call bind. bind resolves the plain views directly,
 * and for each of the three includes it finds the included root and delegates to
 * ItemCarefullySelectedRingtoneTopBinding.bind. A missing view at either level ends binding with
 * an exception, so a returned binding has every reference set.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;
import com.rentera.app.view.LoadingStateView;

import strings.StringLookup;

public final class FragmentCarefullySelectedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final FrameLayout flBannerAd;

  /**
   * Each of the three itemTop fields is a nested binding, not a view. Its own fields reach the
   * views inside that included layout, and its root is the view found under the itemTop id.
   */
  @NonNull
  public final ItemCarefullySelectedRingtoneTopBinding itemTop1;

  @NonNull
  public final ItemCarefullySelectedRingtoneTopBinding itemTop2;

  @NonNull
  public final ItemCarefullySelectedRingtoneTopBinding itemTop3;

  @NonNull
  public final ImageView ivSystemBg;

  @NonNull
  public final LinearLayout llRingtoneMore;

  @NonNull
  public final LinearLayout llRingtoneMore2;

  @NonNull
  public final LinearLayout llWallpaperMore;

  @NonNull
  public final RecyclerView rvRingtoneVideo;

  @NonNull
  public final RecyclerView rvWallpaper;

  @NonNull
  public final LoadingStateView stateView;

  @NonNull
  public final TextView tvMakeLibrary;

  @NonNull
  public final TextView tvNoAd;

  /**
   * Several parameters share a type: three ItemCarefullySelectedRingtoneTopBinding, three
   * LinearLayout, two RecyclerView and two TextView. Swapping two of them still compiles, so the
   * argument order in bind must match this list.
   */
  public FragmentCarefullySelectedBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView contentLayout, @NonNull FrameLayout flBannerAd, @NonNull ItemCarefullySelectedRingtoneTopBinding itemTop1, @NonNull ItemCarefullySelectedRingtoneTopBinding itemTop2, @NonNull ItemCarefullySelectedRingtoneTopBinding itemTop3, @NonNull ImageView ivSystemBg, @NonNull LinearLayout llRingtoneMore, @NonNull LinearLayout llRingtoneMore2, @NonNull LinearLayout llWallpaperMore, @NonNull RecyclerView rvRingtoneVideo, @NonNull RecyclerView rvWallpaper, @NonNull LoadingStateView stateView, @NonNull TextView tvMakeLibrary, @NonNull TextView tvNoAd) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.flBannerAd = flBannerAd;
    this.itemTop1 = itemTop1;
    this.itemTop2 = itemTop2;
    this.itemTop3 = itemTop3;
    this.ivSystemBg = ivSystemBg;
    this.llRingtoneMore = llRingtoneMore;
    this.llRingtoneMore2 = llRingtoneMore2;
    this.llWallpaperMore = llWallpaperMore;
    this.rvRingtoneVideo = rvRingtoneVideo;
    this.rvWallpaper = rvWallpaper;
    this.stateView = stateView;
    this.tvMakeLibrary = tvMakeLibrary;
    this.tvNoAd = tvNoAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarefullySelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarefullySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_carefully_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarefullySelectedBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    // Lookups run in the order of the fields below, from contentLayout to tvNoAd, and the first id
    // that is not found is the one reported.
    missingId: {
      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.flBannerAd;
      FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.itemTop1;
      // The include's root is looked up as a plain View, because its concrete type belongs to the
      // included layout. Only a missing include root takes the break below.
      View itemTop1View = ViewBindings.findChildViewById(rootView, id);
      if (itemTop1View == null) {
        break missingId;
      }
      // The nested bind throws its own exception if a view inside the include is missing. That
      // exception escapes directly and never reaches the outer missingId handler.
      ItemCarefullySelectedRingtoneTopBinding itemTop1 = ItemCarefullySelectedRingtoneTopBinding.bind(itemTop1View);

      id = R.id.itemTop2;
      View itemTop2View = ViewBindings.findChildViewById(rootView, id);
      if (itemTop2View == null) {
        break missingId;
      }
      // Same binding type as itemTop1, but bound to a different subtree, so the three item
      // bindings never share views.
      ItemCarefullySelectedRingtoneTopBinding itemTop2 = ItemCarefullySelectedRingtoneTopBinding.bind(itemTop2View);

      id = R.id.itemTop3;
      View itemTop3View = ViewBindings.findChildViewById(rootView, id);
      if (itemTop3View == null) {
        break missingId;
      }
      // The last include. After this, the remaining lookups return concrete view types again.
      ItemCarefullySelectedRingtoneTopBinding itemTop3 = ItemCarefullySelectedRingtoneTopBinding.bind(itemTop3View);

      id = R.id.ivSystemBg;
      ImageView ivSystemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemBg == null) {
        break missingId;
      }

      id = R.id.llRingtoneMore;
      LinearLayout llRingtoneMore = ViewBindings.findChildViewById(rootView, id);
      if (llRingtoneMore == null) {
        break missingId;
      }

      id = R.id.llRingtoneMore2;
      LinearLayout llRingtoneMore2 = ViewBindings.findChildViewById(rootView, id);
      if (llRingtoneMore2 == null) {
        break missingId;
      }

      id = R.id.llWallpaperMore;
      LinearLayout llWallpaperMore = ViewBindings.findChildViewById(rootView, id);
      if (llWallpaperMore == null) {
        break missingId;
      }

      id = R.id.rvRingtoneVideo;
      RecyclerView rvRingtoneVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvRingtoneVideo == null) {
        break missingId;
      }

      id = R.id.rvWallpaper;
      RecyclerView rvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpaper == null) {
        break missingId;
      }

      id = R.id.stateView;
      // The lookup is typed to the app's own LoadingStateView, so the view under stateView must be
      // that class or a subclass.
      LoadingStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tvMakeLibrary;
      TextView tvMakeLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeLibrary == null) {
        break missingId;
      }

      id = R.id.tvNoAd;
      TextView tvNoAd = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAd == null) {
        break missingId;
      }

      // All fourteen children are found before the root is cast to FrameLayout. The arguments
      // follow the constructor's parameter order exactly.
      return new FragmentCarefullySelectedBinding((FrameLayout) rootView, contentLayout, flBannerAd, itemTop1, itemTop2, itemTop3, ivSystemBg, llRingtoneMore, llRingtoneMore2, llWallpaperMore, rvRingtoneVideo, rvWallpaper, stateView, tvMakeLibrary, tvNoAd);
    }
    // Builds the message from the resource name of the id that caused the break, for example
    // com.rentera.app:id/itemTop2 when that include root is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
