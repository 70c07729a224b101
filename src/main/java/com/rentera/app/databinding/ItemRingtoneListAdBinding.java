/*
 * Binds the item_ringtone_list_ad layout: a FrameLayout root and one FrameLayout child with id
 * container. It carries no nullness annotations but follows the same path as the other bindings:
 * inflate builds the tree, and bind resolves container by id and throws if it is absent.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;

import strings.StringLookup;

public final class ItemRingtoneListAdBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout container;

  public ItemRingtoneListAdBinding(FrameLayout rootView, FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemRingtoneListAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRingtoneListAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from parent while attaching is off; attachToParent=true adds the view by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ringtone_list_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRingtoneListAdBinding bind(View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Both root and child are cast to FrameLayout; another type in the layout throws
      // ClassCastException instead.
      return new ItemRingtoneListAdBinding((FrameLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
