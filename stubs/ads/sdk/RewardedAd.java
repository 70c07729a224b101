package ads.sdk;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's rewarded video. It shows nothing: a load reports loaded, then success; a
 * show reports shown, grants the reward, then reports closed. Every price is "0". All callbacks are
 * posted to the main thread.
 */
public class RewardedAd implements AdData {
    private static final String PRICE = "0";

    private AdCallback adCallback;
    private AdListener adListener;
    private String unitId;
    private boolean rewarded;

    public void setAdCallback(AdCallback callback) {
        this.adCallback = callback;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void load(Activity activity, String unitId, String userId, String extra) {
        this.unitId = unitId;
        AdManager.post(new Runnable() {
            @Override
            public void run() {
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
                if (adListener != null) {
                    adListener.onSuccess();
                }
            }
        });
    }

    public void show(Activity activity) {
        AdManager.post(new Runnable() {
            @Override
            public void run() {
                if (adCallback != null) {
                    adCallback.onAdShow();
                }
                rewarded = true;
                AdManager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (adCallback != null) {
                            adCallback.onAdClosed();
                        }
                    }
                });
            }
        });
    }

    public void release() {
        adCallback = null;
        adListener = null;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public boolean hasBonus() {
        return false;
    }

    public String getAdId() {
        return unitId;
    }

    public Object getNetwork() {
        return "placeholder";
    }

    @Override
    public String getTitle() {
        return PRICE;
    }

    @Override
    public String getContent() {
        return PRICE;
    }
}
