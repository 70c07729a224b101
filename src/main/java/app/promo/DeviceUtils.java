/*
 * Groups device helpers: screen size read by reflection into DisplayMetrics, a brief screen wake,
 * and a contact lookup by phone number that is wrapped with the stored video path. It also
 * launches the live-wallpaper picker or broadcasts a new video path to the wallpaper service. Both
 * wallpaper entry points write the path to Prefs under KEY_VIDEO_PATH before they launch or
 * broadcast. buildRingtoneContact calls queryContactByPhone and falls back to a placeholder, so it
 * never returns null.
 */
package app.promo;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

import com.rentera.app.details.video.VideoPathStore;
import com.rentera.app.show.bean.RingtoneContact;
import com.rentera.app.show.service.VideoLiveWallpaperService;
import storage.Prefs;
import app.provider.StoreKeys;
import strings.StringLookup;

public abstract class DeviceUtils {

    /**
     * 屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        // The service name, the class and its method are all resolved by name at runtime; the
        // method is invoked on the display to fill outMetrics.
        WindowManager windowManager = (WindowManager) context.getSystemService(StringLookup.lookup("",""));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Stays 0 when any reflective step throws, so callers get 0 instead of an exception.
        int screenWidth = 0;
        try {
            Class<?> c = Class.forName(StringLookup.lookup("",""));
            Method method = c.getMethod(StringLookup.lookup("",""), DisplayMetrics.class);
            method.invoke(display, outMetrics);
            screenWidth = outMetrics.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenWidth;
    }

    /**
     * 屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringLookup.lookup("",""));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Same reflective path as getScreenWidth, but reads heightPixels; also 0 on any failure.
        int screenHeight = 0;
        try {
            Class<?> c = Class.forName(StringLookup.lookup("",""));
            Method method = c.getMethod(StringLookup.lookup("",""), DisplayMetrics.class);
            method.invoke(display, outMetrics);
            screenHeight = outMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenHeight;
    }

    /**
     * 点亮屏幕
     */
    public static void wakeScreen(Context context) {
        try {
            PowerManager.WakeLock wakeLock = ((PowerManager) context.getSystemService(StringLookup.lookup("","")))
                    .newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                                    | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                            StringLookup.lookup("",""));
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired; releasing at
            // once means the lock is not held afterwards.
            wakeLock.acquire();
            wakeLock.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static RingtoneContact buildRingtoneContact(Context context, String phone) {
        RingtoneContact contact = null;
        // An empty phone skips the lookup, so the placeholder branch below always runs for it.
        if (!TextUtils.isEmpty(phone)) {
            contact = queryContactByPhone(context, phone);
        }
        if (contact == null) {
            contact = new RingtoneContact();
            // The placeholder name differs between an empty number and a number with no matching
            // contact; number is copied as given, even if empty or null.
            if (TextUtils.isEmpty(phone)) {
                contact.name = StringLookup.lookup("","");
            } else {
                contact.name = StringLookup.lookup("","");
            }
            contact.number = phone;
        }
        // Set on both the found and the placeholder contact, taken from the VideoPathStore
        // singleton.
        contact.videoPath = VideoPathStore.getInstance().getPath();
        return contact;
    }

    public static RingtoneContact queryContactByPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return null;
        }
        ContentResolver contentResolver = context.getContentResolver();
        // Column order matters: the reader below takes column 0 as id and column 1 as name.
        String[] projection = {StringLookup.lookup("",""), StringLookup.lookup("","")};

        Cursor cursor = null;
        try {
            // If this query throws, the legacy Contacts.Phones filter URL is tried with the same
            // projection; if both throw, cursor stays null and the method returns null.
            cursor = contentResolver.query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone)), projection, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                cursor = contentResolver.query(Uri.withAppendedPath(Contacts.Phones.CONTENT_FILTER_URL, Uri.encode(phone)), projection, null, null, null);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        RingtoneContact contact = null;
        // Only the first matching row is used; a null or empty cursor leaves contact null.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            contact = new RingtoneContact();
            contact.id = cursor.getString(0);
            contact.name = cursor.getString(1);
            contact.number = phone;
        }
        if (cursor != null)
            cursor.close();
        return contact;
    }

    public static void startLiveWallpaperPicker(Activity activity, int requestCode, String path) {
        // The path is stored before the picker opens, so storage already holds it when the picker
        // returns.
        Prefs.put(StoreKeys.KEY_VIDEO_PATH, path);
        Intent intent = new Intent(StringLookup.lookup("",""));
        // The extra value is a ComponentName for VideoLiveWallpaperService in this app's package.
        intent.putExtra(StringLookup.lookup("",""), new ComponentName(activity, VideoLiveWallpaperService.class));
        // 使用startActivityForResult来启动Activity，以便在结束时能够得到结果码
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 发送携带资源路径的广播
     */
    public static void sendWallpaperBroadcast(Context context, String path) {
        Prefs.put(StoreKeys.KEY_VIDEO_PATH, path);
        // Delivered by sendBroadcast to receivers of ACTION_VIDEO_PATH_TAG, with the path also
        // under EXTRA_VIDEO_PATH.
        Intent intent = new Intent(VideoLiveWallpaperService.ACTION_VIDEO_PATH_TAG);
        intent.putExtra(VideoLiveWallpaperService.EXTRA_VIDEO_PATH, path);
        context.sendBroadcast(intent);
    }

}
