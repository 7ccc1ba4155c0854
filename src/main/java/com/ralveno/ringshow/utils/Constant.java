/*
 * Holds app-wide constants: fragment tags, activity request codes, service type ids, a countdown
 * limit, and two nested groups of permission request codes and history type ids. All fields are
 * static final, so they are read through the class names without creating instances.
 */
package com.ralveno.ringshow.utils;

public class Constant {
    public static final String SDKINFO = "YOUR_SDK_INFO";

    public static final String HOME_FRAG_TAG = "home_tag";
    public static final String CREATE_FRAG_TAG = "create_tag";
    public static final String MINE_FRAG_TAG = "mine_tag";
    /**
     * Together with PermissionResult, the request codes here are all different values (24, 25,
     * 111, 222, 333, 444), so one result handler can tell them apart.
     */
    public static final int REQUEST_CODE_CHOOSE_FROM_MAKE_PAGE = 24;
    public static final int REQUEST_CODE_CHOOSE_FROM_REPLACE = 25;

    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN  = 2;

    //MAX COUNT DOWN TIME
    public static final long MAX_COUNTDOWN_TIME = 60*1000;


    /**
     * 权限校验返回码
     */
    public class PermissionResult{
        /**
         * Declared inside a non-static inner class, but as static constants they are still read as
         * Constant.PermissionResult.NAME.
         */
        public static final int REQUEST_IGNORE_BATTERY_OPTIMIZATIONS = 111;
        public static final int REQUEST_OPEN_WRITE_SETTING = 222;
        public static final int REQUEST_MANAGE_OVERLAY_PERMISSION = 333;
        public static final int REQUEST_LOCK_VIEW = 444;
    }


    public class HistoryType{
        /**
         * The three ids are distinct, 1 through 3.
         */
        public static final int NATIVE = 1;
        public static final int WALLPAPER = 2;
        public static final int VIDEORING = 3;
    }
}
