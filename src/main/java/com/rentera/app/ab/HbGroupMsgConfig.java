/*
 * An AbConfig subclass under its own key holding three int counts, each with a setter, defaulting
 * to 2, 1 and 1.
 */
package com.rentera.app.ab;

import com.jtkj.base.keepalive.AbConfig;

import java.io.Serializable;

import static strings.StringLookup.lookup;

public final class HbGroupMsgConfig extends AbConfig implements Serializable {

    /**
     * No relation between the three counts is enforced; each setter changes only its own field and
     * accepts any int.
     */
    private int textCount = 2;

    private int feedAdCount = 1;

    private int hbCount = 1;


    public HbGroupMsgConfig() {
        super(lookup("", ""));
    }

    public int getTextCount() {
        return textCount;
    }

    public void setTextCount(int textCount) {
        this.textCount = textCount;
    }

    public int getFeedAdCount() {
        return feedAdCount;
    }

    public void setFeedAdCount(int feedAdCount) {
        this.feedAdCount = feedAdCount;
    }

    public int getHbCount() {
        return hbCount;
    }

    public void setHbCount(int hbCount) {
        this.hbCount = hbCount;
    }
}
