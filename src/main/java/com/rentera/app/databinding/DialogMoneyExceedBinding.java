/*
 * Abstract data binding for the dialog_money_exceed layout that exposes no child views beyond the
 * root held by ViewDataBinding. A caller obtains one with the static inflate or bind methods. The
 * overloads without a component pick DataBindingUtil's default component and call the deprecated
 * overloads, which hand R.layout.dialog_money_exceed to ViewDataBinding's inflateInternal or bind.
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

public abstract class DialogMoneyExceedBinding extends ViewDataBinding {
  /**
   * The protected constructor has nothing to store beyond what it hands to ViewDataBinding; the
   * subclass in this package passes 0 observed fields.
   */
  protected DialogMoneyExceedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogMoneyExceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMoneyExceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMoneyExceedBinding>inflateInternal(inflater, R.layout.dialog_money_exceed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMoneyExceedBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached because the delegate passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMoneyExceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMoneyExceedBinding>inflateInternal(inflater, R.layout.dialog_money_exceed, null, false, component);
  }

  public static DialogMoneyExceedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMoneyExceedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding produced for R.layout.dialog_money_exceed
    // is not of this type.
    return (DialogMoneyExceedBinding)bind(component, view, R.layout.dialog_money_exceed);
  }
}
