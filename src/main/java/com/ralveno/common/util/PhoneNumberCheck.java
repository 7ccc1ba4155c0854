/*
 * Singleton that classifies a string by three anchored regular expressions, each accepting 11
 * digits: a leading 1, a two-digit prefix from its own set, then eight more digits. getPhoneType
 * tests them in turn and returns the constant of the first match, or INVALID.
 */
package com.ralveno.common.util;

import java.util.regex.Pattern;

/**
 * Tells the carrier of a mainland mobile number by its prefix.
 */
public class PhoneNumberCheck {

    public static final int INVALID = -1;
    public static final int CHINA_MOBILE = 1;
    public static final int CHINA_UNICOM = 2;
    public static final int CHINA_TELECOM = 3;

    /**
     * The three prefix sets do not overlap, so test order does not change the result; e.g.
     * 13812345678 has prefix 38, inside 3[4-9], giving CHINA_MOBILE.
     */
    private static final Pattern MOBILE = Pattern.compile("^1(3[4-9]|4[78]|5[0-27-9]|7[28]|8[2-47-8]|9[578])\\d{8}$");
    private static final Pattern UNICOM = Pattern.compile("^1(3[0-2]|4[56]|5[56]|6[67]|7[156]|8[56]|96)\\d{8}$");
    private static final Pattern TELECOM = Pattern.compile("^1(33|49|53|7[347]|8[019]|9[0139])\\d{8}$");

    private static final PhoneNumberCheck INSTANCE = new PhoneNumberCheck();

    private PhoneNumberCheck() {
    }

    public static PhoneNumberCheck getInstance() {
        return INSTANCE;
    }

    /**
     * CHINA_MOBILE, CHINA_UNICOM, CHINA_TELECOM, or INVALID (-1) for anything else.
     */
    public int getPhoneType(String phone) {
        if (phone == null) {
            return INVALID;
        }
        // Only outer whitespace is removed; inner spaces, dashes or a country code make every
        // pattern fail, giving INVALID.
        phone = phone.trim();
        if (MOBILE.matcher(phone).matches()) {
            return CHINA_MOBILE;
        }
        if (UNICOM.matcher(phone).matches()) {
            return CHINA_UNICOM;
        }
        if (TELECOM.matcher(phone).matches()) {
            return CHINA_TELECOM;
        }
        return INVALID;
    }
}
