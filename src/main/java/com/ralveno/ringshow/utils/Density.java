/*
 * Rescales an activity's display metrics so the screen width always measures 360 dp. The first
 * call records the application's original density and scaled density and registers a callback that
 * refreshes the scaled density when the configuration changes. Every call then derives a new
 * density from the screen width, keeps the user's font scale ratio and writes the values into the
 * given activity's metrics.
 */
package com.ralveno.ringshow.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 用于设备适配
 */
public class Density {
    /**
     * 基准宽度，按360宽换算
     */
    private static final float WIDTH  = 360;
    /**
     * Zero means not yet initialised. After the first call these hold the application's own
     * metrics, which later calls use as the baseline.
     */
    private static float appDensity;
    private static float appScaleDensity;

    public static void setDensity(final Application application, Activity activity) {
        //获取当前app的屏幕显示信息
        DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // Guards the one-time capture, so the callback is registered only once however many
        // activities call this.
        if (appDensity == 0) {
            //初始化的时候赋值
            appDensity = appDisplayMetrics.density;
            appScaleDensity = appDisplayMetrics.scaledDensity;
            //添加字体变化的监听
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    //字体改变后,将appScaleDensity重新计算，并赋值
                    if (newConfig!=null&&newConfig.fontScale > 0) {
                        // Refreshes only the scaled density; appDensity keeps its first value.
                        appScaleDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }
                @Override
                public void onLowMemory() { }
            });

        }


        //屏幕宽度(像素)
        int screenWidth = appDisplayMetrics.widthPixels;
        //计算目标值density,scaleDensity,densityDpi
        float targetDensity = (screenWidth) / WIDTH;

        // Keeps the ratio of scaled density to density. With appDensity 3, appScaleDensity 3.3 and
        // a 1440 px width, targetDensity is 4 and this gives 3.3 * 4 / 3 = 4.4.
        float targetScaleDensity = appScaleDensity * (targetDensity / appDensity);
        // 160 dpi corresponds to density 1, so density 4 becomes 640.
        int targetDensityDpi = (int) (160 * targetDensity);

        //修改Activity的density,densityDpi
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        // Only the activity's metrics change. Views that resolve dp and sp from them afterwards
        // see the 360-dp width.
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaleDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
