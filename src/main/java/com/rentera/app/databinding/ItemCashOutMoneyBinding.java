/*
 * Binds the item_cash_out_money layout, a ConstraintLayout root with one TextView
 * tvCashOutProgressItemMoney2. Besides standalone inflation, ItemCashOutBinding.bind calls bind
 * here once for each of its three included money views, so there is one instance per include and
 * they never share views.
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

public final class ItemCashOutMoneyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCashOutProgressItemMoney2;

  public ItemCashOutMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCashOutProgressItemMoney2) {
    this.rootView = rootView;
    this.tvCashOutProgressItemMoney2 = tvCashOutProgressItemMoney2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashOutMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashOutMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cash_out_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the single child. When called for an include, a failure here throws straight out of
   * ItemCashOutBinding.bind with this inner id in the message.
   */
  @NonNull
  public static ItemCashOutMoneyBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    missingId: {
      id = R.id.tvCashOutProgressItemMoney2;
      TextView tvCashOutProgressItemMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutProgressItemMoney2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException rather than the missing-id exception.
      return new ItemCashOutMoneyBinding((ConstraintLayout) rootView, tvCashOutProgressItemMoney2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
