/*
 * Provides the typed entry points for the fragment_red_packet_group layout under the data binding
 * library. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * each bind overload ends in ViewDataBinding.bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, and
 * FragmentRedPacketGroupBindingImpl in this package extends it with the state handling.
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

/**
 * Passes the binding component, root view and count of observed local fields straight to
 * ViewDataBinding.
 */
public abstract class FragmentRedPacketGroupBinding extends ViewDataBinding {
  protected FragmentRedPacketGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRedPacketGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then defers to the deprecated overload that takes one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedPacketGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflater, parent and attach flag go to inflateInternal together with this layout's id.
    // The result is typed to this class by the generic argument.
    return ViewDataBinding.<FragmentRedPacketGroupBinding>inflateInternal(inflater, R.layout.fragment_red_packet_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedPacketGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedPacketGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The same path as the four-argument overload, with a null parent and false, so the returned
    // root is never attached.
    return ViewDataBinding.<FragmentRedPacketGroupBinding>inflateInternal(inflater, R.layout.fragment_red_packet_group, null, false, component);
  }

  public static FragmentRedPacketGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedPacketGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id, and its result is cast to this type, so a view
    // from another layout cannot be bound through this method.
    return (FragmentRedPacketGroupBinding)bind(component, view, R.layout.fragment_red_packet_group);
  }
}
