/*
 * Each step returns early when its permission is missing. The phone step reruns the whole method
 * once granted. The overlay step only opens the settings screen, so the caller must call again
 * after the user returns from it.
 */
package com.rentera.app.details.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.rentera.app.R;
import com.rentera.app.bean.VideoBean;
import com.rentera.app.show.service.VideoShowService;

import org.greenrobot.eventbus.EventBus;

import app.model.ResultCode;
import permission.PermissionHelper;
import permission.PermissionStatus;

/**
 * Sets a video as the call video, given the phone and overlay permissions: stores it in VideoPathStore, starts
 * VideoShowService in the foreground and reports ResultCode 2.
 */
public class VideoSetManager {

    public void setVideoAndPlay(Activity activity, VideoBean video) {
        if (!PermissionStatus.isPhoneGranted(activity)) {
            // Only the first entry of phonePermissions is requested; on grant, the lambda reruns
            // this method from the top.
            PermissionHelper.requestPermissionWithRationale(activity, PermissionHelper.phonePermissions[0],
                    R.string.comm_rational_phone_call_ask, R.string.comm_rational_phone_call_final,
                    activity.getString(R.string.permission_denied_phone),
                    () -> setVideoAndPlay(activity, video), null);
            return;
        }
        // The overlay permission exists only from API 23, so below that the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            // The result comes back to the activity's onActivityResult under this request code.
            activity.startActivityForResult(intent, VideoDetailActivity.AlertWindowSettingRequestCode);
            return;
        }
        // The path is stored before the service starts, so it is already in place when the service
        // runs.
        VideoPathStore.getInstance().setPath(video.getUrl());
        // ContextCompat uses startForegroundService on API 26 and up and startService below that.
        ContextCompat.startForegroundService(activity, new Intent(activity, VideoShowService.class));
        EventBus.getDefault().post(new ResultCode(2));
    }
}
