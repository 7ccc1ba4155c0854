/*
 * Measures the screen once and exposes its short side as width and its long side as height. Height
 * has the status bar subtracted in landscape, and in portrait when no notch is reported. getScaleX
 * and getScaleY compare these against a 360 by 640 reference. getInstance(Context) builds the
 * shared instance on first use and then reuses it, while getInstance(Context, boolean) rebuilds it
 * on every call.
 */
package com.ralveno.ringshow.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenAdapterUtils {
    public static ScreenAdapterUtils instance;
    private float standardWidth = 360;
    private float standardHeight = 640;

    private float width;
    private float height;
    DisplayMetrics displayMetrics;

    private ScreenAdapterUtils(Context context, boolean isRefresh) {
        if (this.width == 0 || this.height == 0) {
            WindowManager wm = ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE));
            displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            // In landscape the sides are swapped so width stays the short side, and the status bar
            // is always subtracted from height.
            if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
                width = displayMetrics.heightPixels;
                height = displayMetrics.widthPixels - getStateBar(context);
            } else {
                width = displayMetrics.widthPixels;
                height = displayMetrics.heightPixels;
                // In portrait the status bar is subtracted only when WindowUtils reports no notch
                // for the current activity.
                if (WindowUtils.hasNotchInScreen(ActivityCollection.getInstance().getCurrentActivity())) {
                    height = displayMetrics.heightPixels;
                } else {
                    height = displayMetrics.heightPixels - getStateBar(context);
                }
            }
        }
    }

    private float getStateBar(Context context) {
        float statusBarHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static ScreenAdapterUtils getInstance(Context context) {
        if (instance == null) {
            // Only the first call measures; later calls return the same numbers whatever context
            // they pass.
            instance = new ScreenAdapterUtils(context.getApplicationContext(), false);
        }
        return instance;
    }

    public static ScreenAdapterUtils getInstance(Context context, boolean isReturn) {
        instance = new ScreenAdapterUtils(context.getApplicationContext(), isReturn);
        return instance;
    }

    public float getScaleX() {
        // A 1080-pixel-wide screen gives 1080 / 360 = 3.0; with a 2340-pixel height and an
        // 80-pixel status bar, getScaleY gives 2260 / 640 ≈ 3.53.
        return width / this.standardWidth;
    }

    public float getScaleY() {
        return height / this.standardHeight;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

}
