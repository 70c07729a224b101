/*
 * Keeps one shared controller that hands out queued ads from an AdLoader and starts the next load
 * as soon as the queue runs empty. Listeners added here are told once when a load completes and
 * are then dropped, so a caller must add itself again for each later load. getInstance creates the
 * controller on first use without locking.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import adapi.AdLoadResult;
import app.provider.AdUnitProvider;
import strings.StringLookup;

public class AdController {

    public static AdController instance;
    public final ArrayList listeners;
    public AdLoader adLoader;

    public AdController() {
        listeners = new ArrayList();
        adLoader = new AdLoader();
        adLoader.setListener(new AdLoader.Listener() {
            @Override
            public void onComplete() {
                Iterator<AdLoader.Listener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onComplete();
                }
                // Clearing after the loop makes each registration one-shot.
                listeners.clear();
            }
        });
    }

    public static AdController getInstance() {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }

    public void addListener(AdLoader.Listener listener) {
        // Duplicates are ignored, so a listener is told at most once per completed load.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public AdLoadResult getAd(Context ctx) {
        // The ad is taken before preload runs, so taking the last queued ad starts a new load at
        // once.
        AdLoadResult ad = adLoader.pollAd();
        preload(ctx);
        // pollAd has already moved such a result to the handed-out list, yet the caller receives
        // null.
        if (ad != null && ad.getAd() == null) return null;
        return ad;
    }

    public void preload(Context ctx) {
        if (adLoader.hasNoAds()) {
            String scope = StringLookup.lookup("", "");
            // Requests a fixed 310 by 220 size; loadAd itself ignores the call while another load
            // is in progress.
            adLoader.loadAd(AdUnitProvider.INSTANCE.dialogFeedAd(), 310.0f, 220.0f, ctx, scope);
        }
    }

    public void removeListener(AdLoader.Listener listener) {
        listeners.remove(listener);
    }
}
