/*
 * A mutable message that is filled through setters and then posted whole. Only pageTag and
 * operateType can be read back; index has a setter but no getter and appears only in toString.
 */
package com.ralveno.ringshow.event;

/**
 * EventBus message: operateType 1/5 switch HomeActivity to pageTag, 4 reloads favourites, 7
 * reloads productions; 1/3 also confirm a payment.
 */
public class OpenEvent {
    private String pageTag;
    private int operateType;
    /**
     * RecommendVideoModel sets this to the position of the item whose like state was toggled.
     */
    private int index;

    public String getPageTag() {
        return pageTag;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "OpenEvent{pageTag=" + pageTag + ", operateType=" + operateType + ", index=" + index + "}";
    }
}
