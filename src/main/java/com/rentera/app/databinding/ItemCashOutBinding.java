/*
 * Binds the item_cash_out layout: a ConstraintLayout root with a TextView btnCashOut, two
 * ImageViews, a ProgressBar, a LinearLayout status container, many TextViews, and four included
 * sub-layouts that get their own binding objects. The inflate overloads create the tree and pass
 * it to bind. bind resolves every child by id in a fixed order, binds the included layouts through
 * ItemCashOutMoneyBinding and ItemCashOutMoneyNewBinding, and passes everything to the
 * constructor. Views inside an include are reached through the nested binding, for example
 * clCashOutMoney1.tvCashOutProgressItemMoney2. A missing id, here or inside an include, makes bind
 * throw.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentera.app.R;

import strings.StringLookup;

public final class ItemCashOutBinding implements ViewBinding {
  /**
   * The same object getRoot returns; it is the view that gets attached to a parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnCashOut is declared and looked up as a TextView despite its prefix. Changing its widget
   * type in the layout means changing this field, the constructor and the lookup in bind together.
   */
  @NonNull
  public final TextView btnCashOut;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnTip;

  /**
   * The three money fields share one binding type, so each included root must contain
   * tvCashOutProgressItemMoney2. They are separate binding objects over separate views.
   */
  @NonNull
  public final ItemCashOutMoneyBinding clCashOutMoney1;

  @NonNull
  public final ItemCashOutMoneyBinding clCashOutMoney2;

  @NonNull
  public final ItemCashOutMoneyBinding clCashOutMoney3;

  /**
   * Uses the other nested type, so this included root must contain tvProgressItemTips and
   * tvProgressItemTitle instead.
   */
  @NonNull
  public final ItemCashOutMoneyNewBinding clCashOutProgressItem;

  @NonNull
  public final LinearLayout clStatusContainer;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tavTitleView;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvNumberTitle;

  @NonNull
  public final TextView tvStatusCaption;

  @NonNull
  public final TextView tvStatusCountdown;

  @NonNull
  public final TextView tvStatusDescription;

  @NonNull
  public final TextView tvStatusHint;

  @NonNull
  public final TextView tvStatusSubtitle;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final TextView tvThankYouMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the arguments as given, with no checks; bind is the path that guarantees each view
   * exists and belongs to this layout.
   */
  public ItemCashOutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCashOut, @NonNull ImageView btnClose, @NonNull ImageView btnTip, @NonNull ItemCashOutMoneyBinding clCashOutMoney1, @NonNull ItemCashOutMoneyBinding clCashOutMoney2, @NonNull ItemCashOutMoneyBinding clCashOutMoney3, @NonNull ItemCashOutMoneyNewBinding clCashOutProgressItem, @NonNull LinearLayout clStatusContainer, @NonNull ProgressBar pbProgress, @NonNull TextView tavTitleView, @NonNull TextView tvAvailableBalance, @NonNull TextView tvNumberTitle, @NonNull TextView tvStatusCaption, @NonNull TextView tvStatusCountdown, @NonNull TextView tvStatusDescription, @NonNull TextView tvStatusHint, @NonNull TextView tvStatusSubtitle, @NonNull TextView tvStatusTitle, @NonNull TextView tvStatusValue, @NonNull TextView tvThankYouMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCashOut = btnCashOut;
    this.btnClose = btnClose;
    this.btnTip = btnTip;
    this.clCashOutMoney1 = clCashOutMoney1;
    this.clCashOutMoney2 = clCashOutMoney2;
    this.clCashOutMoney3 = clCashOutMoney3;
    this.clCashOutProgressItem = clCashOutProgressItem;
    this.clStatusContainer = clStatusContainer;
    this.pbProgress = pbProgress;
    this.tavTitleView = tavTitleView;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvNumberTitle = tvNumberTitle;
    this.tvStatusCaption = tvStatusCaption;
    this.tvStatusCountdown = tvStatusCountdown;
    this.tvStatusDescription = tvStatusDescription;
    this.tvStatusHint = tvStatusHint;
    this.tvStatusSubtitle = tvStatusSubtitle;
    this.tvStatusTitle = tvStatusTitle;
    this.tvStatusValue = tvStatusValue;
    this.tvThankYouMessage = tvThankYouMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attachToParent then adds the root by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashOutBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id ends the lookup.
    int id;
    // id is reassigned before each of the twenty-one lookups, so after a break it names the view
    // that was not found. A missing tvStatusHint, the sixteenth lookup, means the first fifteen
    // succeeded.
    missingId: {
      id = R.id.btnCashOut;
      TextView btnCashOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCashOut == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnTip;
      ImageView btnTip = ViewBindings.findChildViewById(rootView, id);
      if (btnTip == null) {
        break missingId;
      }

      id = R.id.clCashOutMoney1;
      // Included layouts are found as plain Views and then bound by the nested type's bind, which
      // runs its own lookups. A child missing inside the include throws from there and does not
      // pass through this method's break, so that message names the inner id.
      View clCashOutMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (clCashOutMoney1 == null) {
        break missingId;
      }
      // Each nested binding is built before the next lookup, so an incomplete include fails before
      // any later missing id in this layout is reached.
      ItemCashOutMoneyBinding binding_clCashOutMoney1 = ItemCashOutMoneyBinding.bind(clCashOutMoney1);

      id = R.id.clCashOutMoney2;
      View clCashOutMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (clCashOutMoney2 == null) {
        break missingId;
      }
      ItemCashOutMoneyBinding binding_clCashOutMoney2 = ItemCashOutMoneyBinding.bind(clCashOutMoney2);

      id = R.id.clCashOutMoney3;
      View clCashOutMoney3 = ViewBindings.findChildViewById(rootView, id);
      if (clCashOutMoney3 == null) {
        break missingId;
      }
      ItemCashOutMoneyBinding binding_clCashOutMoney3 = ItemCashOutMoneyBinding.bind(clCashOutMoney3);

      id = R.id.clCashOutProgressItem;
      View clCashOutProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (clCashOutProgressItem == null) {
        break missingId;
      }
      ItemCashOutMoneyNewBinding binding_clCashOutProgressItem = ItemCashOutMoneyNewBinding.bind(clCashOutProgressItem);

      id = R.id.clStatusContainer;
      // The status container is resolved as a LinearLayout; the cast at this assignment throws
      // ClassCastException if the layout uses another group type.
      LinearLayout clStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (clStatusContainer == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tavTitleView;
      TextView tavTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tavTitleView == null) {
        break missingId;
      }

      id = R.id.tvAvailableBalance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tvNumberTitle;
      TextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvStatusCaption;
      TextView tvStatusCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCaption == null) {
        break missingId;
      }

      id = R.id.tvStatusCountdown;
      TextView tvStatusCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCountdown == null) {
        break missingId;
      }

      id = R.id.tvStatusDescription;
      TextView tvStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDescription == null) {
        break missingId;
      }

      id = R.id.tvStatusHint;
      TextView tvStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHint == null) {
        break missingId;
      }

      id = R.id.tvStatusSubtitle;
      TextView tvStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvStatusValue;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tvThankYouMessage;
      TextView tvThankYouMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYouMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. The arguments follow
      // the constructor's parameter order, which matches the field order.
      return new ItemCashOutBinding((ConstraintLayout) rootView, btnCashOut, btnClose, btnTip, binding_clCashOutMoney1, binding_clCashOutMoney2, binding_clCashOutMoney3, binding_clCashOutProgressItem, clStatusContainer, pbProgress, tavTitleView, tvAvailableBalance, tvNumberTitle, tvStatusCaption, tvStatusCountdown, tvStatusDescription, tvStatusHint, tvStatusSubtitle, tvStatusTitle, tvStatusValue, tvThankYouMessage, tvTitle);
    }
    // Reached only by a break; the exception message ends with the full resource name of the id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.lookup("", "").concat(missingId));
  }
}
