/*
 * Holds typed references to the views of the dialog_auto_rob_hb layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and pass its root to bind, which
 * looks up four child ids in order. The binding is built only when every lookup succeeds. The
 * first id that cannot be found is reported by name in the exception that bind throws.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;

import strings.StringLookup;

public final class DialogAutoRobHbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id under the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  public DialogAutoRobHbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose, @NonNull TextView tvBtn,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoRobHbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, then adds the root by hand when asked. In that case
   * parent must be non-null.
   */
  @NonNull
  public static DialogAutoRobHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_auto_rob_hb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Setting id before each lookup means a break leaves id naming the missing view. For example, if
   * ivClose is absent, id is R.id.ivClose and tvBtn and tvDesc are not searched.
   */
  @NonNull
  public static DialogAutoRobHbBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new DialogAutoRobHbBinding((ConstraintLayout) rootView, clContent, ivClose, tvBtn,
          tvDesc);
    }
    // Turns the failed id into its package:type/entry resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringLookup prefix followed by the missing name, and no binding is
    // created on this path.
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
