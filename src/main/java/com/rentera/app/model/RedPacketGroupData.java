/*
 * Plain data of one chat row: its kind, text, sender name and avatar URL, the ended and guide
 * flags, and an optional feed ad.
 */
package com.rentera.app.model;

import ads.FeedAd;

/** One message of a red-packet chat group; its item type picks the row RedPacketGroupAdapter shows. */
public class RedPacketGroupData {

    public static final int TypeText = 1;
    public static final int TypeRedPacket = 2;
    public static final int TypeSystem = 5;

    /**
     * A new row is a text row by default.
     */
    public int itemType = TypeText;
    /** 红包已领完 */
    public boolean end;
    /** 新手引导红包：倒计时后自动点开 */
    public boolean isGuide;
    public CharSequence content;
    public String name;
    public String iconUrl;
    public FeedAd feedAd;

    public int getItemType() {
        return itemType;
    }
}
