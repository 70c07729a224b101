/*
 * Gives typed access to the views of the item_wallpaper_detail layout: a FrameLayout root that
 * holds an ImageView and a ProgressBar. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves each child by id and builds the binding, so a returned instance
 * always holds non-null references to both children.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;

import strings.StringLookup;

public final class ItemWallpaperDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores views that bind has already resolved and does no checks of its own, so a caller using
   * it directly must pass the matching views.
   */
  public ItemWallpaperDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens below, so attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_wallpaper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemWallpaperDetailBinding((FrameLayout) rootView, imageView, progressBar);
    }
    // Reached only through a break, when id still holds the id that was not found; if imageView is
    // absent, the message names imageView and progressBar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
