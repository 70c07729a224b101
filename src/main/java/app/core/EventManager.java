package app.core;

import callback.ResultCallback;
import tracking.AppConfigTask;

public class EventManager {

    public static EventManager instance;

    public static EventManager getInstance() {
        if (instance == null) {
            instance = new EventManager();
        }
        return instance;
    }

    public void track(ResultCallback callback) {
        new AppConfigTask().execute(callback);
    }
}
