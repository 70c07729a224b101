/*
 * An AbConfig subclass under its own key holding six int settings: three b fields for paid users
 * and three a fields for everyone else, all defaulting to 100. getWallpaper, getRingtone and
 * getRingtoneVideo turn the matching value into a yes/no answer through RandomUtils.isPercentHit.
 */
package com.rentera.app.ab;

import app.promo.ChannelConfig;
import app.promo.RandomUtils;

import com.jtkj.base.keepalive.AbConfig;

import java.io.Serializable;

import static strings.StringLookup.lookup;

public final class RewardAdConfig extends AbConfig implements Serializable {

    /**
     * Read by the boolean getters for users who are not paid.
     */
    private int aSetWallpaper = 100;
    private int aSetRingtone = 100;
    private int aSetRingtoneVideo = 100;

    /**
     * Read instead of the a fields when ChannelConfig reports a paid user.
     */
    private int bSetWallpaper = 100;
    private int bSetRingtone = 100;
    private int bSetRingtoneVideo = 100;



    public RewardAdConfig() {
        super(lookup("", ""));
    }


    /**
     * The raw accessors return the stored int without calling isPercentHit.
     */
    public int getASetRingtone() {
        return aSetRingtone;
    }

    public void setASetRingtone(int aSetRingtone) {
        this.aSetRingtone = aSetRingtone;
    }

    /**
     * Paid users use bSetWallpaper and others aSetWallpaper. isPercentHit is called afresh on
     * every call, so a caller that needs a single decision must keep the returned boolean.
     */
    public boolean getWallpaper() {
        return ChannelConfig.getInstance().isPaidUser() ? RandomUtils.isPercentHit(bSetWallpaper) : RandomUtils.isPercentHit(aSetWallpaper);
    }


    public boolean getRingtone() {
        return ChannelConfig.getInstance().isPaidUser() ? RandomUtils.isPercentHit(bSetRingtone) : RandomUtils.isPercentHit(aSetRingtone);
    }


    public boolean getRingtoneVideo() {
        return ChannelConfig.getInstance().isPaidUser() ? RandomUtils.isPercentHit(bSetRingtoneVideo) : RandomUtils.isPercentHit(aSetRingtoneVideo);
    }

    public int getASetWallpaper() {
        return aSetWallpaper;
    }

    public void setASetWallpaper(int aSetWallpaper) {
        this.aSetWallpaper = aSetWallpaper;
    }

    public int getASetRingtoneVideo() {
        return aSetRingtoneVideo;
    }

    public void setASetRingtoneVideo(int aSetRingtoneVideo) {
        this.aSetRingtoneVideo = aSetRingtoneVideo;
    }

    public int getBSetWallpaper() {
        return bSetWallpaper;
    }

    public void setBSetWallpaper(int bSetWallpaper) {
        this.bSetWallpaper = bSetWallpaper;
    }

    public int getBSetRingtone() {
        return bSetRingtone;
    }

    public void setBSetRingtone(int bSetRingtone) {
        this.bSetRingtone = bSetRingtone;
    }

    public int getBSetRingtoneVideo() {
        return bSetRingtoneVideo;
    }

    public void setBSetRingtoneVideo(int bSetRingtoneVideo) {
        this.bSetRingtoneVideo = bSetRingtoneVideo;
    }


}
