/*
 * Holds typed references to the three text views of the dialog_confirm_delete_audio layout under
 * its ConstraintLayout root. The inflate overloads inflate the layout and pass the root to bind.
 * bind finds tvCancel, tvSure and tvTitle in that order and builds the binding only if all three
 * exist. Otherwise it throws with the resource name of the first id missing.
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

public final class DialogConfirmDeleteAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views without checks. bind supplies only views it has already found.
   */
  public DialogConfirmDeleteAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDeleteAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToParent false so bind gets the layout root. The root is attached
   * by hand on request, which requires a non-null parent.
   */
  @NonNull
  public static DialogConfirmDeleteAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_delete_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because id is set before each lookup, a break leaves it naming the absent view. For example,
   * if tvSure is missing, id holds R.id.tvSure and tvTitle is not searched.
   */
  @NonNull
  public static DialogConfirmDeleteAudioBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups return views. The root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new DialogConfirmDeleteAudioBinding((ConstraintLayout) rootView, tvCancel, tvSure,
          tvTitle);
    }
    // Converts the failed id into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringLookup prefix followed by that name, and no binding is returned on
    // this path.
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
