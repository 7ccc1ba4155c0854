/*
 * Mutable holder for one grid item's title text and its int imgRes value, each set and read
 * through plain accessors.
 */
package com.ralveno.common.entity;

public class VipGridBean {

    private String title;
    private int imgRes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }
}
