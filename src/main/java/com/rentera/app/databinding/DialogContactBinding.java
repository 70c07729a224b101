/*
 * Abstract data binding for the dialog_contact layout that exposes its two TextViews, btnCopy and
 * tvContact, as final fields the constructor sets once. Callers get an instance through the static
 * inflate and bind methods. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which hand R.layout.dialog_contact to
 * ViewDataBinding. A subclass such as DialogContactBindingImpl supplies the views it finds through
 * the protected constructor.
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

public abstract class DialogContactBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView tvContact;

  /**
   * _localFieldCount tells the superclass how many observable fields to track. The subclass in
   * this package passes 0.
   */
  protected DialogContactBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCopy, TextView tvContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.tvContact = tvContact;
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogContactBinding>inflateInternal(inflater, R.layout.dialog_contact, root, attachToRoot, component);
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<DialogContactBinding>inflateInternal(inflater, R.layout.dialog_contact, null, false, component);
  }

  public static DialogContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library returns for R.layout.dialog_contact is of this
    // type, and it throws ClassCastException otherwise.
    return (DialogContactBinding)bind(component, view, R.layout.dialog_contact);
  }
}
