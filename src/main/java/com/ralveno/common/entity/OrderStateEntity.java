/*
 * Holds an order state and an end time, with getters only; unset fields keep Java's default of 0.
 */
package com.ralveno.common.entity;

/**
 * {"orderstate":int,"orderendtime":epoch ms, -1 = no end, 0 = none}.
 */
public class OrderStateEntity {

    private int orderstate;
    private long orderendtime;

    public int getOrderstate() {
        return orderstate;
    }

    public long getOrderendtime() {
        return orderendtime;
    }
}
