/*
 * Receives the load result for one request started by AdManager.showAd and decides when, and on
 * which activity, to show the ad. A failure clears the manager's loading flag and reports to the
 * callback, a toast and analytics. A success shows the ad at once unless waiting is required. In
 * that case the show is held until at least five seconds after the request began.
 */
package ads.manager;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import app.promo.Toast;

import adapi.AdInstance;
import adapi.AdListener;

import java.util.HashMap;
import java.util.Map;

import util.CurrentActivityHolder;
import util.Logger;

import analytics.Analytics;

import strings.StringLookup;

public class ShowListener implements AdListener {
    public final boolean waitRequired;
    public final AdInstance ad;
    public final Activity activity;
    public final long startTime;
    public final RewardAdPresenter.RewardCallback callback;
    public final String toastMessage;
    public final String adType;
    public final AdManager adManager;

    public ShowListener(AdManager adManager, boolean waitRequired, AdInstance ad, Activity activity, long startTime, RewardAdPresenter.RewardCallback callback, String toastMessage, String adType) {
        this.adManager = adManager;
        this.waitRequired = waitRequired;
        this.ad = ad;
        this.activity = activity;
        this.startTime = startTime;
        this.callback = callback;
        this.toastMessage = toastMessage;
        this.adType = adType;
    }

    @Override
    public void onAdFailed(int code, String errorMessage) {
        // Cleared first so the manager accepts a new request right away instead of waiting out its
        // ten-second guard.
        adManager.resetLoading();

        if (callback != null) {
            callback.onFinished(false, StringLookup.lookup("", ""));
        }

        if (!TextUtils.isEmpty(toastMessage)) {
            Toast.show(activity, toastMessage, android.widget.Toast.LENGTH_SHORT);
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put(StringLookup.lookup("", ""), adType);
        properties.put(StringLookup.lookup("", ""), StringLookup.lookup("", ""));
        // Error code and message joined by a looked-up separator into a single property.
        properties.put(StringLookup.lookup("", ""), (code + StringLookup.lookup("", "") + errorMessage));
        Analytics.INSTANCE.track(StringLookup.lookup("", ""), properties);
    }

    @Override
    public void onAdLoaded() {
        Logger.debug(StringLookup.lookup("", ""), StringLookup.lookup("", ""));

        if (!waitRequired) {

            // Without waiting, the ad is shown on the activity that started the request, not the
            // current one.
            ad.show(activity);
            return;
        }

        // A load that took 1 800 ms is posted with a 3 200 ms delay, so the show waits for the
        // five-second mark; a load of 6 000 ms is shown at once.
        long totalTime = SystemClock.elapsedRealtime() - startTime;
        Logger.debug(StringLookup.lookup("", ""), StringLookup.lookup("", "") + totalTime);
        if (totalTime >= 5000) {
            showAd(ad, activity);
        } else {
            adManager.handler.postDelayed(new DelayedShow(this), 5000 - totalTime);
        }
    }

    public final void showAd(AdInstance ad, Activity activity) {
        // Prefers the activity currently in front and falls back to the one that started the
        // request when none is recorded.
        Activity currentActivity = CurrentActivityHolder.getCurrentActivity();
        Logger.debug(StringLookup.lookup("", ""), StringLookup.lookup("", "")+ currentActivity);

        if (currentActivity != null) {
            ad.show(currentActivity);
        } else {
            ad.show(activity);
        }
    }
}
