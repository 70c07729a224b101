/*
 * Loads ads one request at a time and queues the results for AdController. loadAd builds a
 * DefaultAd, attaches a load listener and a show listener, logs a request event to Analytics and
 * starts the load, and the loading flag blocks overlapping requests until a load callback clears
 * it. Loaded ads reach pendingAds through handleAds, and pollAd moves them one at a time into
 * handedOutAds. When running is true, loaded ads are detached from their parent view and notified
 * instead of being queued.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import adapi.Ad;
import adapi.AdListener;
import adapi.AdLoadResult;
import adapi.AdRequest;
import adapi.AdShowListener;
import adimpl.DefaultAd;
import analytics.Analytics;
import app.provider.FloatParser;
import strings.StringLookup;
import util.DeviceInfo;
import util.Logger;
import app.promo.ViewUtils;

public class AdLoader {

    public static final String TAG = "";
    /**
     * Filled only by addAd; nothing in this class removes entries.
     */
    public List handedOutAds = new ArrayList();
    /**
     * First-in first-out: handleAds appends at the end and pollAd removes from index 0.
     */
    public List pendingAds = new ArrayList();
    public Listener listener;
    /**
     * Set just before a request starts and cleared by onAdLoaded or onAdFailed; while it stays
     * true every loadAd call returns early.
     */
    public boolean loading;
    /**
     * When true, handleAds notifies loaded ads instead of queueing them.
     */
    public boolean running;

    public final void addAd(AdLoadResult ad) {
        handedOutAds.add(ad);
    }

    public final void handleAds(List ads) {
        // A null or empty list changes nothing.
        if (ads != null && !ads.isEmpty()) {
            if (running) {
                Iterator iterator = ads.iterator();
                while (iterator.hasNext()) {
                    AdLoadResult ad = (AdLoadResult) iterator.next();
                    // In this branch no ad is added to pendingAds, so pollAd never returns these
                    // ads.
                    ViewUtils.removeFromParent(ad.getAd());
                    ad.notifyLoaded();
                }
            } else {
                pendingAds.addAll(ads);
                onAdLoaded();
            }
        }
    }

    public final void onAdLoaded() {
    }

    public AdLoadResult pollAd() {
        // Returns null on an empty queue; otherwise the oldest ad is recorded as handed out before
        // it is returned.
        if (!pendingAds.isEmpty()) {
            AdLoadResult ad = (AdLoadResult) pendingAds.remove(0);
            addAd(ad);
            Logger.info(TAG, StringLookup.lookup("", ""));
            return ad;
        }
        return null;
    }

    public boolean hasNoAds() {
        return pendingAds.isEmpty();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request, float width, float height, Context ctx, String extra) {
        String unitId = request.getUnitId();
        // A null context is logged and the request dropped before loading is set.
        if (ctx == null) {
            Logger.error(StringLookup.lookup("", ""));
            return;
        }
        // No load starts once CashOutProgress.checkReached reports true.
        if (CashOutProgress.INSTANCE.checkReached()) return;
        // Checked before the flag is set, so a second call during a load returns here.
        if (loading) return;
        loading = true;
        Logger.info(TAG, StringLookup.lookup("", ""));
        // Both listeners capture eventSource and extra, so the request, failure and show events
        // carry the same values.
        String eventSource = StringLookup.lookup("", "");
        final Ad ad = new DefaultAd();
        ad.setSize(width, height);

        ad.setLoadListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Cleared first so that code run from onComplete can start another request.
                loading = false;
                handleAds(ad.getLoadedAds());
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void onAdFailed(int code, String message) {
                loading = false;
                HashMap map = new HashMap();
                map.put(StringLookup.lookup("", ""), extra);
                map.put(StringLookup.lookup("", ""), eventSource);
                // Code and message are joined around a looked-up separator into one value.
                map.put(StringLookup.lookup("", ""), code + StringLookup.lookup("", "") + message);
                map.put(StringLookup.lookup("", ""), Build.VERSION.SDK_INT);
                map.put(StringLookup.lookup("", ""), DeviceInfo.getDeviceInfo());
                Analytics.instance.log(StringLookup.lookup("", ""), map);
            }
        });

        ad.setShowListener(new AdShowListener() {
            @Override
            public void onAdShow() {
                // The ad's price is formatted by CashOutProgress and parsed by FloatParser before
                // it is logged as a number.
                String amount = CashOutProgress.INSTANCE.formatAmount(ad.getPrice());
                HashMap map = new HashMap();
                map.put(StringLookup.lookup("", ""), extra);
                map.put(StringLookup.lookup("", ""), FloatParser.parseFloatOrZero(amount));
                map.put(StringLookup.lookup("", ""), eventSource);
                map.put(StringLookup.lookup("", ""), ad.getAdId());
                Analytics.instance.log(StringLookup.lookup("", ""), map);
            }

            @Override
            public void onAdClosed() {
            }
        });

        HashMap map = new HashMap();
        map.put(StringLookup.lookup("", ""), extra);
        map.put(StringLookup.lookup("", ""), eventSource);
        map.put(StringLookup.lookup("", ""), ad.getAdId());
        Analytics.instance.log(StringLookup.lookup("", ""), map);
        // The request event is logged before load is called, so it always precedes whichever
        // callback follows.
        ad.load(ctx, unitId, 1);
    }

    public interface Listener {
        void onComplete();
    }
}
