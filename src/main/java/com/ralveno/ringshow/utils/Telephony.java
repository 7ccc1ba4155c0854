/*
 * Reaches the telephony service's ITelephony object by calling TelephonyManager's non-public
 * getITelephony method through reflection. The other methods use it to end, answer or silence the
 * current call. Every exception is caught, including a missing method or a refused permission, so
 * callers get null, false or nothing instead.
 */
package com.ralveno.ringshow.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.ralveno.ringshow.ITelephony;

import java.lang.reflect.Method;

public class Telephony {

    public static ITelephony getITelephony(Context context) {
        // Stays null if the lookup, the invoke or the cast throws.
        ITelephony iTelephony = null;
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method getITelephonyMethod = mTelephonyManager.getClass().getDeclaredMethod("getITelephony");
            getITelephonyMethod.setAccessible(true);
            iTelephony = (ITelephony) getITelephonyMethod.invoke(mTelephonyManager);
        } catch (Exception e) {
        }
        return iTelephony;
    }

    public static boolean endCall(Context context) {
        ITelephony iTelephony = getITelephony(context);
        try {
            // If the lookup returned null, the resulting NullPointerException is caught here too
            // and the method returns false.
            return iTelephony.endCall();
        } catch (Exception e) {
            return false;
        }
    }

    public static void answerRingingCall(Context context) {
        ITelephony iTelephony = getITelephony(context);
        try {
            // Errors are swallowed, so the caller cannot tell whether the call was answered.
            iTelephony.answerRingingCall();
        } catch (Exception e) {
        }
    }

    public static void silenceRinger(Context context) {
        ITelephony iTelephony = getITelephony(context);
        try {
            iTelephony.silenceRinger();
        } catch (Exception e) {
        }
    }
}
