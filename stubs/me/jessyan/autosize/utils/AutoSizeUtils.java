package me.jessyan.autosize.utils;

import android.content.Context;

/**
 * Stand-in for me.jessyan:autosize's AutoSizeUtils (no registry serves that library): converts dp/sp to
 * pixels from the display's density, rounded to the nearest pixel.
 */
public final class AutoSizeUtils {
    private AutoSizeUtils() {
    }

    public static int dp2px(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
