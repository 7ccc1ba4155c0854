package com.ralveno.common.entity;

/**
 * Envelope of the signed-query calls: {"code":1,"msg":"..","data":T}; code 1 is success.
 */
public class ResponseEntity<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
