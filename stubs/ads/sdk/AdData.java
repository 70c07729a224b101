package ads.sdk;

/**
 * Stand-in for the ad SDK's ad data. The SDK names its two price getters getTitle (the bonus eCPM) and
 * getContent (the main eCPM); both answer raw eCPM strings.
 */
public interface AdData {
    String getTitle();

    String getContent();
}
