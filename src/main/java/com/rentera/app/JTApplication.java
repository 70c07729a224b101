/*
 * Sets up the process at start and shows a warm-start splash screen when the app comes back from
 * the background. onCreate builds the shared HTTP client and preferences through initNetwork,
 * registers for process lifecycle events and activity tracking, and runs initSdks only when the
 * stored privacy flag is true. onStateChanged records inBackground, lastBackgroundTime and the top
 * activity on ON_STOP. On the next ON_START it checks hotSplashEnabled, showNextSplash, the top
 * activity and the paid-user flag to decide whether to start SplashActivity with the warm-start
 * extra. startVideoService runs at the end of initSdks and starts VideoShowService only when a
 * video path is stored.
 */
package com.rentera.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AdManager;
import analytics.Analytics;
import api.RingtoneApi;
import config.RemoteConfig;
import app.core.SplashTimeout;
import crash.CrashReporter;
import guide.SplashConfigurator;
import http.HttpClientProvider;
import app.promo.ChannelConfig;
import app.promo.SoundPlayer;
import shortcut.ShortcutRegistry;
import storage.Prefs;

import com.jtkj.base.notify.NotifyUtils;
import com.rentera.app.activity.BaseActivity;
import com.rentera.app.activity.DynamicShortcutActivity;
import com.rentera.app.activity.SplashActivity;
import com.rentera.app.details.video.VideoCacheManager;
import com.rentera.app.details.video.VideoPathStore;
import com.rentera.app.show.service.VideoShowService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import network.ServerClock;

import static strings.StringLookup.lookup;

import util.CurrentActivityHolder;
import util.Logger;
import util.WatchCounter;

import okhttp3.OkHttpClient;

import session.SessionTracker;

public class JTApplication extends Application implements LifecycleEventObserver {
    public static final String TAG = lookup("", "");
    // The privacy-agreement flag: SplashActivity writes it, onCreate reads it, in the one store (storage.Prefs).
    public static final String PRIVACY_AGREED_KEY = lookup("", "");

    /**
     * Set first thing in onCreate, so getInstance returns null until the Application has been
     * created.
     */
    private static JTApplication instance;

    public SessionTracker sessionTracker;

    /**
     * Starts true, so the first ON_START after launch also goes through the warm-splash checks.
     * ON_STOP sets it back to true and ON_START clears it, so a repeated ON_START with no ON_STOP
     * between them returns early.
     */
    public boolean inBackground = true;
    private boolean hotSplashEnabled = true;
    /**
     * One-shot skip: ON_START resets it to true when it finds it false, so skipNextSplash
     * suppresses exactly one warm splash.
     */
    public boolean showNextSplash= true;

    /**
     * A snapshot taken at ON_STOP, not a live value; CurrentActivityHolder supplies the live top
     * activity.
     */
    private Activity currentActivity; // 当前处于栈顶的activity
    public long lastBackgroundTime;


    public static JTApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sessionTracker = new SessionTracker();
        Logger.setEnabled(false);
        AdManager.getInstance().init(instance, ChannelConfig.getInstance().getAppId(), ChannelConfig.getInstance().getChannel());

        // Must run before the privacy check, because initNetwork calls Prefs.init, which the
        // Prefs.getBoolean read below depends on.
        initNetwork();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerActivityLifecycleCallbacks(new CurrentActivityHolder());
        // While the flag is unset, the SDKs in initSdks stay uninitialised; initSdks is public and
        // can be called later.
        if (Prefs.getBoolean(PRIVACY_AGREED_KEY, false)) {
            initSdks();
        }
    }

    public void initSdks() {

        RemoteConfig.INSTANCE.load();
        VideoCacheManager.getInstance().setContext(instance);

        // init CrashRecord
        CrashReporter.getInstance().init(this, getString(R.string.app_id_bugly));

        //init Analytics
        Analytics.INSTANCE.init(this, getString(R.string.app_id_dt), lookup("", ""), ChannelConfig.getInstance().getChannelFor(this), false, 2);

        SplashConfigurator.INSTANCE.configure(R.drawable.guide_wallpaper,R.drawable.bg_default_wallpaper, SplashActivity.class);

        // init notification
        List<NotifyUtils.VibrateItem> templateVibrate = new ArrayList<NotifyUtils.VibrateItem>();
        templateVibrate.add(new NotifyUtils.VibrateItem(R.drawable.notify_vibrate_1,false));
        templateVibrate.add(new NotifyUtils.VibrateItem(R.drawable.notify_vibrate_2,false));
        templateVibrate.add(new NotifyUtils.VibrateItem(R.drawable.notify_vibrate_3,false));
        List<NotifyUtils.SilenceItem> templateSilence=new ArrayList<NotifyUtils.SilenceItem>();
        templateSilence.add(new NotifyUtils.SilenceItem(R.drawable.bg_notify_silence_1,false));
        templateSilence.add(new NotifyUtils.SilenceItem(R.drawable.bg_notify_silence_2,false));
        templateSilence.add(new NotifyUtils.SilenceItem(R.drawable.bg_notify_silence_3,false));
        NotifyUtils.Companion.setup(templateVibrate, templateSilence, R.mipmap.ic_launcher, SplashActivity.class, lookup("", ""), lookup("", ""));
        // init short cut activity
        ShortcutRegistry.INSTANCE.register(DynamicShortcutActivity.class);
        WatchCounter.INSTANCE.register(SplashActivity.class);

        startVideoService();
        SplashTimeout.INSTANCE.registerCallbacks(this);
        Logger.debug(TAG, lookup("", ""));
    }

    public final void initNetwork() {
        // One client serves both HttpClientProvider and RingtoneApi, so the 30-second connect,
        // read and write timeouts and the ServerClock interceptor apply to all their requests.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new ServerClock())
                .build();
        HttpClientProvider.setClient(client);
        RingtoneApi.INSTANCE.setClient(client);
        Prefs.init(getApplicationContext());
        SoundPlayer.INSTANCE.init(this);
        // preInit runs whether or not the privacy flag is set; the full Analytics.init waits for
        // initSdks.
        Analytics.INSTANCE.preInit(this);

    }

    // 跳过下一次开屏广告
    public void skipNextSplash() {
        // Consumed by the next ON_START. For example, after one call the next return to foreground
        // shows no splash, and the return after that is checked normally.
        showNextSplash = false;
    }

    // 是否启用热开屏
    public void setHotSplashEnabled(boolean enabled) {
        hotSplashEnabled = enabled;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    // 清除当前activity
    public void clearCurrentActivity() {
        currentActivity = null;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // ProcessLifecycleOwner never sends ON_DESTROY. State changes only on ON_START and
        // ON_STOP; the other cases just log.
        switch (event) {
            case ON_ANY:
                Logger.debug(TAG, lookup("", ""));
                break;

            case ON_CREATE:
                Logger.debug(TAG, lookup("", ""));
                break;

            case ON_START:
                Logger.debug(TAG, lookup("", "") + inBackground + lookup("", "") + hotSplashEnabled);
                if (!inBackground) {
                    return;
                }
                // Cleared before the splash checks, so the app counts as foreground even when a
                // check below returns early.
                inBackground = false;

                // 自定义开关是否打开热开屏广告
                if (!hotSplashEnabled) {
                    return;
                }

                // 跳过此次开屏广告
                if (!showNextSplash) {
                    showNextSplash = true;
                    return;
                }

                Activity currentActivity = CurrentActivityHolder.getCurrentActivity();
                // A BaseActivity decides for itself through isEnableHotSplashAd. For any other
                // activity, the answer is whether its class name starts with a fixed prefix.
                boolean hotSplashAllowed = currentActivity instanceof BaseActivity ? ((BaseActivity) currentActivity).isEnableHotSplashAd() : CurrentActivityHolder.getCurrentActivity().getComponentName().getClassName().startsWith(lookup("", ""));
                if (!hotSplashAllowed || !ChannelConfig.getInstance().isPaidUser()) {
                    return;
                }

                // 判断时间间隔是否满足
                long interval = (System.currentTimeMillis() - lastBackgroundTime) / 1000;
                if (interval >= 0) {
                    Intent intent = new Intent(this, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(SplashActivity.WARM_START_EXTRA, true);
                    startActivity(intent);
                }

                break;

            case ON_RESUME:
                Logger.debug(TAG, lookup("", ""));
                break;

            case ON_PAUSE:
                Logger.debug(TAG, lookup("", ""));
                break;

            case ON_STOP:
                Logger.debug(TAG, lookup("", ""));
                inBackground = true;
                lastBackgroundTime = System.currentTimeMillis();
                this.currentActivity = CurrentActivityHolder.getCurrentActivity();
                Logger.debug(TAG, lookup("", "") + this.currentActivity);
                break;

            case ON_DESTROY:
                Logger.debug(TAG, lookup("", ""));
                break;

            default:
                break;
        }
    }

    public void startVideoService(){
        // Without a stored video path, neither the session tracker's service nor VideoShowService
        // is started.
        if (VideoPathStore.getInstance().hasPath()) {
            sessionTracker.startService(this);
            Intent intent = new Intent(getApplicationContext(), VideoShowService.class);
            getApplicationContext().startForegroundService(intent);
        }
    }
}
