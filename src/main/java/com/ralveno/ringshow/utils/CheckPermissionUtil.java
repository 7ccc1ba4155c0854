/*
 * Static checks of special permissions and settings for the app's own package, each read through
 * the context that UIUtils.getContext() returns. hasAllPermission combines the
 * battery-optimisation, overlay and write-settings checks. The contacts check is separate and not
 * part of that combination.
 */
package com.ralveno.ringshow.utils;

import android.Manifest;
import android.content.Context;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.content.PermissionChecker;

public class CheckPermissionUtil {
    /**
     * 电池优化白名单
     * @return
     */
    public static boolean isIgnoringBatteryOptimizations(){
        // Stays false when no PowerManager service is returned, so that case reads as not exempt.
        boolean isIgnoring = false;

        PowerManager powerManager = (PowerManager) UIUtils.getContext().getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // True when the system exempts this package from battery optimisations.
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(UIUtils.getContext().getPackageName());
        }
        return isIgnoring;
    }

    /**
     * 绘图
     * @return
     */
    public static boolean isOpenCanDrawOverlays(){
        return Settings.canDrawOverlays(UIUtils.getContext());
    }

    /**
     * 读取联系人权限
     *
     * @return
     */
    public static boolean checkReadContacts() {
        // Only PERMISSION_GRANTED counts; any denial result from PermissionChecker gives false.
        int result = PermissionChecker.checkCallingOrSelfPermission(UIUtils.getContext(), Manifest.permission.READ_CONTACTS);
        return result == PermissionChecker.PERMISSION_GRANTED;
    }

    /**
     * 修改设置页面
     * @return
     */
    public static boolean isCanWrite() {
        return   Settings.System.canWrite(UIUtils.getContext());
    }
    /**
     * 是否已经覆盖了所有权限
     * @return
     */
    public static boolean hasAllPermission(){
       // The && operators short-circuit, so once one check fails the later ones are not queried.
       // READ_CONTACTS is not included.
       return isIgnoringBatteryOptimizations()&&isOpenCanDrawOverlays()&&isCanWrite();
    }


}
