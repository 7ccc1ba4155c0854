package com.ralveno.common.exception;

/**
 * A request that got no usable answer: no body, or an HTTP status outside 2xx (code = status,
 * -1 when there was no response at all).
 */
public class NetworkException extends Exception {

    private int code = -1;

    public NetworkException() {
        super("network error");
    }

    public NetworkException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
