package ad;

import android.app.Activity;

/** Stand-in for the ad SDK's handle of a loaded container (splash/banner) ad: show it and follow the lifecycle. */
public interface AdRequest {
    void show(Activity activity);

    void destroy();

    void pause();

    void resume();
}
