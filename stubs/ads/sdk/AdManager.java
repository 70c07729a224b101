package ads.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's global manager (ads.sdk.AdManager; ads.AdManager answers the same object).
 * It serves no real ads. Initialisation reports ready once, on the main thread, always posted, never
 * from inside the caller's own call.
 */
public class AdManager {

    /** The SDK's answer to {@link #loadAd}: an error, or closed once the SDK is up. */
    public interface LoadCallback {
        void onError(Error error);

        void onClosed();
    }

    private static AdManager instance;

    private boolean started;
    private boolean ready;
    private final List<Runnable> waiting = new ArrayList<>();

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(Application application, int appId, String channel) {
        start();
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd(Context context, final LoadCallback callback, Object provider, String first, String second, boolean flag) {
        whenReady(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onClosed();
                }
            }
        });
    }

    /** Runs the task on the main thread once the SDK is ready, starting it when needed. */
    public void whenReady(Runnable task) {
        if (ready) {
            post(task);
            return;
        }
        waiting.add(task);
        start();
    }

    private void start() {
        if (started) {
            return;
        }
        started = true;
        post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                List<Runnable> tasks = new ArrayList<>(waiting);
                waiting.clear();
                for (Runnable task : tasks) {
                    task.run();
                }
            }
        });
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
