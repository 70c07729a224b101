/*
 * Binding type for the view_watch_reward_ad_tips layout, exposing its single TextView, tips. The
 * static inflate methods build a new view tree from the layout and return its binding. bind wraps
 * a tree already inflated from it. ViewDataBinding and the Impl subclass resolve the view.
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

public abstract class ViewWatchRewardAdTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tips;

  /**
   * The subclass resolves tips from the layout and passes it here. _localFieldCount is the number
   * of observed fields, which is 0 for this layout.
   */
  protected ViewWatchRewardAdTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tips = tips;
  }

  @NonNull
  public static ViewWatchRewardAdTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root only supplies layout parameters unless attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWatchRewardAdTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWatchRewardAdTipsBinding>inflateInternal(inflater, R.layout.view_watch_reward_ad_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWatchRewardAdTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWatchRewardAdTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the inflated root keeps no container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ViewWatchRewardAdTipsBinding>inflateInternal(inflater, R.layout.view_watch_reward_ad_tips, null, false, component);
  }

  public static ViewWatchRewardAdTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWatchRewardAdTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from view_watch_reward_ad_tips.
    return (ViewWatchRewardAdTipsBinding)bind(component, view, R.layout.view_watch_reward_ad_tips);
  }
}
