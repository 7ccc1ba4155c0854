package com.ralveno.ringshow;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.ralveno.common.BuildConfig;
import com.ralveno.common.manager.ConstantManager;
import com.ralveno.ringshow.service.TraceServiceImpl;
import com.ralveno.ringshow.utils.UIUtils;

/**
 * Gives both UIUtils the application context, sets the API id and starts the call listener.
 */
public class RingShowApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        com.ralveno.common.util.UIUtils.getInstance(getApplicationContext());
        UIUtils.init(this);
        ConstantManager.setApiId(BuildConfig.appid);
        startTraceService(this);
    }

    /**
     * Starts TraceServiceImpl once READ_PHONE_STATE is granted (call-state listening needs it);
     * InitActivity calls this again after the user grants it.
     */
    public static void startTraceService(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        TraceServiceImpl.sShouldStopService = false;
        try {
            context.startService(new Intent(context, TraceServiceImpl.class));
        } catch (IllegalStateException e) {
            // Started in the background (API 26+): the next start from the foreground does it.
        }
    }
}
