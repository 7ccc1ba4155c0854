/*
 * Reports connectivity from the active NetworkInfo of the system ConnectivityManager, as a boolean
 * or one of three int constants.
 */
package com.ralveno.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {

    public static final int NETWORK_WIFI = 0;
    public static final int NETWORK_MOBILE = 1;
    public static final int NETWORK_NONE = -1;

    private static NetworkInfo activeNetwork() {
        // Takes its context from com.ralveno.common.util.UIUtils, which must already hold one
        // before any call here.
        ConnectivityManager manager = (ConnectivityManager) UIUtils.getInstance(null).getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetWorkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * NETWORK_WIFI (0), NETWORK_MOBILE (1) or NETWORK_NONE (-1).
     */
    public static int getNetworkState() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than TYPE_WIFI yields NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
