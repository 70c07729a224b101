/*
 * Concrete holder with no added fields, so any item view can be wrapped without subclassing the
 * abstract base.
 */
package list.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The view holder of a list item, as ItemAttachListener hands it on. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
