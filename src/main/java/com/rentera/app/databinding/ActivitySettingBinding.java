/*
 * Base binding for the activity_setting layout. It exposes the five views that have ids as final
 * fields, which are set once in the constructor. Static inflate and bind factories pass the
 * default binding component or an explicit one and resolve the layout through ViewDataBinding.
 * Callers get typed views without looking them up by id.
 */
package com.rentera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentera.app.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView contactButton;

  @NonNull
  public final TextView privacyButton;

  @NonNull
  public final TextView versionText;

  /**
   * Receives views already found in the inflated tree. _localFieldCount is the number of
   * observable fields the binding watches.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agreementButton, ImageView backButton, TextView contactButton, TextView privacyButton, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementButton = agreementButton;
    this.backButton = backButton;
    this.contactButton = contactButton;
    this.privacyButton = privacyButton;
    this.versionText = versionText;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The plain overloads pass DataBindingUtil's default component to the deprecated ones, which
    // take the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot true also adds the new tree to root.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the tree gets no parent layout params and is not attached, which suits
    // handing it to setContentView.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // For a view tree already inflated from activity_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
