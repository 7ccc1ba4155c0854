/*
 * Sends the user to system settings pages for permissions that no runtime dialog can grant. Each
 * request method builds a settings intent for this package and passes it to start with a request
 * code from Constant.PermissionResult; start launches it for a result on the given activity.
 * openAutoStartPage instead targets a manufacturer-specific component by explicit name and starts
 * it without a result.
 */
package com.ralveno.ringshow.model;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.lifecycle.LifecycleObserver;

import com.ralveno.base.BaseViewModel;
import com.ralveno.ringshow.utils.Constant;

/**
 * Opens the system page of each special permission. The request codes go through
 * activity.startActivityForResult, which PermissionActivity overrides to refresh its rows.
 */
public class PermissionModel extends BaseViewModel implements LifecycleObserver {

    public PermissionModel(Application application) {
        super(application);
    }

    /**
     * A package: URI naming this app, so each settings action opens the page for this app rather
     * than a list of apps.
     */
    private Uri packageUri() {
        return Uri.parse("package:" + getApplication().getPackageName());
    }

    public void requestIgnoreBatteryOptimizations(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri());
        start(activity, intent, Constant.PermissionResult.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
    }

    public void openWriteSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri());
        start(activity, intent, Constant.PermissionResult.REQUEST_OPEN_WRITE_SETTING);
    }

    public void openOverlayPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri());
        start(activity, intent, Constant.PermissionResult.REQUEST_MANAGE_OVERLAY_PERMISSION);
    }

    /**
     * Lock-screen display is a MIUI permission, edited on its app permission page.
     */
    public void openLockView(Activity activity) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        // This action takes the package in an extra instead of a data URI.
        intent.putExtra("extra_pkgname", getApplication().getPackageName());
        start(activity, intent, Constant.PermissionResult.REQUEST_LOCK_VIEW);
    }

    // A page the device lacks falls back to the app's details page, with the same code.
    private void start(Activity activity, Intent intent, int requestCode) {
        try {
            // If no activity handles the intent, startActivityForResult throws, and that exception
            // triggers the fallback below.
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // If this second launch also throws, the exception reaches the caller.
            activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri()), requestCode);
        }
    }

    /**
     * After the battery whitelist request: the brand's own auto-start page, where it has one.
     */
    public void openAutoStartPage() {
        // Matches on a substring of the lowercased manufacturer name, in a fixed order; the first
        // match wins.
        String brand = Build.MANUFACTURER.toLowerCase();
        ComponentName component = null;
        if (brand.contains("xiaomi")) {
            component = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } else if (brand.contains("huawei") || brand.contains("honor")) {
            component = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else if (brand.contains("oppo")) {
            component = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
        } else if (brand.contains("vivo")) {
            component = new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
        }
        // Any other manufacturer gets no page at all.
        if (component == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(component);
        // The launch happens from the application context, so a new task is required.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Errors such as a missing or non-exported activity are swallowed, and the user simply
        // sees nothing open.
        try {
            getApplication().startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public void close(Activity activity) {
        activity.finish();
    }
}
