/*
 * Binding type for the red_packet_group_list_item layout, holding the five child views of a row:
 * title, content, icon, unread count and unread dot. inflate builds a new row from the layout, and
 * bind wraps a row already inflated from it. Both hand off to ViewDataBinding, whose Impl subclass
 * resolves the views and passes them to the constructor.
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

public abstract class RedPacketGroupListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unreadCountText;

  /**
   * Typed as a plain View, so without a cast only View calls such as visibility apply to it.
   */
  @NonNull
  public final View unreadDot;

  /**
   * The Impl subclass passes the views in the order contentText, iconImage, titleText,
   * unreadCountText, unreadDot; they stay fixed for the binding's life.
   */
  protected RedPacketGroupListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, ImageView iconImage, TextView titleText, TextView unreadCountText, View unreadDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.unreadCountText = unreadCountText;
    this.unreadDot = unreadDot;
  }

  @NonNull
  public static RedPacketGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root only lends layout parameters unless attachToRoot is
    // true, in which case the row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedPacketGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RedPacketGroupListItemBinding>inflateInternal(inflater, R.layout.red_packet_group_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RedPacketGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedPacketGroupListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row gets no container layout parameters until it is added to a
    // container.
    return ViewDataBinding.<RedPacketGroupListItemBinding>inflateInternal(inflater, R.layout.red_packet_group_list_item, null, false, component);
  }

  public static RedPacketGroupListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedPacketGroupListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from red_packet_group_list_item.
    return (RedPacketGroupListItemBinding)bind(component, view, R.layout.red_packet_group_list_item);
  }
}
