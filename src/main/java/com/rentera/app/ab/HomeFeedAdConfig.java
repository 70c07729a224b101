/*
 * An AbConfig subclass keyed by its constructor argument, holding one enable flag that is false
 * until setEnable sets it.
 */
package com.rentera.app.ab;

import com.jtkj.base.keepalive.AbConfig;

import java.io.Serializable;

import static strings.StringLookup.lookup;

public final class HomeFeedAdConfig extends AbConfig implements Serializable {

    private boolean enable;

    public HomeFeedAdConfig() {
        super(lookup("", ""));
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

}
