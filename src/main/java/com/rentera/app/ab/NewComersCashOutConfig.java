/*
 * An AbConfig subclass with one int limit; although declared after the constructor,
 * newCashOutVideoMax is already 15 once construction finishes.
 */
package com.rentera.app.ab;

import com.jtkj.base.keepalive.AbConfig;

import java.io.Serializable;

import static strings.StringLookup.lookup;

public final class NewComersCashOutConfig extends AbConfig implements Serializable {

    public NewComersCashOutConfig() {
        super(lookup("", ""));
    }

    private int newCashOutVideoMax = 15;

    public int getNewCashOutVideoMax() {
        return newCashOutVideoMax;
    }

    public void setNewCashOutVideoMax(int newCashOutVideoMax) {
        this.newCashOutVideoMax = newCashOutVideoMax;
    }
}
