/*
 * Carries one user's account, order and trial data as a mutable bean, and callers fill and read it
 * field by field through plain getters and setters. It adds only two behaviours: getMobile turns a
 * null number into an empty string, and toString prints a fixed subset of the fields. Nothing here
 * validates or links the values, so times, warning flags and the order state can be set in any
 * combination and in any order.
 */
package com.ralveno.common.entity;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every int and
 * long at 0 and every string and the list at null until setters run.
 */
public class UserEntity {

    private int type;
    private String uid;
    private String mobile;
    private String nickname;
    private String picpath;
    private String username;
    /**
     * Ints default to 0, so a bean that was never filled cannot be told apart from one whose
     * counters and flags were explicitly set to 0.
     */
    private int orderstate;
    private String orderid;
    private int setcrbtnum;
    private String orderwarnmsg;
    private int isblacklist;
    /**
     * The four times are longs that stay 0 when never set, and nothing here checks that a start
     * time comes before its end time.
     */
    private long orderstarttime;
    private long orderendtime;
    private long trystarttime;
    private long tryendtime;
    private int orderwarn;
    private int trywarn;
    private int bingdate;
    private int isorderwarn;
    private int istrywarn;
    private int ishistoryorder;
    /**
     * The setter keeps the caller's list reference and the getter hands back that same reference,
     * so changes made on either side show up in this bean; it stays null until set.
     */
    private List<Tpinfo> tpinfolist;
    /**
     * This field is public, unlike the others, so it can be written directly as well as through
     * setIsnew, and both paths change the same value.
     */
    public String isnew;
    private int payType;
    private String ordertype;
    private String thirdpartyorderstate;
    private String qq;
    private String weibo;
    private String weixin;
    public String getIsnew() {
        return isnew;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    /**
     * This is an ordinary field that is independent of mobile, so setting one never updates the
     * other.
     */
    private String mobiletxt;
    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getThirdpartyorderstate() {
        return thirdpartyorderstate;
    }

    public void setThirdpartyorderstate(String thirdpartyorderstate) {
        this.thirdpartyorderstate = thirdpartyorderstate;
    }

    public List<Tpinfo> getTpinfolist() {
        return tpinfolist;
    }

    public void setTpinfolist(List<Tpinfo> tpinfolist) {
        this.tpinfolist = tpinfolist;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns an empty string instead of null when no number was set, so callers can call string
     * methods on it without a null check; a fresh bean gives "". The other string getters can
     * still return null.
     */
    public String getMobile() {
        return (mobile == null ? "" : mobile);
    }

    /**
     * Stores null exactly as given, and only the getter substitutes the empty string.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(int orderstate) {
        this.orderstate = orderstate;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public int getSetcrbtnum() {
        return setcrbtnum;
    }

    public void setSetcrbtnum(int setcrbtnum) {
        this.setcrbtnum = setcrbtnum;
    }

    public String getOrderwarnmsg() {
        return orderwarnmsg;
    }

    public void setOrderwarnmsg(String orderwarnmsg) {
        this.orderwarnmsg = orderwarnmsg;
    }

    public int getIsblacklist() {
        return isblacklist;
    }

    public void setIsblacklist(int isblacklist) {
        this.isblacklist = isblacklist;
    }

    public long getOrderstarttime() {
        return orderstarttime;
    }

    public void setOrderstarttime(long orderstarttime) {
        this.orderstarttime = orderstarttime;
    }

    public long getOrderendtime() {
        return orderendtime;
    }

    public void setOrderendtime(long orderendtime) {
        this.orderendtime = orderendtime;
    }

    public long getTrystarttime() {
        return trystarttime;
    }

    public void setTrystarttime(long trystarttime) {
        this.trystarttime = trystarttime;
    }

    public long getTryendtime() {
        return tryendtime;
    }

    public void setTryendtime(long tryendtime) {
        this.tryendtime = tryendtime;
    }

    public int getOrderwarn() {
        return orderwarn;
    }

    public void setOrderwarn(int orderwarn) {
        this.orderwarn = orderwarn;
    }

    public int getTrywarn() {
        return trywarn;
    }

    public void setTrywarn(int trywarn) {
        this.trywarn = trywarn;
    }

    public int getBingdate() {
        return bingdate;
    }

    public void setBingdate(int bingdate) {
        this.bingdate = bingdate;
    }

    public int getIsorderwarn() {
        return isorderwarn;
    }

    public void setIsorderwarn(int isorderwarn) {
        this.isorderwarn = isorderwarn;
    }

    public int getIstrywarn() {
        return istrywarn;
    }

    public void setIstrywarn(int istrywarn) {
        this.istrywarn = istrywarn;
    }

    public int getIshistoryorder() {
        return ishistoryorder;
    }

    public void setIshistoryorder(int ishistoryorder) {
        this.ishistoryorder = ishistoryorder;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getMobiletxt() {
        return mobiletxt;
    }

    public void setMobiletxt(String mobiletxt) {
        this.mobiletxt = mobiletxt;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so an unset mobile shows here as null even though getMobile
        // returns an empty string. tpinfolist, isnew, payType, ordertype, thirdpartyorderstate and
        // mobiletxt are left out, so they never appear in log lines built from this string.
        return "UserEntity{" +
                "type=" + type +
                ", uid='" + uid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", nickname='" + nickname + '\'' +
                ", picpath='" + picpath + '\'' +
                ", username='" + username + '\'' +
                ", orderstate=" + orderstate +
                ", orderid='" + orderid + '\'' +
                ", setcrbtnum=" + setcrbtnum +
                ", orderwarnmsg='" + orderwarnmsg + '\'' +
                ", isblacklist=" + isblacklist +
                ", orderstarttime=" + orderstarttime +
                ", orderendtime=" + orderendtime +
                ", trystarttime=" + trystarttime +
                ", tryendtime=" + tryendtime +
                ", orderwarn=" + orderwarn +
                ", trywarn=" + trywarn +
                ", bingdate=" + bingdate +
                ", isorderwarn=" + isorderwarn +
                ", istrywarn=" + istrywarn +
                ", ishistoryorder=" + ishistoryorder +
                ", qq='" + qq + '\'' +
                ", weibo='" + weibo + '\'' +
                ", weixin='" + weixin + '\'' +
                '}';
    }
}
