/*
 * Declares the abstract binding type for the red_packet_group_item_text layout as a
 * ViewDataBinding. inflate routes through inflateInternal and bind routes through the inherited
 * bind, each with this layout id. Missing components are filled in from
 * DataBindingUtil.getDefaultComponent(). The shown subclass RedPacketGroupItemTextBindingImpl
 * implements the binding.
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

public abstract class RedPacketGroupItemTextBinding extends ViewDataBinding {
  protected RedPacketGroupItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the count of observable fields up; the shown subclass uses 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RedPacketGroupItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards root and attach as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedPacketGroupItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the view is returned detached whatever attachToRoot says; a non-null root
    // supplies layout params and takes the view only when attaching.
    return ViewDataBinding.<RedPacketGroupItemTextBinding>inflateInternal(inflater, R.layout.red_packet_group_item_text, root, attachToRoot, component);
  }

  @NonNull
  public static RedPacketGroupItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedPacketGroupItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always parentless and detached, so the root has no parent layout params.
    return ViewDataBinding.<RedPacketGroupItemTextBinding>inflateInternal(inflater, R.layout.red_packet_group_item_text, null, false, component);
  }

  public static RedPacketGroupItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedPacketGroupItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is correct only for a view inflated from red_packet_group_item_text.
    return (RedPacketGroupItemTextBinding)bind(component, view, R.layout.red_packet_group_item_text);
  }
}
