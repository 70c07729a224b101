/*
 * Holds one count under its own AbConfig key; the constructor sets it to 2 and no code here
 * changes it afterwards.
 */
package com.rentera.app.ab;

import com.jtkj.base.keepalive.AbConfig;

import java.io.Serializable;

import static strings.StringLookup.lookup;

public final class CashOutDialogAdCountAbConfig extends AbConfig implements Serializable {

    private final int count;

    public CashOutDialogAdCountAbConfig() {
        super(lookup("", ""));
        count = 2;
    }

    public int getCount() {
        return count;
    }

}
