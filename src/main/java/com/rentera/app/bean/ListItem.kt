/*
 * Lets one adapter mix row kinds by asking each item for its view type.
 */
package com.rentera.app.bean

/** An item of a multi-type list: the adapter picks the view type from adapterItemType. */
interface ListItem {
    val adapterItemType: Int
}
