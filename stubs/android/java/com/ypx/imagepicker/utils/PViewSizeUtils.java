// Stand-in for the YImagePicker library (com.ypx.imagepicker, not served by any registry); written from this project's call sites.
package com.ypx.imagepicker.utils;

import android.os.SystemClock;

public class PViewSizeUtils {
    private static long lastClick = -10000;

    /** True when this click comes within 300 ms of the previous one. */
    public static boolean onDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean quick = now - lastClick < 300;
        lastClick = now;
        return quick;
    }
}
