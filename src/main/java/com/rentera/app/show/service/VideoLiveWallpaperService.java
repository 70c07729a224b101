/*
 * Live wallpaper service that loops a video on the wallpaper surface through ExoPlayer and mutes
 * or unmutes it as broadcasts and call state arrive. onCreate registers a receiver for several
 * actions and a call-state listener, and reads the saved sound switch. onCreateEngine stores the
 * engine that those callbacks reach through the shared engine field. The engine builds its player
 * when its surface appears, releases it when the surface goes, and plays or pauses with
 * visibility. Apart from a video change or the sound-switch broadcast itself, sound changes only
 * act while the switch is on, and they only ever set the volume to 1 or 0.
 */
package com.rentera.app.show.service;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import org.greenrobot.eventbus.EventBus;
import app.model.ResultCode;
import app.promo.WallpaperUtils;
import app.provider.StoreKeys;
import storage.Prefs;

import com.rentera.app.details.video.VideoCacheManager;

import strings.StringLookup;

public class VideoLiveWallpaperService extends WallpaperService {
    public static final String ACTION_SCREEN_OFF_TAG = StringLookup.lookup("", "");
    public static final String ACTION_SCREEN_ON_TAG = StringLookup.lookup("", "");
    public static final String ACTION_USER_PRESENT_TAG = StringLookup.lookup("", "");
    public static final String ACTION_PLAYBACK_TAG = StringLookup.lookup("", "");
    public static final String ACTION_VIDEO_PATH_TAG = StringLookup.lookup("", "");
    public static final String EXTRA_VIDEO_PATH = StringLookup.lookup("", "");
    public TelephonyManager telephonyManager;
    public PhoneStateListener phoneStateListener;
    /**
     * Set true by one receiver branch and cleared by two others; while true, two of the unmute
     * branches leave the player silent.
     */
    public boolean screenOff;
    /**
     * Loaded from Prefs in onCreate and replaced by the sound-switch broadcast; while false, both
     * the receiver's later branches and the call listener return without touching volume.
     */
    public boolean soundSwitchOn;
    /**
     * Written only by the call-state listener; while a call is ringing or off-hook it blocks
     * unmuting in the receiver branches.
     */
    public boolean inCall;
    public Handler handler = new Handler();
    public BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // 更换视频
            if (ACTION_VIDEO_PATH_TAG.equals(action) && engine != null) {
                // Kept on the service, separately from the engine's own videoPath; changeVideo
                // ignores it if it is empty or equal to the engine's current path.
                videoPath = intent.getStringExtra(EXTRA_VIDEO_PATH);
                engine.changeVideo(videoPath);
            }
            // 声音开关
            if (StringLookup.lookup("", "").equals(action) && engine != null) {
                // A missing extra reads as false, which turns the switch off and mutes the player.
                soundSwitchOn = intent.getBooleanExtra(StringLookup.lookup("", ""), false);
                engine.setSoundOn(soundSwitchOn);
            }
            // 以下需引擎存在且开关已开启
            if (engine == null || !soundSwitchOn) {
                return;
            }

            // Unmutes only when the keyguard reports unlocked, the screen is not marked off and no
            // call is active; a failed service lookup or cast is caught and logged.
            if (StringLookup.lookup("", "").equals(action)) {
                try {
                    KeyguardManager keyguardManager = (KeyguardManager)getSystemService(StringLookup.lookup("", ""));
                    if (!keyguardManager.isKeyguardLocked() && !screenOff && !inCall) {
                        engine.setSoundOn(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (StringLookup.lookup("", "").equals(action)) {
                engine.setSoundOn(false);
            } else if (StringLookup.lookup("", "").equals(action)) {
                if (!screenOff && !inCall) {
                    engine.setSoundOn(true);
                }
            } else if (StringLookup.lookup("", "").equals(action)) {
                try {
                    KeyguardManager keyguardManager = (KeyguardManager)getSystemService(StringLookup.lookup("", ""));
                    if (!keyguardManager.isKeyguardLocked() && !inCall) {
                        engine.setSoundOn(true);
                    }
                    screenOff = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (StringLookup.lookup("", "").equals(action)) {
                // Marking the screen off here keeps the first and third unmute branches silent
                // until a later branch clears the flag.
                screenOff = true;
                engine.setSoundOn(false);
            } else if (StringLookup.lookup("", "").equals(action)) {
                screenOff = false;
                if (soundSwitchOn) {
                    engine.setSoundOn(true);
                }
            }
        }
    };
    /**
     * The most recent engine from onCreateEngine; creating a new engine replaces this reference,
     * so broadcasts and call changes reach only the newest one.
     */
    public WallpaperEngine engine;
    public String videoPath;

    public final void listenPhoneState() {
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNum) {
                if (engine == null || !soundSwitchOn) {
                    return;
                }
                switch (state) {
                    // Returning to idle unmutes without checking screenOff or the keyguard, so a
                    // call ending on a locked screen still restores sound.
                    case TelephonyManager.CALL_STATE_IDLE: {
                        inCall = false;
                        engine.setSoundOn(true);
                        break;
                    }
                    case TelephonyManager.CALL_STATE_RINGING:
                    case TelephonyManager.CALL_STATE_OFFHOOK: {
                        inCall = true;
                        engine.setSoundOn(false);
                        break;
                    }
                }
            }
        };
        telephonyManager = getSystemService(TelephonyManager.class);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_SCREEN_OFF_TAG);
            intentFilter.addAction(ACTION_USER_PRESENT_TAG);
            intentFilter.addAction(ACTION_VIDEO_PATH_TAG);
            intentFilter.addAction(StringLookup.lookup("", ""));
            intentFilter.addAction(StringLookup.lookup("", ""));
            intentFilter.addAction(StringLookup.lookup("", ""));
            intentFilter.addAction(StringLookup.lookup("", ""));
            intentFilter.addAction(StringLookup.lookup("", ""));
            // From Android 13 the receiver is registered as not exported, so broadcasts sent by
            // other apps do not reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(screenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(screenReceiver, intentFilter);
            }
            // Defaults to off when never saved, which keeps the receiver's later branches and the
            // call listener inert until the switch is turned on.
            soundSwitchOn = Prefs.getBoolean(StoreKeys.KEY_SOUND_ON, false);
            listenPhoneState();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }
    }

    @Override
    public Engine onCreateEngine() {
        // Each call replaces the shared field; older engines keep their own lifecycle but stop
        // getting broadcasts.
        engine = new WallpaperEngine();
        return engine;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(screenReceiver);
            // telephonyManager stays null if listenPhoneState never ran; the listener is removed
            // with LISTEN_NONE and nulled so it is not removed twice.
            if (telephonyManager != null) {
                if (phoneStateListener != null) {
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                    phoneStateListener = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }
    }

    /**
     * Owns one ExoPlayer per surface. visible is updated by onVisibilityChanged and read by the
     * ready listener and changeVideo; soundOn is only written when the player is built.
     */
    public class WallpaperEngine extends Engine {
        public ExoPlayer player;
        public String videoPath;
        public boolean visible;
        public boolean soundOn;

        /**
         * With no player only the path is stored, and initPlayer later overwrites it from Prefs,
         * so a path given before the surface exists is kept only if Prefs also holds it.
         */
        public void changeVideo(String newVideoPath) {
            try {
                if (!TextUtils.isEmpty(newVideoPath) && !TextUtils.equals(newVideoPath, this.videoPath)) {
                    this.videoPath = newVideoPath;
                    if (player != null) {
                        // Stopping first keeps the old item from playing on; play is called only
                        // when visible, otherwise the ready listener waits and onVisibilityChanged
                        // starts playback later.
                        player.stop();
                        prepareMedia(videoPath);
                        if (visible) {
                            player.play();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setSoundOn(boolean soundOn) {
            if (player != null) {
                player.setVolume(soundOn ? 1.0f : 0.0f);
            }
        }

        /**
         * Stops, releases, then nulls the player so setSoundOn and onVisibilityChanged skip it and
         * initPlayer can build a new one on the next surface.
         */
        public final void releasePlayer() {
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        }

        public final void prepareMedia(String path) {
            // Plays the cache manager's proxy URL for the path rather than the path itself; player
            // must already exist, since it is used without a null check.
            MediaItem mediaItem = MediaItem.fromUri(VideoCacheManager.getInstance().getProxyServer().getProxyUrl(path));
            player.setMediaItem(mediaItem);
            player.prepare();
        }

        public final void initPlayer(SurfaceHolder surfaceHolder) {
            try {
                // Always reloads the path from Prefs; an empty stored path means no player is
                // created, and the player == null check stops a second player when the surface is
                // created again without being destroyed.
                videoPath = Prefs.getString(StoreKeys.KEY_VIDEO_PATH, "");
                if (!TextUtils.isEmpty(videoPath) && player == null) {
                    player = new ExoPlayer.Builder(getApplicationContext()).build();
                    soundOn = Prefs.getBoolean(StoreKeys.KEY_SOUND_ON, false);
                    setSoundOn(soundOn);
                    player.setVideoSurfaceHolder(surfaceHolder);
                    player.addListener(new Player.Listener() {
                        @Override
                        public void onPlaybackStateChanged(int playbackState) {
                            // Playback starts only once the item is ready and the wallpaper is
                            // visible; REPEAT_MODE_ONE then loops the single item.
                            if (playbackState == Player.STATE_READY && visible) {
                                player.play();
                            }
                        }
                    });
                    player.setRepeatMode(Player.REPEAT_MODE_ONE);
                    prepareMedia(videoPath);
                    // Posts a ResultCode of 1 on the default EventBus only when the live wallpaper
                    // is reported active.
                    if (WallpaperUtils.isLiveWallpaperActive(getApplicationContext())) {
                        EventBus.getDefault().post(new ResultCode(1));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            releasePlayer();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            initPlayer(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            releasePlayer();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Stored before the null check so that a player built later, or its ready listener,
            // respects the current visibility.
            this.visible = visible;
            if (player != null) {
                if (visible) {
                    player.play();
                } else {
                    player.pause();
                }
            }
        }
    }
}
