/*
 * Holds two key names as constants, resolved once through StringLookup when the class loads; the
 * class cannot be instantiated.
 */
package app.provider;

import strings.StringLookup;

/**
 * Keys of the key-value store. The live-wallpaper picker records the chosen video under KEY_VIDEO_PATH and the
 * live-wallpaper service plays what it reads there.
 */
public final class StoreKeys {
    public static final String KEY_VIDEO_PATH = StringLookup.lookup("", "");
    public static final String KEY_SOUND_ON = StringLookup.lookup("", "");

    private StoreKeys() {
    }
}
