/*
 * Wraps a ShowListener as a Runnable, so running it shows the listener's own stored ad in its own
 * stored activity.
 */
package ads.manager;

public class DelayedShow implements Runnable {

    public final ShowListener showListener;

    public DelayedShow(ShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void run() {
        showListener.showAd(showListener.ad, showListener.activity);
    }
}
