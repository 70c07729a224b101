/*
 * Declares the abstract binding type for the red_packet_group_item_feed layout on top of
 * ViewDataBinding. inflate goes through inflateInternal with this layout id, and bind uses the
 * inherited bind. Overloads without a component take DataBindingUtil.getDefaultComponent(). The
 * shown subclass RedPacketGroupItemFeedBindingImpl implements the binding itself.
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

public abstract class RedPacketGroupItemFeedBinding extends ViewDataBinding {
  protected RedPacketGroupItemFeedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observed fields; the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RedPacketGroupItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component while keeping the caller's root and attach settings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedPacketGroupItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null the view comes back detached whatever attachToRoot says; a non-null root
    // always gives layout params and gets the view only when attaching.
    return ViewDataBinding.<RedPacketGroupItemFeedBinding>inflateInternal(inflater, R.layout.red_packet_group_item_feed, root, attachToRoot, component);
  }

  @NonNull
  public static RedPacketGroupItemFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedPacketGroupItemFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<RedPacketGroupItemFeedBinding>inflateInternal(inflater, R.layout.red_packet_group_item_feed, null, false, component);
  }

  public static RedPacketGroupItemFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedPacketGroupItemFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from red_packet_group_item_feed.
    return (RedPacketGroupItemFeedBinding)bind(component, view, R.layout.red_packet_group_item_feed);
  }
}
