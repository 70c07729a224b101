/*
 * Reports whether an Activity reference is null or already destroyed, so callers can skip UI work.
 */
package app.promo;

import android.app.Activity;

public abstract class ActivityUtils {

    /**
     * 页面为空或已销毁时返回 true
     */
    public static boolean isActivityGone(Activity activity) {
        return activity == null || activity.isDestroyed();

    }

}
