/*
 * Static holder fed by activity lifecycle callbacks. Created, started and resumed each record the
 * activity, and getCurrentActivity() reads it. Destroyed clears it only if it is still the one
 * held.
 */
package util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity on top. JTApplication registers it; it records an activity from onActivityCreated on,
 * so the first ON_START already finds it.
 */
public class CurrentActivityHolder implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak, so holding an activity does not keep it alive; get() gives null once the activity is
     * collected.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);

    public static Activity getCurrentActivity() {
        return current.get();
    }

    private static void set(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        set(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        set(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        set(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Example: closing B over A resumes A, which is recorded before B's onDestroy arrives, so
        // that destroy leaves A in place.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
