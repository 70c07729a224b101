/*
 * Declares the data-binding entry points for the item_ecpm_tips layout, with
 * ItemEcpmTipsBindingImpl as a concrete subclass. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. All inflation therefore goes
 * through inflateInternal, and all binding through ViewDataBinding.bind with this layout id.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentera.app.R;

public abstract class ItemEcpmTipsBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * ItemEcpmTipsBindingImpl passes 0.
   */
  protected ItemEcpmTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemEcpmTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEcpmTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEcpmTipsBinding>inflateInternal(inflater, R.layout.item_ecpm_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEcpmTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEcpmTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEcpmTipsBinding>inflateInternal(inflater, R.layout.item_ecpm_tips, null, false, component);
  }

  public static ItemEcpmTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEcpmTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime chooses the binding from the layout id, so this cast expects the view to come
    // from item_ecpm_tips.
    return (ItemEcpmTipsBinding)bind(component, view, R.layout.item_ecpm_tips);
  }
}
