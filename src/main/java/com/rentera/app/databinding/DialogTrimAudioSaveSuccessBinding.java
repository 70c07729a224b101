/*
 * Binds the dialog_trim_audio_save_success layout, a ConstraintLayout root with two TextView
 * buttons, to typed fields. The inflate overloads create the view tree and then call bind. bind
 * looks up btnGoSetting and then btnLater, and it returns a fully filled binding or throws with
 * the name of the first view it cannot find.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;

import strings.StringLookup;

public final class DialogTrimAudioSaveSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGoSetting;

  @NonNull
  public final TextView btnLater;

  public DialogTrimAudioSaveSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGoSetting, @NonNull TextView btnLater) {
    this.rootView = rootView;
    this.btnGoSetting = btnGoSetting;
    this.btnLater = btnLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrimAudioSaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrimAudioSaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and it is added to the parent only when attachToParent is
    // true, after inflation.
    View root = inflater.inflate(R.layout.dialog_trim_audio_save_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrimAudioSaveSuccessBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    // btnGoSetting is checked before btnLater, so if both are missing, the exception names
    // btnGoSetting.
    missingId: {
      id = R.id.btnGoSetting;
      TextView btnGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnGoSetting == null) {
        break missingId;
      }

      id = R.id.btnLater;
      TextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both buttons are found. A root of any
      // other type throws ClassCastException here.
      return new DialogTrimAudioSaveSuccessBinding((ConstraintLayout) rootView, btnGoSetting, btnLater);
    }
    // Reached only through a break. id still holds the id of the view that was not found, and its
    // resource name becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
