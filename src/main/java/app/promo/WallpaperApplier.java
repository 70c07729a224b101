/*
 * Applies a video as the live wallpaper by one of two routes. If this app's live wallpaper is
 * already active, it broadcasts the new path and posts ResultCode(1) on the default EventBus, with
 * no picker shown. Otherwise it checks a permission named through StringLookup. If needed, it
 * requests that permission with rationale texts and then opens the system live-wallpaper picker
 * with LiveWallpaperSettingRequestCode.
 */
package app.promo;

import android.app.Activity;

import permissionutil.ListChecker;
import com.rentera.app.R;
import com.rentera.app.bean.VideoBean;
import com.rentera.app.details.video.VideoDetailActivity;
import org.greenrobot.eventbus.EventBus;
import app.model.ResultCode;
import permission.PermissionHelper;
import strings.StringLookup;

public abstract class WallpaperApplier {

    /**
     * 设置视频为桌面
     *
     * @param localVideo 视频
     */
    public static void setVideoWallpaper(final Activity activity, VideoBean localVideo) {
        // The same getUrl value is used as the path on both the broadcast route and the picker
        // route.
        final String videoPath = localVideo.getUrl();
        if (WallpaperUtils.isLiveWallpaperActive(activity)) {
            // 当前已是本应用的动态壁纸，直接通知更换
            DeviceUtils.sendWallpaperBroadcast(activity, videoPath);
            EventBus.getDefault().post(new ResultCode(1));
        } else {
            String permission = StringLookup.lookup("", "");

            if (!ListChecker.hasPermissions(activity, permission)) {
                // The picker launch is wrapped in the Runnable passed to the helper, so it starts
                // only if the helper runs it; the final argument is null.
                PermissionHelper.requestPermissionWithRationale(activity,
                        permission,
                        R.string.comm_rational_set_wallpaper_ask,
                        R.string.comm_rational_set_wallpaper_final,
                        activity.getString(R.string.permission_denied_set_wallpaper),
                        new Runnable() {
                            @Override
                            public void run() {
                                DeviceUtils.startLiveWallpaperPicker(activity, VideoDetailActivity.LiveWallpaperSettingRequestCode, videoPath);
                            }
                        },
                        null);
            } else {
                // The permission is already held, so the picker opens directly with the same
                // request code and path.
                DeviceUtils.startLiveWallpaperPicker(activity, VideoDetailActivity.LiveWallpaperSettingRequestCode, videoPath);
            }


        }
    }
}
