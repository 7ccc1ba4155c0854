/*
 * Single static helper that hashes bytes with MessageDigest MD5 and renders the 16-byte digest as
 * hex text.
 */
package com.ralveno.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommonUtils {

    /**
     * MD5 of the bytes as 32 lowercase hex digits.
     */
    public static String toMd5(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest(bytes)) {
                // & 0xff makes the byte unsigned and %02x pads it, e.g. -1 becomes "ff" and 10
                // becomes "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
