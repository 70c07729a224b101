/*
 * An AbConfig subclass with one switch under its own key; unlike the sibling switch configs,
 * enable starts true.
 */
package com.rentera.app.ab;

import com.jtkj.base.keepalive.AbConfig;

import java.io.Serializable;

import static strings.StringLookup.lookup;

public final class InterstitialAd5sConfig extends AbConfig implements Serializable {

    private boolean enable = true;

    public InterstitialAd5sConfig() {
        super(lookup("", ""));
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

}
