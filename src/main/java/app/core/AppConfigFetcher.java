/*
 * A lazily created shared instance whose fetch starts a new AppConfigTask on every call and hands
 * it the given callback.
 */
package app.core;

import callback.ResultCallback;
import tracking.AppConfigTask;

public class AppConfigFetcher {

    public static AppConfigFetcher instance;

    public static AppConfigFetcher getInstance() {
        if (instance == null) {
            instance = new AppConfigFetcher();
        }
        return instance;
    }

    public void fetch(ResultCallback callback) {
        new AppConfigTask().execute(callback);
    }
}
