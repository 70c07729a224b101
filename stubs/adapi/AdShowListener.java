package adapi;

/**
 * Stand-in for the ad SDK's show listener (adapi.AdShowListener; adkit.AdShowListener and
 * ad.AdShowListener are the same type): the ad was shown, then closed.
 */
public interface AdShowListener {
    void onAdShow();

    void onAdClosed();
}
