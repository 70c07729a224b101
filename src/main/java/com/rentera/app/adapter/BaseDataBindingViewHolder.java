/*
 * Wraps a data-binding row layout as a holder for the list adapter library's DataBindingHolder, so
 * rows reach their views through the binding.
 */
package com.rentera.app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter4.viewholder.DataBindingHolder;

/** A list row holding the data binding of its layout. */
public class BaseDataBindingViewHolder<B extends ViewDataBinding> extends DataBindingHolder<B> {

    public BaseDataBindingViewHolder(B binding) {
        super(binding);
    }

    /** Inflates the data-binding layout as a row of the given list. */
    public static <B extends ViewDataBinding> BaseDataBindingViewHolder<B> create(ViewGroup parent, @LayoutRes int layoutId) {
        // With attachToRoot false, parent only supplies layout params, and the RecyclerView adds
        // the row itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BaseDataBindingViewHolder<>(binding);
    }
}
