/*
 * Notifies that a list item was removed from a given position.
 */
package list.callbacks;

import com.rentera.app.bean.ListItem;

public interface ItemCallback {
    void onItemRemoved(ListItem item, int position);
}
