package com.jtkj.base.keepalive;

/** Stand-in for the maker's base library's A/B config (see BaseAbConfig). */
public abstract class AbConfig extends BaseAbConfig {
    protected AbConfig(String key) {
        super(key);
    }
}
