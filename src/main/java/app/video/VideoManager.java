/*
 * Shows a full-screen video overlay while the phone rings. create registers a call-state listener.
 * A RINGING state calls showCallVideo, and any other state calls hideCallVideo. callView and
 * player are created together after a successful addView, and are released together. The owning
 * service should call destroy to stop listening and remove any overlay.
 */
package app.video;

import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.rentera.app.R;
import com.rentera.app.details.video.VideoCacheManager;
import com.rentera.app.details.video.VideoPathStore;
import com.rentera.app.show.bean.RingtoneContact;

import app.promo.DeviceUtils;
import util.Logger;

/**
 * VideoShowService's call video: while a call rings, the chosen video (VideoPathStore) plays full screen over
 * everything with the caller's name and number; it closes when the call is answered or ends.
 */
public class VideoManager {
    private static final String TAG = "VideoManager";

    private final Context context;
    private final WindowManager windowManager;
    private TelephonyManager telephonyManager;
    private PhoneStateListener phoneStateListener;
    private View callView;
    private ExoPlayer player;

    private VideoManager(Context context) {
        // Keeps only the application context, so the manager holds no activity.
        this.context = context.getApplicationContext();
        this.windowManager = this.context.getSystemService(WindowManager.class);
    }

    /** Starts listening for calls on behalf of the service that owns it. */
    public static VideoManager create(Context context, Service service) {
        VideoManager manager = new VideoManager(context);
        manager.listenCallState();
        return manager;
    }

    private void listenCallState() {
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                // For example, RINGING shows the overlay, while OFFHOOK (answered) or IDLE closes
                // it.
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    showCallVideo(phoneNumber);
                } else {
                    hideCallVideo();
                }
            }
        };
        telephonyManager = context.getSystemService(TelephonyManager.class);
        try {
            // Without phone-state permission, listen throws; the exception is logged and no call
            // ever reaches the listener.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            Logger.debug(TAG, "call state not readable: " + e.getMessage());
        }
    }

    void showCallVideo(String phoneNumber) {
        // A repeated ringing event while the overlay is up does nothing, and with no chosen video
        // nothing is shown.
        if (callView != null || !VideoPathStore.getInstance().hasPath()) {
            return;
        }
        // From API 23, drawing over other apps needs the user's overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            Logger.debug(TAG, "no overlay permission");
            return;
        }
        RingtoneContact contact = DeviceUtils.buildRingtoneContact(context, phoneNumber);
        // A contact with an empty name is shown with the unknown-caller string.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_video_get_call, null);
        ((TextView) view.findViewById(R.id.name)).setText(
                TextUtils.isEmpty(contact.name) ? context.getString(R.string.call_unknown_caller) : contact.name);
        ((TextView) view.findViewById(R.id.number)).setText(contact.number);
        view.findViewById(R.id.call_up).setOnClickListener(v -> {
            answerCall();
            hideCallVideo();
        });
        view.findViewById(R.id.call_off).setOnClickListener(v -> {
            endCall();
            hideCallVideo();
        });

        // TYPE_APPLICATION_OVERLAY is required from API 26; older versions use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // Full screen, shown over the lock screen, and turning the screen on.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        try {
            // The window manager may refuse the view. Returning before callView is set means no
            // player is created and a later hide has nothing to remove.
            windowManager.addView(view, params);
        } catch (RuntimeException e) {
            Logger.debug(TAG, "overlay refused: " + e.getMessage());
            return;
        }
        callView = view;
        DeviceUtils.wakeScreen(context);

        // Muted and looping, so the video repeats for as long as the call rings.
        player = new ExoPlayer.Builder(context).build();
        player.setVideoTextureView(view.findViewById(R.id.pv_content));
        player.setVolume(0f);
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        // The played path comes from the contact and goes through the video cache's proxy URL.
        String url = VideoCacheManager.getInstance().getProxyServer().getProxyUrl(contact.videoPath);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
        player.play();
    }

    void hideCallVideo() {
        // Each resource is nulled after release, so repeated calls from state changes or button
        // taps do nothing.
        if (player != null) {
            player.release();
            player = null;
        }
        if (callView != null) {
            try {
                // The view may already be detached, so a failure is only logged.
                windowManager.removeView(callView);
            } catch (RuntimeException e) {
                Logger.debug(TAG, "overlay already gone: " + e.getMessage());
            }
            callView = null;
        }
    }

    /** Answers the ringing call when the app may; otherwise the system's call screen stays in charge. */
    private void answerCall() {
        // acceptRingingCall exists only from API 26; below that the tap just closes the overlay.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        try {
            context.getSystemService(TelecomManager.class).acceptRingingCall();
        } catch (SecurityException e) {
            Logger.debug(TAG, "cannot answer: " + e.getMessage());
        }
    }

    private void endCall() {
        // endCall exists only from API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            context.getSystemService(TelecomManager.class).endCall();
        } catch (SecurityException e) {
            Logger.debug(TAG, "cannot hang up: " + e.getMessage());
        }
    }

    /**
     * Closes any overlay first, then unregisters with LISTEN_NONE, so no later call state reopens
     * it.
     */
    public void destroy(Context context) {
        hideCallVideo();
        if (telephonyManager != null && phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        phoneStateListener = null;
    }
}
