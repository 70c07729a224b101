/*
 * On the main thread the runnable runs synchronously before post returns; from other threads it is
 * queued and post returns at once.
 */
package handle;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread: at once when already there, otherwise posted to the main looper. */
public final class MainThreadPoster {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadPoster() {
    }

    public static void post(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
