/*
 * Forwards a click to onDebouncedClick only when more than 1000 ms of elapsed realtime have passed
 * since the last forwarded click.
 */
package app.promo;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime = 0;
    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // Example: accepted clicks at 5000 ms; clicks at 5800 ms are dropped, and a dropped click
        // does not move lastClickTime.
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        }
    }
    public abstract void onDebouncedClick(View v);
}
