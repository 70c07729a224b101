/*
 * A static-only helper that does nothing on a null context, activity or view, and always builds
 * its toasts from the application context.
 */
package app.promo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/** The app's toast helper: a text toast, or a toast that shows a given view. */
public final class Toast {
    private Toast() {
    }

    public static void show(Context context, String text, int duration) {
        if (context == null) return;
        // Using the application context keeps the toast from holding on to an activity.
        android.widget.Toast.makeText(context.getApplicationContext(), text, duration).show();
    }

    /**
     * The custom-view toast relies on the deprecated setView, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    public static void showView(Activity activity, View view, int duration) {
        if (activity == null || view == null) return;
        android.widget.Toast toast = new android.widget.Toast(activity.getApplicationContext());
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
    }
}
