package sdk;

/** Stand-in for the ad SDK's initialiser; only its listener type is used by the app. */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public interface OnInitListener {
        void onInit();
    }
}
