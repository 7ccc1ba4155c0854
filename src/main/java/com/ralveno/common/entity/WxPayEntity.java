/*
 * Read-only holder of seven string fields for a pay request, exposed only through getters. Nothing
 * in this code sets them, so they stay null until a field-based parser fills them, and such a
 * parser matches keys to field names exactly, e.g. pre_entrustweb_id.
 */
package com.ralveno.common.entity;

/**
 * WeChat pay request, parsed from OrderInfoEntity.getParams().
 */
public class WxPayEntity {

    private String pre_entrustweb_id;
    private String appid;
    private String prepayid;
    private String partnerid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPre_entrustweb_id() {
        return pre_entrustweb_id;
    }

    public String getAppid() {
        return appid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
