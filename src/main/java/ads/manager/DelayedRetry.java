package ads.manager;

public class DelayedRetry implements Runnable {

    public final ShowListener showListener;

    public DelayedRetry(ShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void run() {
        showListener.showAd(showListener.ad, showListener.activity);
    }
}
