/*
 * Holds one string path in memory, loaded from Prefs when the shared instance is first created and
 * written back to Prefs on each set, so it survives restarts. hasPath treats null and empty alike
 * as absent.
 */
package com.rentera.app.details.video;

import android.text.TextUtils;

import storage.Prefs;

import strings.StringLookup;

public class VideoPathStore {
    public static final String pathKey = StringLookup.lookup("", "");

    private String path;

    private static VideoPathStore instance;

    public VideoPathStore() {
        path = Prefs.getString(pathKey);
    }

    public static VideoPathStore getInstance() {
        if (instance == null) {
            instance = new VideoPathStore();
        }
        return instance;
    }

    public String getPath() {
        return path;
    }

    public boolean hasPath() {
        return !TextUtils.isEmpty(path);
    }

    public void setPath(String path) {
        this.path = path;
        Prefs.put(pathKey,path);
    }
}
