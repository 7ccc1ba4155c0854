/*
 * Builds random strings of lowercase letters and digits.
 */
package com.ralveno.ringshow.utils;

import java.util.Random;

public class DataUtils {

    /**
     * Each character is drawn uniformly from 36 symbols, so length 6 allows 36^6 strings. A length
     * of 0 or less returns an empty string.
     */
    public static String getCharAndNumr(int length) {
        Random random = new Random();
        //参数length，表示生成几位随机数
        StringBuffer  strBuffer = new StringBuffer();
        String source = "0123456789"+"abcdefghijklmnopqrstuvwxyz";
        for (int i = 0; i < length; i++) {
            strBuffer.append(source.charAt(random.nextInt(source.length())));
        }
        return strBuffer.toString();
    }

}
