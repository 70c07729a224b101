package com.rentera.app.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.core.SplashTimeout;
import app.dialog.LoadingDialog;

import com.rentera.app.dialog.LoadingCashDialog;

public class BaseActivity extends AppCompatActivity {
    private LoadingCashDialog loadingCashDialog;
    private LoadingDialog loadingDialog;

    public static LoadingCashDialog getLoadingCashDialog(BaseActivity activity) {
        return activity.loadingCashDialog;
    }

    public void dismissLoadingCashDialog() {
        LoadingCashDialog loadingCashDialog = this.loadingCashDialog;
        if (loadingCashDialog != null)
            loadingCashDialog.dismiss();
        this.loadingCashDialog = null;
    }

    public void dismissLoadingDialog() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null)
            dialog.dismiss();
        this.loadingDialog = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch down, then touch up or cancel, are reported to the splash timeout.
        if (event != null)
            if (event.getAction() == 0) {
                SplashTimeout.INSTANCE.onPaused();
            } else if (event.getAction() == 1 || event.getAction() == 3) {
                SplashTimeout.INSTANCE.onEnterBackground();
            }
        return super.dispatchTouchEvent(event);
    }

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
        dismissLoadingDialog();
        dismissLoadingCashDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Full-screen layout with a transparent status bar, dark status icons and a hidden navigation bar.
        Window window = getWindow();
        window.clearFlags(201326592);
        window.getDecorView().setSystemUiVisibility(13314);
        window.addFlags(-2147483648);
        window.setStatusBarColor(0);
    }

    public void showLoadingCashDialog() {
        if (!isFinishing() && !isDestroyed()) {
            if (this.loadingCashDialog == null)
                this.loadingCashDialog = new LoadingCashDialog(this);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseActivity.getLoadingCashDialog(BaseActivity.this).show();
                }
            });
        }
    }

    public void showLoadingDialog() {
        if (this.loadingDialog == null)
            this.loadingDialog = new LoadingDialog(this);
        this.loadingDialog.show();
    }
}
