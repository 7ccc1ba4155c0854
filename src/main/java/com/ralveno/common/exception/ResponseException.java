package com.ralveno.common.exception;

/**
 * The server answered, but its envelope carries a failure code.
 */
public class ResponseException extends Exception {

    private int code;

    public ResponseException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
