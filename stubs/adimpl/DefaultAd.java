package adimpl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import adapi.Ad;
import adapi.AdListener;
import adapi.AdLoadResult;
import adapi.AdShowListener;

/**
 * Stand-in for the ad SDK's feed (native) ad. A load delivers, posted to the main thread, the asked
 * number of placeholder views (a solid shape with the word "Ad") of the set size; a view reports shown
 * the first time it is attached to a window. The price is "0".
 */
public class DefaultAd implements Ad {
    private float width;
    private float height;
    private AdListener loadListener;
    private AdShowListener showListener;
    private String unitId;
    private final List<AdLoadResult> loaded = new ArrayList<>();

    @Override
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void setLoadListener(AdListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void setShowListener(AdShowListener listener) {
        this.showListener = listener;
    }

    @Override
    public List<AdLoadResult> getLoadedAds() {
        return new ArrayList<>(loaded);
    }

    @Override
    public String getPrice() {
        return "0";
    }

    @Override
    public String getAdId() {
        return unitId;
    }

    @Override
    public void load(final Context context, String unitId, final int count) {
        this.unitId = unitId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded.clear();
                for (int i = 0; i < count; i++) {
                    loaded.add(new FeedAdResult(PlaceholderAdView.create(context, width, height)));
                }
                if (loadListener != null) {
                    loadListener.onAdLoaded();
                }
            }
        });
    }

    private final class FeedAdResult implements AdLoadResult, View.OnAttachStateChangeListener {
        private View adView;
        private boolean shown;

        FeedAdResult(View adView) {
            this.adView = adView;
            adView.addOnAttachStateChangeListener(this);
        }

        @Override
        public View getAd() {
            return adView;
        }

        @Override
        public void notifyLoaded() {
        }

        @Override
        public View view() {
            return adView;
        }

        @Override
        public View getView() {
            return adView;
        }

        @Override
        public void destroy() {
            if (adView != null) {
                adView.removeOnAttachStateChangeListener(this);
            }
            adView = null;
        }

        @Override
        public void release() {
            destroy();
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            if (!shown) {
                shown = true;
                if (showListener != null) {
                    showListener.onAdShow();
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    }
}
