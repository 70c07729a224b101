package adapi;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's full-screen (interstitial) ad. The price getter is named getUnitId by the
 * SDK: it answers the raw eCPM of the shown ad.
 */
public interface AdInstance {
    void setShowListener(AdShowListener listener);

    void setAdListener(AdListener listener);

    void load(Activity activity, String unitId);

    void show(Activity activity);

    void close();

    String getUnitId();

    Object getNetwork();
}
