/*
 * Holds the start-up config with its defaults: enabled, and a cash-out video target of 15. A/B
 * configs stay as raw JSON until a caller asks for one by class.
 */
package com.rentera.app.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The app config the content server answers at start: whether the app is enabled, the new-comer cash-out
 * video target, and the A/B configs (com.rentera.app.ab) by class name.
 */
public class AppConfig {
    private boolean appEnable = true;
    private int newCashOutVideoMax = 15;
    private JsonObject abConfigs;

    public boolean isAppEnable() {
        return appEnable;
    }

    public int getNewCashOutVideoMax() {
        return newCashOutVideoMax;
    }

    /** The A/B config of this class from the answer (keyed by the class's simple name), or null. */
    public <T> T getAbConfig(Class<T> type) {
        // The lookup key is the simple name, so a class named FooConfig reads the entry
        // "FooConfig".
        JsonElement json = abConfigs == null ? null : abConfigs.get(type.getSimpleName());
        // A new Gson parses the stored JSON on every call, so each caller gets its own fresh
        // object.
        return json == null ? null : new Gson().fromJson(json, type);
    }
}
