/*
 * Generic response envelope holding a header with a status code and message, a list of T, and
 * userId and videoId strings. The list starts empty instead of null. Every field except fromCache
 * is exposed through getters only; fromCache is transient, so field-based serialization skips it,
 * and only setFromCache writes it.
 */
package com.ralveno.common.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope of the path-routed JSON calls:
 * {"header":{"code":0,"msg":".."},"list":[T..],"userId":"..","videoId":".."}; header code 0 is success.
 */
public class ResponseEntity2<T> {

    private Header header;
    private List<T> list = new ArrayList<>();
    private String userId;
    private String videoId;
    private transient boolean fromCache;

    public Header getHeader() {
        return header;
    }

    public List<T> getList() {
        return list;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public static class Header {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
