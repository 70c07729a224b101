/*
 * Holds six integer settings for an A/B experiment on splash ads, split into an A group and a B
 * group that each carry a "One", "Two" and "Warm" value, all read and written through plain
 * getters and setters. Every instance hands the same looked-up key to BaseAbConfig, and the class
 * is Serializable so a whole configuration can be serialized at once.
 */
package com.rentera.app.ab;

import com.jtkj.base.keepalive.BaseAbConfig;

import java.io.Serializable;

import strings.StringLookup;

public final class SplashAdConfig extends BaseAbConfig implements Serializable {
    private int aSplashOne = 100;

    /**
     * Unlike the other five settings, which default to 100, this one stays 0 until it is set.
     */
    private int aSplashTwo;

    private int aSplashWarm = 100;

    private int bSplashOne = 100;

    private int bSplashTwo = 100;

    private int bSplashWarm = 100;

    /**
     * Takes no arguments, so an instance can be created empty and filled through the setters
     * afterwards.
     */
    public SplashAdConfig () {
        super(StringLookup.lookup("", ""));
    }

    public final int getASplashOne () {
        return aSplashOne;
    }

    public final int getASplashTwo () {
        return aSplashTwo;
    }

    public final int getASplashWarm () {
        return aSplashWarm;
    }

    public final int getBSplashOne () {
        return bSplashOne;
    }

    public final int getBSplashTwo () {
        return bSplashTwo;
    }

    public final int getBSplashWarm () {
        return bSplashWarm;
    }

    public final void setASplashOne (int aSplashOne) {
        this.aSplashOne = aSplashOne;
    }

    public final void setASplashTwo (int aSplashTwo) {
        this.aSplashTwo = aSplashTwo;
    }

    public final void setASplashWarm (int aSplashWarm) {
        this.aSplashWarm = aSplashWarm;
    }

    public final void setBSplashOne (int bSplashOne) {
        this.bSplashOne = bSplashOne;
    }

    public final void setBSplashTwo (int bSplashTwo) {
        this.bSplashTwo = bSplashTwo;
    }

    public final void setBSplashWarm (int bSplashWarm) {
        this.bSplashWarm = bSplashWarm;
    }
}
