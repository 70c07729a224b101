/*
 * A plain carrier: the poster sets text, and subscribers read the field directly.
 */
package app.model;

/** Posted after a download/set action; text names the interstitial placement to show for it. */
public class DownloadEvent {

    public String text;

    public DownloadEvent(String text) {
        this.text = text;
    }
}
