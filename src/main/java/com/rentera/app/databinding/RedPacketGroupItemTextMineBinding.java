/*
 * Binding type for the red_packet_group_item_text_mine layout, which exposes no child views and
 * only the root. The static inflate methods build the view tree from that layout and return its
 * binding. bind attaches a binding to a view tree already inflated from the same layout.
 * ViewDataBinding and the Impl subclass do the actual mapping.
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

public abstract class RedPacketGroupItemTextMineBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the binding tracks; the Impl subclass
   * passes 0.
   */
  protected RedPacketGroupItemTextMineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RedPacketGroupItemTextMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. When attachToRoot is false, root only lends
    // its layout parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedPacketGroupItemTextMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RedPacketGroupItemTextMineBinding>inflateInternal(inflater, R.layout.red_packet_group_item_text_mine, root, attachToRoot, component);
  }

  @NonNull
  public static RedPacketGroupItemTextMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedPacketGroupItemTextMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root carries no container layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<RedPacketGroupItemTextMineBinding>inflateInternal(inflater, R.layout.red_packet_group_item_text_mine, null, false, component);
  }

  public static RedPacketGroupItemTextMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedPacketGroupItemTextMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from red_packet_group_item_text_mine; the result is cast to this
    // binding type.
    return (RedPacketGroupItemTextMineBinding)bind(component, view, R.layout.red_packet_group_item_text_mine);
  }
}
