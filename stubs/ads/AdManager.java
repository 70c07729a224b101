package ads;

/** Stand-in for the ad SDK's entry point under the name ads.AdManager: the same manager as ads.sdk.AdManager. */
public final class AdManager {
    private AdManager() {
    }

    public static ads.sdk.AdManager getInstance() {
        return ads.sdk.AdManager.getInstance();
    }
}
