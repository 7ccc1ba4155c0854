package com.ralveno.ringshow.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

public class WindowUtils {

    /** True when the activity's window reports a display cutout (API 28+); false before or unattached. */
    public static boolean hasNotchInScreen(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
