/*
 * Binds the item_video_detail layout: a FrameLayout root holding ImageViews coverImageView and
 * ivPlay, a ProgressBar and a TextureView. The inflate overloads build the tree and pass it to
 * bind. bind resolves the four children by id in that order and returns a binding only when all
 * exist. The TextureView is exposed as its own type, so callers can use its methods without a
 * cast.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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

public final class ItemVideoDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextureView videoPreviewContent;

  public ItemVideoDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverImageView, @NonNull ImageView ivPlay, @NonNull ProgressBar progressBar, @NonNull TextureView videoPreviewContent) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.ivPlay = ivPlay;
    this.progressBar = progressBar;
    this.videoPreviewContent = videoPreviewContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is off; attachToParent=true then adds the
    // root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    // After a break, id holds the failed lookup. For example, if only progressBar is missing,
    // coverImageView and ivPlay were found and the message names progressBar.
    missingId: {
      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The layout id is video_preview_content while the field is videoPreviewContent, so
      // searching the layout or R.id needs the underscore form.
      id = R.id.video_preview_content;
      TextureView videoPreviewContent = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; any other root type throws
      // ClassCastException.
      return new ItemVideoDetailBinding((FrameLayout) rootView, coverImageView, ivPlay, progressBar, videoPreviewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
