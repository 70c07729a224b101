package adapi;

import android.content.Context;

import java.util.List;

/** Stand-in for the ad SDK's feed (native) ad: loads a number of ad views of a given size (dp). */
public interface Ad {
    void setSize(float width, float height);

    void setLoadListener(AdListener listener);

    void setShowListener(AdShowListener listener);

    List<AdLoadResult> getLoadedAds();

    String getPrice();

    String getAdId();

    void load(Context context, String unitId, int count);
}
