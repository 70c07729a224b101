package adapi;

/**
 * Stand-in for the ad SDK's load listener (adapi.AdListener; adkit.AdListener and ad.AdListener are
 * the same type).
 */
public interface AdListener {
    void onAdLoaded();

    void onAdFailed(int code, String message);
}
