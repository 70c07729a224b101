/*
 * Binds a list of red packet groups using BaseQuickAdapter and data binding. Each row shows an
 * icon resource, a title, the content and an unread badge. The badge count is capped at
 * RedPacketGroupListData.unReadCountMax, and the dot and count appear only for groups the user has
 * not entered and that have unread messages.
 */
package com.rentera.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.rentera.app.R;
import com.rentera.app.databinding.RedPacketGroupListItemBinding;
import com.rentera.app.model.RedPacketGroupListData;

import strings.StringLookup;

public class RedPacketGroupListAdapter extends BaseQuickAdapter<RedPacketGroupListData, BaseDataBindingViewHolder<RedPacketGroupListItemBinding>> {
    @Override
    public void onBindViewHolder(BaseDataBindingViewHolder<RedPacketGroupListItemBinding> holder, int position, RedPacketGroupListData item) {
        RedPacketGroupListItemBinding redPacketGroupListItemBinding = holder.getBinding();
        redPacketGroupListItemBinding.iconImage.setImageResource(item.iconResId);
        redPacketGroupListItemBinding.titleText.setText(item.title);
        // A transparent highlight means tapping a clickable span in the content shows no colored
        // background.
        redPacketGroupListItemBinding.contentText.setHighlightColor(getContext().getColor(android.R.color.transparent));
        redPacketGroupListItemBinding.contentText.setText(item.content);
        // At or above the cap, the badge shows the cap followed by a looked-up suffix; below it,
        // the badge shows the plain count, so 7 shows "7".
        if (item.unReadCount >= RedPacketGroupListData.unReadCountMax) {
            redPacketGroupListItemBinding.unreadCountText.setText(RedPacketGroupListData.unReadCountMax + StringLookup.lookup("", ""));
        } else {
            redPacketGroupListItemBinding.unreadCountText.setText(item.unReadCount + "");
        }
        // INVISIBLE is used instead of GONE so that the row keeps its layout, and the else branch
        // resets rows that are recycled.
        if (!item.isEnter && item.unReadCount > 0) {
            redPacketGroupListItemBinding.unreadDot.setVisibility(View.VISIBLE);
            redPacketGroupListItemBinding.unreadCountText.setVisibility(View.VISIBLE);
        } else {
            redPacketGroupListItemBinding.unreadDot.setVisibility(View.INVISIBLE);
            redPacketGroupListItemBinding.unreadCountText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public BaseDataBindingViewHolder<RedPacketGroupListItemBinding> onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the viewType.
        return BaseDataBindingViewHolder.create(parent, R.layout.red_packet_group_list_item);
    }
}
