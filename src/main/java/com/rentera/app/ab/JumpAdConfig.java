/*
 * An AbConfig subclass under its own key holding one adCount, 12 by default, with a setter that
 * accepts any int.
 */
package com.rentera.app.ab;

import com.jtkj.base.keepalive.AbConfig;

import java.io.Serializable;

import static strings.StringLookup.lookup;

public final class JumpAdConfig extends AbConfig implements Serializable {

    private int adCount = 12;

    public JumpAdConfig() {
        super(lookup("", ""));
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

}
