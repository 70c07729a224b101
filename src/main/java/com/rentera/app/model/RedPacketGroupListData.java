/*
 * Serializable list-entry model with a style code, icon resource, title, unread count and several
 * display flags. getPeopleNumber derives a random count whose base and range depend on the style.
 */
package com.rentera.app.model;

import android.text.SpannableStringBuilder;

import app.promo.RandomUtils;

import java.io.Serializable;

public class RedPacketGroupListData implements Serializable {

    public static final int StyleNew = 1;
    public static final int StyleCity = 2;
    public static final int StyleSpeed = 3;
    public static final int StyleLuck = 4;

    // 未读计数默认值
    public static int unReadCountMax = 99;

    /**
     * Transient, so it is null after deserialization and must be rebuilt by whoever displays the
     * entry.
     */
    public transient SpannableStringBuilder content;
    /** 列表类型，取值见 Style 常量 */
    public int style;
    public int iconResId;
    /** 是否可以进入 */
    public boolean isEnter;
    public String title;

    public int unReadCount = unReadCountMax;
    public boolean isNewUserProcess = false;
    public boolean showAutoRobHb = false;
    public boolean showCashOutDialog = false;
    public boolean showExternalDialog = false;

    /** 随机生成的人数 */
    public int getPeopleNumber() {
        // StyleNew and StyleCity both give 2600 plus randomInt(400); StyleLuck, StyleSpeed and any
        // unknown style give 2200 plus randomInt(300). For example, style 2 with a random value of
        // 150 yields 2750.
        int baseNumber = 0;
        int randomRange;
        switch (style) {
            case StyleNew:
                randomRange = 400;
                baseNumber = 2600;
                break;
            case StyleCity:
                randomRange = 400;
                baseNumber = 2600;
                break;
            case StyleLuck:
            case StyleSpeed:
            default:
                randomRange = 300;
                baseNumber = 2200;
                break;
        }
        return baseNumber + RandomUtils.randomInt(randomRange);
    }
}
