package com.jtkj.base.keepalive;

import java.io.Serializable;

/**
 * Stand-in for the maker's base library's A/B config base: a config is a bean of default values known
 * under a key. Loading the values is the app's (config.RemoteConfig).
 */
public abstract class BaseAbConfig implements Serializable {
    private final transient String key;

    protected BaseAbConfig(String key) {
        this.key = key;
    }
}
