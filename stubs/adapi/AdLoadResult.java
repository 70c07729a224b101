package adapi;

/** Stand-in for the ad SDK's loaded feed ad, as the feed loader hands it on (see ads.AdLoadResult). */
public interface AdLoadResult extends ads.AdLoadResult {
}
