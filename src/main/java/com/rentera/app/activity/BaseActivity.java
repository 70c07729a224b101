/*
 * Base activity that makes each resumed window edge-to-edge, reports touch gestures to the shared
 * SplashTimeout singleton, and owns two lazily created loading dialogs. Subclasses show and
 * dismiss the dialogs through the public methods, and onDestroy dismisses both so neither dialog
 * outlives its activity.
 */
package com.rentera.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.core.SplashTimeout;
import app.dialog.LoadingDialog;

import com.rentera.app.dialog.LoadingCashDialog;

public class BaseActivity extends AppCompatActivity {
    /**
     * Built on the first showLoadingCashDialog call and reused after that; null means no dialog
     * currently exists.
     */
    private LoadingCashDialog loadingCashDialog;
    private LoadingDialog loadingDialog;

    /**
     * Also clears the reference, so the next show builds a new dialog; when no dialog exists, only
     * the null assignment runs.
     */
    public void dismissLoadingCashDialog() {
        if (this.loadingCashDialog != null)
            this.loadingCashDialog.dismiss();
        this.loadingCashDialog = null;
    }

    public void dismissLoadingDialog() {
        if (this.loadingDialog != null)
            this.loadingDialog.dismiss();
        this.loadingDialog = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch down, then touch up or cancel, are reported to the splash timeout.
        if (event != null)
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                SplashTimeout.INSTANCE.onPaused();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                SplashTimeout.INSTANCE.onEnterBackground();
            }
        // The event is always passed on, so reporting to SplashTimeout never consumes a touch.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true here for every activity; a subclass can override it to give a different answer.
     */
    public boolean isEnableHotSplashAd() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so that any dialog still open is closed and released along
        // with the activity.
        dismissLoadingDialog();
        dismissLoadingCashDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Full-screen layout with a transparent status bar, dark status icons and a hidden navigation bar.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // With IMMERSIVE_STICKY, a swipe shows the hidden navigation bar only briefly. Because
        // these flags are set in each onResume, they are applied again whenever the activity
        // returns to the front.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void showLoadingCashDialog() {
        // Does nothing once the activity is finishing or destroyed, because showing a dialog on a
        // window that is going away throws an exception.
        if (!isFinishing() && !isDestroyed()) {
            if (this.loadingCashDialog == null)
                this.loadingCashDialog = new LoadingCashDialog(this);
            // The show call is posted through runOnUiThread, so this method may be called from a
            // background thread; on the main thread the call runs at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseActivity.this.loadingCashDialog.show();
                }
            });
        }
    }

    /**
     * Has neither a lifecycle check nor a thread hop, unlike the cash dialog, so callers must be
     * on the main thread with a live activity.
     */
    public void showLoadingDialog() {
        if (this.loadingDialog == null)
            this.loadingDialog = new LoadingDialog(this);
        this.loadingDialog.show();
    }
}
