/*
 * RecyclerView adapter for a chat-style group feed of RedPacketGroupData items. getItemViewType
 * returns each item's own type, onCreateViewHolder maps that type to a layout and holder, and
 * onBindViewHolder fills the row according to the holder's class. Red packet rows show an open or
 * ended state, and guide rows run a 5-second countdown that clicks the packet by themselves. Feed
 * rows host an ad view that is built elsewhere, and text rows show the item's content. All rows
 * except system rows then share one name-and-icon step, and packet clicks go to the
 * OnRedPacketClickListener passed in.
 */
package com.rentera.app.adapter;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.promo.DebouncedClickListener;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.rentera.app.R;
import com.rentera.app.model.RedPacketGroupData;

import java.util.List;

import listeners.OnRedPacketClickListener;

import me.jessyan.autosize.utils.AutoSizeUtils;

import util.Logger;
import app.promo.ViewUtils;

import strings.StringLookup;

public class RedPacketGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is kept by reference, so callers that change it must notify the adapter themselves.
     */
    public List<RedPacketGroupData> items;
    public OnRedPacketClickListener clickListener;

    public RedPacketGroupAdapter(List<RedPacketGroupData> items, OnRedPacketClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item decides its own row type; a value that onCreateViewHolder does not match gets
        // the plain text layout.
        return this.items.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RedPacketGroupData redPacketGroupData = this.items.get(position);
        // nameView and iconView are taken from whichever holder matches and are bound together at
        // the end; a null reference skips that step, as happens for system rows.
        TextView nameView = null;
        ImageView iconView;
        if (viewHolder instanceof ItemRedPacketViewHolder) {
            final ItemRedPacketViewHolder holder = (ItemRedPacketViewHolder) viewHolder;
            nameView = holder.nameView;
            iconView = holder.iconView;
            // Both branches set all four views, because a recycled holder may still show the other
            // state.
            if (redPacketGroupData.end) {
                holder.mailerView.setVisibility(View.INVISIBLE);
                holder.fingerView.setVisibility(View.INVISIBLE);
                holder.endView.setVisibility(View.VISIBLE);
                holder.redPacketLayout.setBackgroundResource(R.drawable.red_packet_group_item_red_packet_end);
            } else {
                holder.mailerView.setVisibility(View.VISIBLE);
                holder.fingerView.setVisibility(View.VISIBLE);
                holder.endView.setVisibility(View.INVISIBLE);
                holder.redPacketLayout.setBackgroundResource(R.drawable.red_packet_group_item_red_packet);
            }
            holder.endView.setText(StringLookup.lookup("", ""));
            // Guide rows get a highlighted background and a countdown. The timer is created only
            // when the holder has none, so binding the row again does not start a second timer.
            if (redPacketGroupData.isGuide) {
                holder.itemView.setBackgroundColor(Color.parseColor(StringLookup.lookup("", "")));
                holder.titleView.setText(redPacketGroupData.content);
                if (holder.countDownTimer == null) {
                    // Counts down 5000 ms in 1000 ms ticks.
                    holder.countDownTimer = (new CountDownTimer(5000L, 1000L) {
                        @Override
                        public void onFinish() {
                            Logger.debug(StringLookup.lookup("", ""));
                            holder.titleView.setText(StringLookup.lookup("", ""));
                            // The click listener is set later in this same bind, well before 5
                            // seconds pass, so the timeout follows the same path as a tap.
                            holder.redPacketLayout.performClick();
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Rounds up to whole seconds: 4300 ms remaining gives ceil(4.3) = 5,
                            // and 999 ms gives 1.
                            int seconds = (int) Math.ceil(millisUntilFinished / 1000.0F);
                            holder.titleView.setText(StringLookup.lookup("", "") + seconds + StringLookup.lookup("", ""));
                        }
                    }).start();
                    // When the title leaves the window, the timer is cancelled and cleared so it
                    // cannot fire on a detached or recycled row. The listener then removes itself,
                    // so a later guide bind that starts a new timer attaches a fresh listener
                    // instead of stacking them.
                    holder.titleView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View view) {
                            Logger.debug(StringLookup.lookup("", ""));
                        }

                        @Override
                        public void onViewDetachedFromWindow(View view) {
                            Logger.debug(StringLookup.lookup("", ""));
                            if (holder.countDownTimer != null) {
                                holder.countDownTimer.cancel();
                                holder.countDownTimer = null;
                            }
                            view.removeOnAttachStateChangeListener(this);
                        }
                    });
                }
            } else {
                // Clears the background that a recycled guide row may have set.
                holder.itemView.setBackground(null);
                holder.titleView.setText(redPacketGroupData.content);
            }
            // The listener is replaced on every bind and captures this position's item. It cancels
            // any pending countdown before reporting, so the automatic click cannot follow a tap.
            holder.redPacketLayout.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    if (holder.countDownTimer != null) {
                        holder.countDownTimer.cancel();
                        holder.countDownTimer = null;
                    }
                    clickListener.onRedPacketClick(redPacketGroupData);
                }
            });
        } else if (viewHolder instanceof ItemFeedViewHolder) {
            ItemFeedViewHolder itemFeedViewHolder = (ItemFeedViewHolder) viewHolder;
            nameView = itemFeedViewHolder.nameView;
            iconView = itemFeedViewHolder.iconView;
            // If the ad view is already the layout's only child, nothing changes, which avoids
            // removing and re-adding it when the row is rebound.
            View adView = redPacketGroupData.feedAd.getAdView();
            if (adView != null) {
                if (itemFeedViewHolder.adLayout.getChildCount() == 1 && itemFeedViewHolder.adLayout.getChildAt(0) == adView) {
                    Logger.debug(StringLookup.lookup("", ""), StringLookup.lookup("", ""));
                } else {
                    // A view can have only one parent, so the ad is detached from any earlier row
                    // before the layout is emptied and the ad is added at full width with wrapped
                    // height.
                    ViewUtils.removeFromParent(adView);
                    itemFeedViewHolder.adLayout.removeAllViews();
                    itemFeedViewHolder.adLayout.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        } else if (viewHolder instanceof ItemTextViewMineHolder) {
            ItemTextViewMineHolder itemTextViewMineHolder = (ItemTextViewMineHolder) viewHolder;
            nameView = itemTextViewMineHolder.nameView;
            iconView = itemTextViewMineHolder.iconView;
            itemTextViewMineHolder.contentView.setText(redPacketGroupData.content);
        } else if (viewHolder instanceof ItemSysViewHolder) {
            // System rows show fixed looked-up text, with its middle part colored, built with
            // SpanUtils; no fields of the item are used.
            SpanUtils.with(((ItemSysViewHolder) viewHolder).textView).append(StringLookup.lookup("", "")).setForegroundColor(Color.parseColor(StringLookup.lookup("", ""))).append(StringLookup.lookup("", "")).create();
            iconView = null;
        } else {
            ItemTextViewHolder itemTextViewHolder = (ItemTextViewHolder) viewHolder;
            nameView = itemTextViewHolder.nameView;
            iconView = itemTextViewHolder.iconView;
            itemTextViewHolder.contentView.setText(redPacketGroupData.content);
        }
        if (nameView != null) {
            nameView.setText(redPacketGroupData.name);
        }
        // Glide loads the icon with its corners rounded by 18 dp, converted to pixels for the
        // device, and shows main_user_icon while it loads.
        if (iconView != null)
            Glide.with(iconView).load(redPacketGroupData.iconUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(AutoSizeUtils.dp2px(iconView.getContext(), 18.0F)))).placeholder(R.drawable.main_user_icon).into(iconView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 3 maps to the feed layout and type 4 to the text_mine layout held in an
        // ItemTextViewHolder; TypeRedPacket and TypeSystem have their own layouts.
        if (viewType == RedPacketGroupData.TypeRedPacket)
            return new ItemRedPacketViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.red_packet_group_item_red_packet, parent, false));
        if (viewType == 3)
            return new ItemFeedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.red_packet_group_item_feed, parent, false));
        if (viewType == 4)
            return new ItemTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.red_packet_group_item_text_mine, parent, false));
        if (viewType == RedPacketGroupData.TypeSystem)
            return new ItemSysViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.red_packet_group_item_system, parent, false));
        // Any other type value falls back to the plain text layout.
        return new ItemTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.red_packet_group_item_text, parent, false));
    }

    /**
     * The countdown lives on the holder rather than on the item, so it follows the row view
     * through recycling and is cleared on a click or on detach.
     */
    public static class ItemRedPacketViewHolder extends RecyclerView.ViewHolder {
        public CountDownTimer countDownTimer;

        public TextView endView;

        public View fingerView;

        public ImageView iconView;

        public View mailerView;

        public TextView nameView;

        public RelativeLayout redPacketLayout;

        public TextView titleView;

        public ItemRedPacketViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.name);
            this.iconView = itemView.findViewById(R.id.iconImageView);
            this.endView = itemView.findViewById(R.id.end);
            this.titleView = itemView.findViewById(R.id.title);
            this.redPacketLayout = itemView.findViewById(R.id.red_packet_layout);
            this.mailerView = itemView.findViewById(R.id.mailer);
            this.fingerView = itemView.findViewById(R.id.finger);
        }
    }

    /**
     * Holder for feed rows; adLayout is the container into which onBindViewHolder moves the item's
     * ad view.
     */
    public static class ItemFeedViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adLayout;

        public ImageView iconView;

        public TextView nameView;

        public ItemFeedViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.name);
            this.iconView = itemView.findViewById(R.id.iconImageView);
            this.adLayout = itemView.findViewById(R.id.adLayout);
        }
    }

    public static class ItemTextViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;

        public ImageView iconView;

        public TextView nameView;

        public ItemTextViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.name);
            this.iconView = itemView.findViewById(R.id.iconImageView);
            this.contentView = itemView.findViewById(R.id.content);
        }
    }

    public static class ItemTextViewMineHolder extends RecyclerView.ViewHolder {
        public TextView contentView;

        public ImageView iconView;

        public TextView nameView;

        protected ItemTextViewMineHolder() {
            super(null);
        }
    }

    /**
     * Holder for system rows; it has only a text view, so binding leaves both the name and the
     * icon null.
     */
    public static class ItemSysViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ItemSysViewHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.tvText);
        }
    }
}
