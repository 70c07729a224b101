/*
 * Binds the item_cash_out_money_new layout, a ConstraintLayout root with TextViews
 * tvProgressItemTips and tvProgressItemTitle. It is either inflated on its own or bound by
 * ItemCashOutBinding.bind for the clCashOutProgressItem include. Either way, bind checks both
 * children before building the binding.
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

public final class ItemCashOutMoneyNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProgressItemTips;

  @NonNull
  public final TextView tvProgressItemTitle;

  public ItemCashOutMoneyNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvProgressItemTips, @NonNull TextView tvProgressItemTitle) {
    this.rootView = rootView;
    this.tvProgressItemTips = tvProgressItemTips;
    this.tvProgressItemTitle = tvProgressItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashOutMoneyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashOutMoneyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is off, and attachToParent adds the view by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_cash_out_money_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashOutMoneyNewBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    // Lookups run tips first, then title. If both are missing, the exception names only
    // tvProgressItemTips, because the first break stops further lookups.
    missingId: {
      id = R.id.tvProgressItemTips;
      TextView tvProgressItemTips = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressItemTips == null) {
        break missingId;
      }

      id = R.id.tvProgressItemTitle;
      TextView tvProgressItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressItemTitle == null) {
        break missingId;
      }

      return new ItemCashOutMoneyNewBinding((ConstraintLayout) rootView, tvProgressItemTips, tvProgressItemTitle);
    }
    // The id left by the failing step is turned into its full resource name and appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
