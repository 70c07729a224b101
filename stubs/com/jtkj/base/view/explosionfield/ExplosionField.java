package com.jtkj.base.view.explosionfield;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the maker's base library's "explosion" effect, with the member names the app calls:
 * b(Activity) attaches the field to a screen, d(View) makes the view burst away (here it shrinks and
 * fades out, then is hidden).
 */
public class ExplosionField {
    private final Activity activity;

    private ExplosionField(Activity activity) {
        this.activity = activity;
    }

    public static ExplosionField b(Activity activity) {
        return new ExplosionField(activity);
    }

    public void d(final View view) {
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(500L).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.INVISIBLE);
            }
        }).start();
    }
}
