package list.callbacks;

import items.ListItem;

public interface ItemCallback {
    void onItemRemoved(ListItem item, int position);
}
