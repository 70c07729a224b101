/*
 * Foreground service that owns one VideoManager, created on the first start command and destroyed
 * with the service. onCreate promotes it to the foreground at once with an ongoing notification on
 * a low-importance channel, and START_STICKY asks the system to recreate the service after it is
 * killed.
 */
package com.rentera.app.show.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.rentera.app.R;

import util.Logger;

import app.video.VideoManager;

import strings.StringLookup;

public class VideoShowService extends Service {

    public static final String TAG = "VideoShowService";
    private static final String CHANNEL_ID = "video_show";
    private static final int NOTIFICATION_ID = 1001;
    public VideoManager videoManager;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is only used in started form.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Called in onCreate so the service is in the foreground before any start command runs.
        startForeground(NOTIFICATION_ID, buildNotification());
        Logger.debug(TAG, StringLookup.lookup("", ""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, StringLookup.lookup("", ""));
        if (videoManager != null) {
            videoManager.destroy(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug(TAG, StringLookup.lookup("", ""));
        // The null check makes repeated start commands, including a sticky restart with a null
        // intent, reuse one manager.
        if (videoManager == null) {
            videoManager = VideoManager.create(this, this);
        }
        // START_STICKY，被系统kill后重新创建service，intent为null
        return START_STICKY;
    }

    /** The notification of the foreground service, on its own low-importance channel. */
    private Notification buildNotification() {
        // Notification channels exist only from Android O; creating a channel that already exists
        // again does nothing, so repeated builds do not add channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.video_call_service),
                    NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.video_call_service))
                .setOngoing(true)
                .build();
    }
}
