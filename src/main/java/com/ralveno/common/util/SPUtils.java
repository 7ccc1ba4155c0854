/*
 * Reads and writes app settings and user values in one private SharedPreferences file named by
 * SP_NAME, using the context held by UIUtils, and copies text to the clipboard. The public String
 * constants are the keys callers pass in. Each write uses apply, so it reaches the in-memory
 * preferences at once and disk in the background. Missing keys give fixed defaults: null for
 * strings, false for booleans, and -1 or 1 for ints depending on which getter is called.
 */
package com.ralveno.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    /**
     * Every method opens this same file, so keys from different features share one namespace and
     * must not collide.
     */
    private static final String SP_NAME = "configuration";

    //保存用户信息
    public static final String Phone = "phone";
    public static final String PHONE_NUM = "bca";
    public static final String UID = "uid";
    public static final String Authorization = "authorization";
    public static final String VCODE = "vcode";

    //保存是否是第一次安装
    public static final String FIRST_SHOW = "first_show";

    //是否同意协议
    public static final String ISAGREEMENT = "agreement";

    //是否初始过  锁管
    public static final String ISOPENLOCKVIEW = "is_open_lock_view";

    //广告视频
    public static final String VIDEO_RING_URL = "video_ring_url";

    //是否仅wi-fi下载
    public static final String ONLY_USE_WIFI_NETWORK ="wifi_network";

    //通讯录info
    public static final String CONTACTS_INFO="contacts_info";

    //可否更新
    public static final String CAN_UPDATE = "can_update";

    //壁纸Url
    public static final String WALLPAPER = "wallpaper_url";
    //备注
    public static final String WIFI_REMARK = "wifi_remark";
    //    保存uid
    public static final String UserId = "userId";

    //    保存Imei
    public static final String IMEI = "imei";

    //    保存Imsi
    public static final String IMSI = "imsi";


    /**
     * The string put and get are synchronized on the class, while the boolean, int and remove
     * methods are not.
     */
    public synchronized static void putStringValue(String key, String value) {
        SharedPreferences prefs = UIUtils.getInstance(null).getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedata = prefs.edit();
        // Only the key is logged, not the value.
        LogUtil.e("SPUtils", "putStringValue==key=" + key);
        sharedata.putString(key, value);
        sharedata.apply();
    }

    public synchronized static String getStringValue(String key) {
        SharedPreferences prefs = UIUtils.getInstance(null).getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String value = prefs.getString(key, null);
        LogUtil.e("SPUtils", "getStringValue==key=" + key);
        return value;
    }

    public static void putBooleanValue(String key, boolean value) {
        SharedPreferences prefs = UIUtils.getInstance(null).getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedata = prefs.edit();
        sharedata.putBoolean(key, value);
        sharedata.apply();
    }

    /**
     * Reading a key that was stored with a different type makes SharedPreferences throw
     * ClassCastException.
     */
    public static boolean getBooleanValue(String key) {
        SharedPreferences prefs = UIUtils.getInstance(null).getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    public static void putIntegerValue(String key, int value) {
        SharedPreferences prefs = UIUtils.getInstance(null).getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedata = prefs.edit();
        sharedata.putInt(key, value);
        sharedata.apply();
    }

    public static void removeValue(String key) {
        SharedPreferences prefs = UIUtils.getInstance(null).getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedata = prefs.edit();
        sharedata.remove(key);
        sharedata.apply();
    }

    /**
     * getIntegerValue and getIntValue read the same stored int and differ only in the default for
     * a missing key: -1 here, 1 in getIntValue.
     */
    public static int getIntegerValue(String key) {
        SharedPreferences prefs = UIUtils.getInstance(null).getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(key, -1);
    }

    public static int getIntValue(String key) {
        SharedPreferences prefs = UIUtils.getInstance(null).getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(key, 1);
    }

    /**
     * Stores an empty string under PHONE_NUM instead of removing it, so getStringValue(PHONE_NUM)
     * then returns "" rather than null; the result is always false.
     */
    public static Boolean RemovePhone(String key) {
        SharedPreferences prefs = UIUtils.getInstance(null).getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedata = prefs.edit();
        sharedata.putString(PHONE_NUM, "");
        sharedata.apply();
        return false;
    }

    /**
     * Replaces the system clipboard's primary clip with plain text under the label "text".
     */
    public static void copyToClipboard(Context context, String content){
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", content));
    }
}
