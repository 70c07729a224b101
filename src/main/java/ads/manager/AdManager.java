/*
 * Starts one ad load-and-show request at a time and reports the outcome to a caller callback, a
 * toast and analytics events. showAd gates the request and marks it as loading. It then builds an
 * AdInstanceImpl with a show listener defined here and a ShowListener for load results, and starts
 * the load. The isLoading flag and lastShownTime are shared with those listeners: the show, close
 * and failure paths clear the flag through resetLoading. The ten-second time guard in showAd lets
 * a new request through even if the flag is still set. ShowListener uses the main-thread handler
 * to delay a show.
 */
package ads.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import analytics.Analytics;

import app.core.CashOutProgress;
import app.core.UserManager;
import app.promo.ChannelConfig;
import app.promo.Toast;
import app.provider.FloatParser;

import adapi.AdInstance;
import adapi.AdRequest;
import adapi.AdShowListener;

import com.rentera.app.JTApplication;

import adimpl.AdInstanceImpl;

import java.util.HashMap;
import java.util.Map;

import app.promo.ViewUtils;

import strings.StringLookup;

public class AdManager {

    public boolean isLoading;

    /**
     * Wall-clock milliseconds, set in showAd at the start of each load and read by the ten-second
     * guard.
     */
    public long lastShownTime;
    public View adView;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static AdManager instance;

    /**
     * Lazily creates the shared instance on the first call; later calls return the same object.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public final void removeView() {
        if (adView != null) {
            ViewUtils.removeFromParent(adView);
        }
    }

    public void resetLoading() {
        isLoading = false;
    }

    public final void reportShow(String amount) {

    }

    /**
     * Loads and shows an ad.
     *
     * @param activity     currentActivity
     * @param adRequest    current adRequest
     * @param adType       adType
     * @param toastMessage toastMessage shown when the ad cannot be shown or fails to load.
     * @param callback     RewardCallback to notify UI about ad notifications
     */
    public void showAd(final Activity activity, AdRequest adRequest,
                       final String adType, final String toastMessage, final RewardAdPresenter.RewardCallback callback) {


        String id = adRequest.getId();
        // This check and the next one return silently: the callback is not called and no toast is
        // shown, unlike the not-ready case below.
        if (ChannelConfig.getInstance().isSpecialChannel()) {
            return;
        }

        if (CashOutProgress.INSTANCE.checkReached()) {
            return;
        }


        // When the ad is not ready, the caller learns of it only through an optional toast and a
        // false onFinished, and no load starts.
        if (!RewardAdPresenter.AdHelper.ensureAdReady(JTApplication.getInstance(), activity)) {
            if (!TextUtils.isEmpty(toastMessage)) {
                Toast.show(activity, toastMessage, android.widget.Toast.LENGTH_SHORT);
            }
            if (callback != null) {
                callback.onFinished(false, StringLookup.lookup("", ""));
            }
            return;
        }

        // Whole seconds since the last load began, truncated: 10 900 ms gives 10, which still
        // blocks while loading, but 11 000 ms gives 11 and lets the request through.
        long elapsedTime = (System.currentTimeMillis() - lastShownTime) / 1000;
        if (this.isLoading && elapsedTime <= 10) {
            return;
        }


        final boolean waitRequired = adRequest.isWaitRequired();

        // Taken on the monotonic clock before loading so ShowListener can measure how long the
        // load took.
        long startTime = SystemClock.elapsedRealtime();

        // Set before the load so that a second call within ten seconds returns early.
        this.isLoading = true;

        lastShownTime = System.currentTimeMillis();

        // Both listeners are attached before load so that any load or show result reaches them.
        final AdInstance ad = new AdInstanceImpl();
        ad.setShowListener(new AdShowListener() {

            @Override
            public void onAdShow() {
                resetLoading();

                // The string returned by getUnitId is used as the price here, and the same value
                // is passed to onFinished when the ad closes.
                String price = ad.getUnitId();

                UserManager.INSTANCE.addArpu(CashOutProgress.INSTANCE.parseAmount(price), 4);

                if (callback != null) {
                    callback.onStart(price);
                }

                String amount = CashOutProgress.INSTANCE.formatAmount(price);
                // Stored count plus one, so 3 becomes 4; this value goes into the event and is
                // then written back through setWatchedCount.
                int times = CashOutProgress.INSTANCE.getStoredCount() + 1;

                Map<String, Object> properties = new HashMap<>();
                properties.put(StringLookup.lookup("", ""), adType);
                properties.put(StringLookup.lookup("", ""), FloatParser.parseFloatOrZero(amount));
                properties.put(StringLookup.lookup("", ""), StringLookup.lookup("", ""));
                properties.put(StringLookup.lookup("", ""), times);
                properties.put(StringLookup.lookup("", ""), ad.getNetwork());
                Analytics.INSTANCE.track(StringLookup.lookup("", ""), properties);

                CashOutProgress.INSTANCE.setWatchedCount(times);
                reportShow(amount);
            }

            @Override
            public void onAdClosed() {
                resetLoading();
                if (callback != null) {
                    callback.onFinished(true, ad.getUnitId());
                }

                // The ad is closed before its view is detached; removeView does nothing when no
                // adView was set.
                ad.close();

                removeView();
            }


        });

        ad.setAdListener(new ShowListener(this, waitRequired, ad, activity, startTime, callback, toastMessage, adType));

        ad.load(activity, id);

        // Same count as on the show path, but it is not written back because the ad has only been
        // requested.
        int times = CashOutProgress.INSTANCE.getStoredCount() + 1;

        Map<String, Object> properties = new HashMap<>();
        properties.put(StringLookup.lookup("", ""), adType);
        properties.put(StringLookup.lookup("", ""), StringLookup.lookup("", ""));
        properties.put(StringLookup.lookup("", ""), times);
        properties.put(StringLookup.lookup("", ""), ad.getNetwork());
        Analytics.INSTANCE.track(StringLookup.lookup("", ""), properties);
    }
}
