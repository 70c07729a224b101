/*
 * Declares the binding type for the layout_auto_rob_hb layout on top of the data-binding library's
 * ViewDataBinding. Every factory ends in either inflateInternal, which inflates the layout and
 * creates a binding, or the inherited bind, which wraps an existing view. Overloads without a
 * component argument fill it in from DataBindingUtil.getDefaultComponent(). The shown subclass
 * LayoutAutoRobHbBindingImpl supplies the actual binding behaviour.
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

public abstract class LayoutAutoRobHbBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields a subclass tracks; the shown subclass
   * passes 0.
   */
  protected LayoutAutoRobHbBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutAutoRobHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAutoRobHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the inflated tree is returned detached whatever attachToRoot says;
    // otherwise root supplies layout params and, if asked, receives the view.
    return ViewDataBinding.<LayoutAutoRobHbBinding>inflateInternal(inflater, R.layout.layout_auto_rob_hb, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAutoRobHbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAutoRobHbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates with no parent and no attach, so the root view carries no parent layout
    // params.
    return ViewDataBinding.<LayoutAutoRobHbBinding>inflateInternal(inflater, R.layout.layout_auto_rob_hb, null, false, component);
  }

  public static LayoutAutoRobHbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAutoRobHbBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding; this cast relies on the view having been
    // inflated from layout_auto_rob_hb.
    return (LayoutAutoRobHbBinding)bind(component, view, R.layout.layout_auto_rob_hb);
  }
}
