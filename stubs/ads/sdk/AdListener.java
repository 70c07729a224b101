package ads.sdk;

/** Stand-in for the ad SDK's rewarded-ad load result. */
public interface AdListener {
    void onFail(int code, String message);

    void onSuccess();
}
