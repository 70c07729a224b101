package adimpl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adapi.AdInstance;
import adapi.AdListener;
import adapi.AdShowListener;

/**
 * Stand-in for the ad SDK's full-screen (interstitial) ad. It shows nothing: a load reports loaded; a
 * show reports shown, then closed. The price (named getUnitId by the SDK) is "0". Callbacks are posted
 * to the main thread.
 */
public class AdInstanceImpl implements AdInstance {
    private AdShowListener showListener;
    private AdListener adListener;

    @Override
    public void setShowListener(AdShowListener listener) {
        this.showListener = listener;
    }

    @Override
    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    @Override
    public void load(Activity activity, String unitId) {
        post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void show(Activity activity) {
        post(new Runnable() {
            @Override
            public void run() {
                if (showListener != null) {
                    showListener.onAdShow();
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (showListener != null) {
                            showListener.onAdClosed();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void close() {
    }

    @Override
    public String getUnitId() {
        return "0";
    }

    @Override
    public Object getNetwork() {
        return "placeholder";
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
