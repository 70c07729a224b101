/*
 * Holds typed references to the views of the dialog_common_rule layout, whose root is a
 * RelativeLayout. Callers get an instance from inflate, which inflates the layout and passes the
 * root to bind, or by calling bind on an existing root. bind finds four child ids in order and
 * constructs the binding only if all are present. Otherwise it throws with the resource name of
 * the first one missing.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;

import strings.StringLookup;

public final class DialogCommonRuleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Found under the resource id content_layout, not an id spelled like this field.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView title;

  public DialogCommonRuleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull RelativeLayout contentLayout, @NonNull TextView rule, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.contentLayout = contentLayout;
    this.rule = rule;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false so bind receives its root, then added
   * manually when requested. Attaching needs a non-null parent.
   */
  @NonNull
  public static DialogCommonRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before every lookup, so a null result breaks out with id still naming that view.
   * For example, a missing rule element leaves id as R.id.rule, and title is never searched.
   */
  @NonNull
  public static DialogCommonRuleBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. rootView must be a RelativeLayout for the
      // cast.
      return new DialogCommonRuleBinding((RelativeLayout) rootView, close, contentLayout, rule,
          title);
    }
    // Resolves the failed id to its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringLookup prefix followed by the missing name. Throwing keeps any
    // binding from holding a null view.
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
