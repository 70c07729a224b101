/*
 * Binding type for the watch_full_ad_guide layout, exposing the watchFullAdGuideContent TextView.
 * inflate creates a new tree from the layout, and bind wraps one already inflated from it. Both
 * delegate to ViewDataBinding, which returns the Impl subclass that resolves the view.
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

public abstract class WatchFullAdGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView watchFullAdGuideContent;

  /**
   * watchFullAdGuideContent arrives already resolved from the subclass. _localFieldCount counts
   * observed fields and is 0 here.
   */
  protected WatchFullAdGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView watchFullAdGuideContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.watchFullAdGuideContent = watchFullAdGuideContent;
  }

  @NonNull
  public static WatchFullAdGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root only lends layout parameters unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchFullAdGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WatchFullAdGuideBinding>inflateInternal(inflater, R.layout.watch_full_ad_guide, root, attachToRoot, component);
  }

  @NonNull
  public static WatchFullAdGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchFullAdGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller has to add the root to a container itself.
    return ViewDataBinding.<WatchFullAdGuideBinding>inflateInternal(inflater, R.layout.watch_full_ad_guide, null, false, component);
  }

  public static WatchFullAdGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchFullAdGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from watch_full_ad_guide.
    return (WatchFullAdGuideBinding)bind(component, view, R.layout.watch_full_ad_guide);
  }
}
