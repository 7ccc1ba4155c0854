package com.ralveno.ringshow.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status bar: the content is laid out under a transparent status bar.
 */
public class StatueBarUtils {

    /**
     * @param useThemeColor keep the theme's status bar colour instead of making it transparent
     * @param darkIcons     dark status bar icons (from API 23) for light backgrounds
     */
    public static void setStatusBar(Activity activity, boolean useThemeColor, boolean darkIcons) {
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (!useThemeColor) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
