package app.core;

import callback.ResultCallback;
import tracking.TrackTask;

public class EventManager {

    public static EventManager instance;

    public static EventManager getInstance() {
        if (instance == null) {
            instance = new EventManager();
        }
        return instance;
    }

    public void track(ResultCallback callback) {
        new TrackTask().execute(callback);
    }
}
