/*
 * Holds the application context in a static field for toasts, strings and dp conversion. init must
 * run before getString, dip2px or showToast, which all read sContext. runOnMainThread creates its
 * main-thread Handler lazily, and showToast goes through it.
 */
package com.ralveno.ringshow.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

/**
 * Static helpers on the application context, set once by the Application.
 */
public class UIUtils {
    private static Context sContext;
    private static Handler sHandler;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getString(int resId) {
        return sContext.getString(resId);
    }

    public static int dip2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * sContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getMetrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }

    /** Runs at once on the main thread, else posts to it. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        // The lock ensures only one Handler is created when several threads reach this at once.
        synchronized (UIUtils.class) {
            if (sHandler == null) {
                sHandler = new Handler(Looper.getMainLooper());
            }
        }
        sHandler.post(runnable);
    }

    /** Callable from any thread. */
    public static void showToast(final String msg) {
        runOnMainThread(() -> Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show());
    }
}
