package ads;

import android.view.View;

/**
 * Stand-in for the ad SDK's loaded feed ad (ads.AdLoadResult; the app also names it adapi, ad, adunit,
 * advert and app.ads AdLoadResult): the ad view to place in a slot, and its release.
 */
public interface AdLoadResult {
    /** The ad view. */
    View getAd();

    /** Tells the ad its view is about to be placed. */
    void notifyLoaded();

    View view();

    View getView();

    void destroy();

    void release();
}
