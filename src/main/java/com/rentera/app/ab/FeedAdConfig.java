/*
 * An AbConfig subclass under its own key that holds int counts per content type, one set for paid
 * users and one for others. The combined getters choose between the sets through ChannelConfig on
 * every call; the prefixed getters and setters touch one field only.
 */
package com.rentera.app.ab;

import app.promo.ChannelConfig;

import com.jtkj.base.keepalive.AbConfig;

import java.io.Serializable;

import static strings.StringLookup.lookup;

public final class FeedAdConfig extends AbConfig implements Serializable {

    /**
     * The paid-user set, returned by the combined getters; defaults are 3, 3 and 4.
     */
    private int bWallpaper = 3;
    private int bRingtoneVideo = 3;
    private int bRingtone = 4;

    /**
     * The set for other users; all three default to 6.
     */
    private int aWallpaper = 6;
    private int aRingtoneVideo = 6;
    private int aRingtone = 6;

    public FeedAdConfig() {
        super(lookup("", ""));
    }

    /**
     * With the defaults, a paid user gets 3 here and anyone else gets 6.
     */
    public int getWallpaper() {
        return ChannelConfig.getInstance().isPaidUser() ? bWallpaper : aWallpaper;
    }

    public int getARingtoneVideo() {
        return aRingtoneVideo;
    }

    public void setARingtoneVideo(int aRingtoneVideo) {
        this.aRingtoneVideo = aRingtoneVideo;
    }

    public int getARingtone() {
        return aRingtone;
    }

    public void setARingtone(int aRingtone) {
        this.aRingtone = aRingtone;
    }

    public int getAWallpaper() {
        return aWallpaper;
    }

    public void setAWallpaper(int aWallpaper) {
        this.aWallpaper = aWallpaper;
    }

    public int getBWallpaper() {
        return bWallpaper;
    }

    public void setBWallpaper(int bWallpaper) {
        this.bWallpaper = bWallpaper;
    }

    public int getRingtoneVideo() {
        return ChannelConfig.getInstance().isPaidUser() ? bRingtoneVideo : aRingtoneVideo;
    }

    public int getBRingtoneVideo() {
        return bRingtoneVideo;
    }

    public void setBRingtoneVideo(int bRingtoneVideo) {
        this.bRingtoneVideo = bRingtoneVideo;
    }

    public int getBRingtone() {
        return bRingtone;
    }

    public void setBRingtone(int bRingtone) {
        this.bRingtone = bRingtone;
    }

    /**
     * With the defaults, a paid user gets 4 and anyone else gets 6.
     */
    public int getRingtone() {
        return ChannelConfig.getInstance().isPaidUser() ? bRingtone : aRingtone;
    }

}
