package adapi;

/**
 * Stand-in for the ad SDK's ad request (adapi.AdRequest; also named adkit.AdRequest and
 * ads.sdk.AdRequest by the app). It carries the unit id to load, whether a full-screen ad waits before
 * it is shown, and the parameters handed to a container ad. It serves no real ads.
 */
public class AdRequest {
    private final String unitId;
    private final boolean waitRequired;
    private final Object params;

    public AdRequest(String unitId) {
        this(unitId, false);
    }

    public AdRequest(String unitId, boolean waitRequired) {
        this.unitId = unitId;
        this.waitRequired = waitRequired;
        this.params = unitId;
    }

    public String getId() {
        return unitId;
    }

    public String getUnitId() {
        return unitId;
    }

    public boolean isWaitRequired() {
        return waitRequired;
    }

    public Object getParams() {
        return params;
    }
}
