package com.ralveno.common.util;

import android.content.Context;

/**
 * Holds the application context. The Application class calls getInstance(appContext) once at
 * start; every other caller passes null and gets that instance.
 */
public class UIUtils {

    public static UIUtils mInstance;

    private Context context;

    private UIUtils() {
    }

    public static UIUtils getInstance(Context context) {
        if (context != null) {
            synchronized (UIUtils.class) {
                if (mInstance == null) {
                    mInstance = new UIUtils();
                }
                mInstance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            }
        }
        return mInstance;
    }

    public Context getContext() {
        return context;
    }
}
