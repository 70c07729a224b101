/*
 * Abstract data binding for the dialog_login_tips layout. It declares no view fields, so a caller
 * reaches the views only through the root kept by ViewDataBinding. The static inflate and bind
 * methods are the entry points. Those without a component argument use DataBindingUtil's default
 * component and delegate to the deprecated overloads, which give R.layout.dialog_login_tips to
 * inflateInternal or to ViewDataBinding.bind.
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

public abstract class DialogLoginTipsBinding extends ViewDataBinding {
  /**
   * The protected constructor only forwards to ViewDataBinding. A subclass in this package passes
   * 0 observed fields.
   */
  protected DialogLoginTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginTipsBinding>inflateInternal(inflater, R.layout.dialog_login_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form never attaches, because the delegate passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginTipsBinding>inflateInternal(inflater, R.layout.dialog_login_tips, null, false, component);
  }

  public static DialogLoginTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning this type for R.layout.dialog_login_tips.
    return (DialogLoginTipsBinding)bind(component, view, R.layout.dialog_login_tips);
  }
}
