/*
 * Connects a LinearLayout-rooted view tree to DialogContactBinding. mapBindings places the btnCopy
 * and tvContact views in slots 1 and 2 of a three-slot array, and the private constructor passes
 * them to the superclass. One dirty-flag long, guarded by the object's monitor, records pending
 * work: invalidateAll sets it to 0x1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports it. The layout has no variables or observed fields, so setVariable
 * and onFieldChange always return false.
 */
package com.rentera.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentera.app.R;

public class DialogContactBindingImpl extends DialogContactBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnCopy, 1);
    sViewsWithIds.put(R.id.tvContact, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are requested: the two ids from sViewsWithIds plus slot 0, which the table does
    // not use.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If bindings[1] or bindings[2] holds anything other than a TextView, the cast throws before
    // any field is set.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) root;
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This runs last so the first scheduled rebind finds the views already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
