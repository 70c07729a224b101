package ads.sdk;

/** Stand-in for the ad SDK's rewarded-ad callback: loaded, shown, closed. */
public interface AdCallback {
    void onAdLoaded();

    void onAdShow();

    void onAdClosed();
}
