package adsource;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import adapi.AdListener;
import adapi.AdShowListener;
import adimpl.PlaceholderAdView;

/**
 * Stand-in for the ad SDK's container (splash/banner) ad (adsource.AdSource, also named adimpl.AdSource).
 * A load reports loaded; a show puts a placeholder view (a solid shape with the word "Ad") in the
 * container, reports shown, then takes the view away and reports closed. All callbacks are posted to the
 * main thread. The price getters (getPrice, and getAdNetwork as the splash screen reads it) answer "0".
 */
public class AdSource implements ad.AdRequest {
    private AdListener loadListener;
    private AdShowListener showListener;
    private ViewGroup container;
    private View adView;
    private String placementId = "";

    public void setLoadListener(AdListener listener) {
        this.loadListener = listener;
    }

    public void setShowListener(AdShowListener listener) {
        this.showListener = listener;
    }

    public void load(Activity activity, ViewGroup container, Object params) {
        this.container = container;
        this.placementId = String.valueOf(params);
        post(new Runnable() {
            @Override
            public void run() {
                if (loadListener != null) {
                    loadListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void show(Activity activity) {
        post(new Runnable() {
            @Override
            public void run() {
                if (container != null) {
                    adView = PlaceholderAdView.create(container.getContext(), 0f, 0f);
                    container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                if (showListener != null) {
                    showListener.onAdShow();
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        removeAdView();
                        if (showListener != null) {
                            showListener.onAdClosed();
                        }
                    }
                });
            }
        });
    }

    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        removeAdView();
        loadListener = null;
        showListener = null;
    }

    public String getPrice() {
        return "0";
    }

    public Object getNetwork() {
        return "placeholder";
    }

    public String getAdNetwork() {
        return "0";
    }

    public String getPlacementId() {
        return placementId;
    }

    private void removeAdView() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
