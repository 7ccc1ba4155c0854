package com.ralveno.common.entity;

/**
 * A server order: serialnum, and params = the pay request as a JSON string (see WxPayEntity).
 */
public class OrderInfoEntity {

    private String serialnum;
    private String params;

    public String getSerialnum() {
        return serialnum;
    }

    public String getParams() {
        return params;
    }
}
