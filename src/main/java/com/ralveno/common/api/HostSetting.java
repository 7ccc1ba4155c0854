package com.ralveno.common.api;

/**
 * The server address setting. Unset (null), every URL stays as written; set to a base such as
 * "http://127.0.0.1:8123", the scheme://host[:port] of each server URL is replaced by it, and
 * the path and query are kept.
 */
public class HostSetting {
    private static volatile String sBase = null;

    public static void set(String base) {
        if (base != null && base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        sBase = base == null || base.isEmpty() ? null : base;
    }

    public static String url(String url) {
        String base = sBase;
        if (base == null || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int end = scheme + 3;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        return base + url.substring(end);
    }
}
