/*
 * Thin static wrappers that read, write and remove string, boolean and int settings in shared
 * preferences, plus one clipboard helper. Each call opens the preferences afresh and writes with
 * apply. A later read in the same process therefore sees the new value at once while the disk
 * write finishes in the background. The key constants give callers fixed names for the stored
 * settings.
 */
package com.ralveno.ringshow.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every value is stored in one private preferences file named "configuration". Each call gets its
 * context from com.ralveno.common.util.UIUtils.getInstance(null).
 */
public class SPUtils {
    public static final String UID = "uid";
    public static final String VCODE = "vcode";
    public static final String UserId = "userId";
    public static final String ISAGREEMENT = "agreement";
    public static final String VIDEO_RING_URL = "video_ring_url";
    public static final String CAN_UPDATE = "can_update";
    public static final String FIRST_SHOW = "first_show";
    public static final String CONTACTS_INFO = "contacts_info";
    public static final String IMEI = "imei";
    public static final String IMSI = "imsi";
    public static final String PHONE_NUM = "bca";
    public static final String WIFI_REMARK = "wifi_remark";
    public static final String ISOPENLOCKVIEW = "is_open_lock_view";
    public static final String ONLY_USE_WIFI_NETWORK = "wifi_network";

    private static final String SP_NAME = "configuration";

    /**
     * Only the two string methods are synchronized on the class; the boolean, int and remove
     * methods are not.
     */
    public static synchronized void putStringValue(String key, String value) {
        SharedPreferences.Editor editor = com.ralveno.common.util.UIUtils.getInstance(null).getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        // Logged at error level, which LogUtil's shown defaults emit, so stored values show up in
        // the system log.
        com.ralveno.common.util.LogUtil.e("SPUtils", "putStringValue==key=" + " value=" + value);
        editor.putString(key, value);
        editor.apply();
    }

    public static synchronized String getStringValue(String key) {
        SharedPreferences sp = com.ralveno.common.util.UIUtils.getInstance(null).getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A missing key returns null, not an empty string.
        String value = sp.getString(key, null);

        com.ralveno.common.util.LogUtil.e("SPUtils", "getStringValue==key=" + key + " value=" + value);
        return value;
    }

    public static void putBooleanValue(String key, boolean value) {
        SharedPreferences.Editor editor = com.ralveno.common.util.UIUtils.getInstance(null).getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBooleanValue(String key) {
        SharedPreferences sp = com.ralveno.common.util.UIUtils.getInstance(null).getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A key that was never set reads as false.
        return sp.getBoolean(key, false);
    }

    public static void putIntegerValue(String key, int value) {
        SharedPreferences.Editor editor = com.ralveno.common.util.UIUtils.getInstance(null).getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void removeValue(String key) {
        SharedPreferences.Editor editor = com.ralveno.common.util.UIUtils.getInstance(null).getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }

    public static int getIntegerValue(String key) {
        SharedPreferences sp = com.ralveno.common.util.UIUtils.getInstance(null).getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A key that was never set reads as -1 here but as 1 through getIntValue. Both methods
        // read the same stored int, so callers pick one by the default they need.
        return sp.getInt(key, -1);
    }

    public static int getIntValue(String key) {
        SharedPreferences sp = com.ralveno.common.util.UIUtils.getInstance(null).getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, 1);
    }

    public static Boolean RemovePhone(String key) {
        SharedPreferences.Editor editor = com.ralveno.common.util.UIUtils.getInstance(null).getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        // The phone entry is overwritten with "" rather than removed, so getStringValue(PHONE_NUM)
        // then returns "" instead of null. The key argument is ignored and the result is always
        // false.
        editor.putString(PHONE_NUM, "");
        editor.apply();
        return false;
    }

    public static void copyToClipboard(Context activity, String content) {
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
        // The clip carries the label "text" and replaces whatever the primary clip held before.
        ClipData clipData = ClipData.newPlainText("text", content);
        cmb.setPrimaryClip(clipData);
    }
}
