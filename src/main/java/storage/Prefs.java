/*
 * Static wrapper over one private SharedPreferences file. prefs() binds the file on first use
 * through Utils.getApp() when init() has not run, so reads and writes work before or after init().
 * Writes go through apply(), which updates memory at once and saves to disk later.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's key-value store over SharedPreferences. JTApplication.initNetwork calls init(Context) before
 * anything reads it.
 */
public final class Prefs {
    private static final String FILE = "jt_app_store";
    private static SharedPreferences prefs;

    private Prefs() {
    }

    public static void init(Context context) {
        // The application context keeps the cached instance from holding an activity; calling
        // init() again rebinds the same file.
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (prefs == null) {
            init(Utils.getApp());
        }
        return prefs;
    }

    /** Stores a Boolean, Integer, Long, Float or String under the key; null removes it. */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // null is checked first, so put(key, null) removes the key. Other types go by runtime
        // class: a Double 1.5 is stored as the String "1.5" and must be read back with getString.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        // One editor per call, so the single change is applied on its own.
        editor.apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    /**
     * A key stored under another type throws ClassCastException here, for example a value saved by
     * put as a Long.
     */
    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static String getString(String key) {
        // An absent key gives null.
        return getString(key, null);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
