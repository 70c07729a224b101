/*
 * Binds fragment_mine to typed fields: a FrameLayout root with containers, a RecyclerView, two
 * TextView actions, an ImageView and a FrameLayout layer. Callers inflate through either inflate
 * overload or call bind on an existing view, and every path ends in bind. bind looks up all eight
 * children in a fixed order and either builds a binding with no null field or throws with the
 * first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;

import strings.StringLookup;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final RecyclerView audioRecycler;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Held as a FrameLayout, so the view under maskLayer must be that type or a subclass of it.
   */
  @NonNull
  public final FrameLayout maskLayer;

  @NonNull
  public final LinearLayout moreMenu;

  @NonNull
  public final TextView renameButton;

  @NonNull
  public final ImageView settingsButton;

  /**
   * adContainer, emptyLayout and moreMenu are all LinearLayout, and deleteButton and renameButton
   * are both TextView. Reordering these arguments in bind would compile and silently bind the
   * wrong views, so the call must follow this parameter order.
   */
  public FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adContainer, @NonNull RecyclerView audioRecycler, @NonNull TextView deleteButton, @NonNull LinearLayout emptyLayout, @NonNull FrameLayout maskLayer, @NonNull LinearLayout moreMenu, @NonNull TextView renameButton, @NonNull ImageView settingsButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.audioRecycler = audioRecycler;
    this.deleteButton = deleteButton;
    this.emptyLayout = emptyLayout;
    this.maskLayer = maskLayer;
    this.moreMenu = moreMenu;
    this.renameButton = renameButton;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. addView is the only step that attaches it, and it
    // runs only when asked.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    // The eight lookups run from adContainer to settingsButton, and the break leaves id set to the
    // first one that failed.
    missingId: {
      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.audioRecycler;
      RecyclerView audioRecycler = ViewBindings.findChildViewById(rootView, id);
      if (audioRecycler == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.maskLayer;
      FrameLayout maskLayer = ViewBindings.findChildViewById(rootView, id);
      if (maskLayer == null) {
        break missingId;
      }

      id = R.id.moreMenu;
      LinearLayout moreMenu = ViewBindings.findChildViewById(rootView, id);
      if (moreMenu == null) {
        break missingId;
      }

      id = R.id.renameButton;
      TextView renameButton = ViewBindings.findChildViewById(rootView, id);
      if (renameButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      // The last check. If it passes, every field for the constructor is non-null.
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported only when all children exist.
      return new FragmentMineBinding((FrameLayout) rootView, adContainer, audioRecycler, deleteButton, emptyLayout, maskLayer, moreMenu, renameButton, settingsButton);
    }
    // For example, if emptyLayout is absent, the message ends with com.rentera.app:id/emptyLayout,
    // and the later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
