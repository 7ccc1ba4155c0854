/*
 * Holds the remote API's fixed version, key and base URL, plus an id that stays null until
 * setApiId runs.
 */
package com.ralveno.common.manager;

public class ConstantManager {

    public static String API_ID;

    public static final String API_VERSION = "40";

    public static final String API_KEY = "YOUR_API_KEY";

    public static final String API_URL = "https://api.service.example/ringsetclientv3/phone.htm?";


    public static void setApiId(String appId) {
        API_ID = appId;
    }

}
