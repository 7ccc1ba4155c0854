/*
 * Device identity helpers: getIPAddress walks the network interfaces for an IPv4 address, and
 * generateUserCode turns ANDROID_ID, or build fields when that is unavailable, into a 32-hex-digit
 * name-based UUID without hyphens.
 */
package com.ralveno.common.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

public class PhoneUtils {

    /**
     * The device's first non-loopback IPv4 address, or "" when it has none.
     */
    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Skipping down and loopback interfaces makes the result the first IPv4 address,
                // in enumeration order, of an up interface; IPv6 addresses are ignored.
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while enumerating falls through to the empty-string result.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A stable code for this device: 32 hex digits derived from its ANDROID_ID.
     */
    public static String generateUserCode() {
        String androidId = null;
        UIUtils uiUtils = UIUtils.getInstance(null);
        if (uiUtils != null && uiUtils.getContext() != null) {
            androidId = Settings.Secure.getString(uiUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(androidId)) {
            // Used when UIUtils has no context or ANDROID_ID is empty; the code then depends only
            // on these build strings, so devices with identical values share it.
            androidId = android.os.Build.MANUFACTURER + android.os.Build.MODEL + android.os.Build.FINGERPRINT;
        }
        // nameUUIDFromBytes gives the MD5-based version 3 UUID, so the same input always yields
        // the same 36-character string, which then loses its four hyphens.
        return UUID.nameUUIDFromBytes(androidId.getBytes()).toString().replace("-", "");
    }
}
