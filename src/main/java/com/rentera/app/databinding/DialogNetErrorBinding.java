/*
 * Abstract data binding for the dialog_net_error layout that exposes its two TextViews, btnRetry
 * and tvMessage, as final fields the constructor sets once. Instances come from the static inflate
 * and bind methods. The overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated overloads, which pass R.layout.dialog_net_error to ViewDataBinding.
 * DialogNetErrorBindingImpl fills the two fields through the protected constructor.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentera.app.R;

public abstract class DialogNetErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView tvMessage;

  /**
   * btnRetry and tvMessage are kept in argument order, so a subclass must pass them in that order.
   */
  protected DialogNetErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnRetry, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNetErrorBinding>inflateInternal(inflater, R.layout.dialog_net_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This overload never attaches, because it passes a null parent and false, so the caller adds
    // the root itself.
    return ViewDataBinding.<DialogNetErrorBinding>inflateInternal(inflater, R.layout.dialog_net_error, null, false, component);
  }

  public static DialogNetErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNetErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the library returns another type for
    // R.layout.dialog_net_error.
    return (DialogNetErrorBinding)bind(component, view, R.layout.dialog_net_error);
  }
}
