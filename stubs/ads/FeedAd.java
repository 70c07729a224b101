package ads;

import android.view.View;

/**
 * Stand-in for the ad SDK's feed (native) ad as a red-packet chat message carries it: the loaded ad's view,
 * which the chat row places in its ad slot.
 */
public interface FeedAd {
    View getAdView();
}
