/*
 * An AbConfig subclass with one flag and no setter; isNewContent starts false, and the getter
 * shares the field's name, which Java allows.
 */
package com.rentera.app.ab;

import com.jtkj.base.keepalive.AbConfig;

import java.io.Serializable;

import static strings.StringLookup.lookup;

public final class RedPacketGroupContentAbConfig extends AbConfig implements Serializable {
    private boolean isNewContent;

    public RedPacketGroupContentAbConfig() {
        super(lookup("", ""));
    }

    public boolean isNewContent() {
        return isNewContent;
    }
}
