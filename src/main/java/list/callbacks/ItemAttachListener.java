package list.callbacks;

import items.ListItem;

public interface ItemAttachListener {
    void onItemAttached(ListItem item, int position, ItemViewHolder viewHolder);
}
