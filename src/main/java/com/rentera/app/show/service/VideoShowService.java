package com.rentera.app.show.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import util.Logger;

import app.video.VideoManager;

import strings.StringLookup;

public class VideoShowService extends Service {

    public static final String TAG = "VideoShowService";
    public VideoManager videoManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(TAG, StringLookup.resolve("", ""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(TAG, StringLookup.resolve("", ""));
        videoManager.destroy(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG, StringLookup.resolve("", ""));
        videoManager = VideoManager.create(this, this);
        // START_STICKY，被系统kill后重新创建service，intent为null
        return START_STICKY;
    }
}
