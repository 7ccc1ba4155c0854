/*
 * Holds a single goodid string, with a getter but no setter.
 */
package com.ralveno.common.entity;

public class GoodsEntity {

    private String goodid;

    public String getGoodid() {
        return goodid;
    }
}
