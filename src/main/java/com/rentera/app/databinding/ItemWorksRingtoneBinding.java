/*
 * Binds the item_works_ringtone layout: a LinearLayout root with two ImageViews, a SeekBar and
 * five TextViews. inflate creates the tree and hands it to bind. bind looks up all eight children
 * in a fixed order and builds the binding only when every lookup succeeds. Callers then reach each
 * view through its public final field without any further id lookups.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;

import strings.StringLookup;

public final class ItemWorksRingtoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlay;

  /**
   * SeekBar found by id seekBar; it is the only non-text, non-image child this binding keeps.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSaveTime;

  /**
   * Parameter order matches the lookup order in bind; the constructor only assigns and checks
   * nothing.
   */
  public ItemWorksRingtoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore, @NonNull ImageView ivPlay, @NonNull SeekBar seekBar, @NonNull TextView tvBtn, @NonNull TextView tvDuration, @NonNull TextView tvFormat, @NonNull TextView tvName, @NonNull TextView tvSaveTime) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.tvBtn = tvBtn;
    this.tvDuration = tvDuration;
    this.tvFormat = tvFormat;
    this.tvName = tvName;
    this.tvSaveTime = tvSaveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorksRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the LinearLayout root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorksRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching happens separately, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_works_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorksRingtoneBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    // Lookup order decides which id is reported: if both seekBar and tvName are absent, the loop
    // stops at seekBar and only seekBar is named.
    missingId: {
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvFormat;
      TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSaveTime;
      TextView tvSaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ItemWorksRingtoneBinding((LinearLayout) rootView, ivMore, ivPlay, seekBar, tvBtn, tvDuration, tvFormat, tvName, tvSaveTime);
    }
    // id holds the last id tried, which is the first missing one, because each step assigns id
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
