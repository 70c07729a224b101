/*
 * Holds typed references to the views of the activity_trim_audio layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and hand its root to bind, and bind
 * can also be called on a root inflated elsewhere. bind looks up ten child ids in a fixed order
 * and calls the constructor only after every lookup succeeds. If a lookup fails, it throws with
 * the name of the first missing id. The fields are final and assigned once, so a binding always
 * refers to the single root it was built from.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;
import com.rentera.app.view.rangeSeekBar.RangeSeekBar;

import strings.StringLookup;

public final class ActivityTrimAudioBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so the layout's top
   * element must be that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayBtn;

  /**
   * A custom view class from the app's view package. If the element with this id is of another
   * class, the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RangeSeekBar rangeSeekBar;

  /**
   * A plain framework SeekBar, separate from the RangeSeekBar above. Both ids must be present for
   * bind to succeed.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views as given without any checks. bind is what guarantees they were all found
   * under rootView.
   */
  public ActivityTrimAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlay, @NonNull FrameLayout flAd, @NonNull ImageView ivBack,
      @NonNull ImageView ivPlayBtn, @NonNull RangeSeekBar rangeSeekBar, @NonNull SeekBar seekBar,
      @NonNull TextView tvEnd, @NonNull TextView tvSave, @NonNull TextView tvStart,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPlay = clPlay;
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.ivPlayBtn = ivPlayBtn;
    this.rangeSeekBar = rangeSeekBar;
    this.seekBar = seekBar;
    this.tvEnd = tvEnd;
    this.tvSave = tvSave;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no container layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivityTrimAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToParent false, so bind receives the layout's root and not the
   * container. The root is added manually only when requested, and that needs a non-null parent.
   */
  @NonNull
  public static ActivityTrimAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trim_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before every lookup, so a break leaves it naming the view that came back null.
   * For example, a layout lacking rangeSeekBar stops after ivPlayBtn is found, and seekBar and the
   * later ids are never searched.
   */
  @NonNull
  public static ActivityTrimAudioBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    missingId: {
      id = R.id.clPlay;
      ConstraintLayout clPlay = ViewBindings.findChildViewById(rootView, id);
      if (clPlay == null) {
        break missingId;
      }

      id = R.id.flAd;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPlayBtn;
      ImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast fails with
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityTrimAudioBinding((ConstraintLayout) rootView, clPlay, flAd, ivBack,
          ivPlayBtn, rangeSeekBar, seekBar, tvEnd, tvSave, tvStart, tvTitle);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the StringLookup prefix followed by that name. No binding object is
    // created on this path.
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
