/*
 * Notifies that a list item at a position got its view holder.
 */
package list.callbacks;

import com.rentera.app.bean.ListItem;

public interface ItemAttachListener {
    void onItemAttached(ListItem item, int position, ItemViewHolder viewHolder);
}
