/*
 * Holds wallpaper helpers. One detects whether the active live wallpaper is this app's
 * VideoLiveWallpaperService. Another sets a static wallpaper from an image file after
 * center-cropping it to the screen's aspect ratio. setWallpaperFromFile decodes through
 * BitmapLoader, reads the screen's pixel size, and hands both to centerCropBitmap, which recycles
 * the source bitmap when it returns a new one. Any exception on that path is printed and reported
 * as false.
 */
package app.promo;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;

import com.rentera.app.show.service.VideoLiveWallpaperService;

public abstract class WallpaperUtils {

    /**
     * 用于检查当前用户当前是否动态壁纸
     * 壁纸是否生效
     */
    public static boolean isLiveWallpaperActive(Context context) {

        // 获取WallpaperManager实例
        Context applicationContext = context.getApplicationContext();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(applicationContext);

        if (wallpaperManager != null) {
            // 获取当前使用的壁纸信息
            WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
            if (wallpaperInfo != null) {
                // 判断当前设置的壁纸是否为指定的动态视频壁纸
                if (VideoLiveWallpaperService.class.getName().equals(wallpaperInfo.getServiceName())) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }


    /**
     * 设置壁纸到手机，自动裁剪适应屏幕
     */
    public static boolean setWallpaperFromFile(Context context, String filePath) {
        try {
            // If decoding yields null, the later getWidth call throws inside this try, so the
            // method returns false.
            Bitmap bitmap = BitmapLoader.decodeBitmapFile(filePath);

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;

            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
            // This only suggests dimensions to the wallpaper manager; it does not resize the
            // bitmap.
            wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight);

            wallpaperManager.setBitmap(centerCropBitmap(bitmap, screenWidth, screenHeight));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 图片按长边铺满，剪裁居中图
     *
     * @param image        原图
     * @param targetWidth  目标宽度
     * @param targetHeight 目标高度
     * @return 裁剪后的图片
     */
    public static Bitmap centerCropBitmap(Bitmap image, int targetWidth, int targetHeight) {
        int width = image.getWidth();
        int height = image.getHeight();

        // 计算裁剪后的尺寸，原始图片长边要占据最大区域
        int cropWidth;
        int cropHeight;

        // 按比例裁剪，保持长边铺满
        if ((double) width / height > (double) targetWidth / targetHeight) {
            // 原始图片更宽，裁剪左右
            cropWidth = (height * targetWidth) / targetHeight; // 根据目标高度调整裁剪宽度
            cropHeight = height; // 保持原高度
        } else {
            // 原始图片更高，裁剪上下
            cropWidth = width; // 保持原宽度
            // The crop keeps the target's aspect ratio at source resolution; the null matrix means
            // no scaling, so the output size is the crop size, not the target size.
            cropHeight = (width * targetHeight) / targetWidth; // 根据目标宽度调整裁剪高度
        }

        // 计算裁剪区域
        int x = (width > cropWidth) ? (width - cropWidth) / 2 : 0; // 横向居中裁剪
        int y = (height > cropHeight) ? (height - cropHeight) / 2 : 0; // 纵向居中裁剪

        // 创建裁剪后的图片
        Bitmap croppedImage = Bitmap.createBitmap(image, x, y, cropWidth, cropHeight, null, false);
        // 裁剪区域等于原图时可能返回同一对象，此时不能回收
        if (croppedImage != image) {
            // Once recycled, the caller's input bitmap must not be drawn or read again.
            image.recycle();
        }
        return croppedImage;
    }
}
