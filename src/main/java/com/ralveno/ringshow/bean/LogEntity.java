/*
 * Plain mutable record of one log entry: a module name and id, the log text, a phone number, a
 * time and a pid, all held as strings with no checks. Every constructor fills target, phone and
 * time first, and the longer ones then add more fields. Any field a constructor leaves out stays
 * null until a setter fills it.
 */
package com.ralveno.ringshow.bean;

public class LogEntity {

    private String modalname;  //模块名称
    private String modalid;    //模块id
    private String target;   //log内容
    private String phone;    //手机号
    private String time;     //时间
    private String pid;

    public String getModalname() {
        return modalname;
    }

    public void setModalname(String modalname) {
        this.modalname = modalname;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getModalid() {
        return modalid;
    }

    public void setModalid(String modalid) {
        this.modalid = modalid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public LogEntity() {
    }

    /**
     * modalname, modalid and pid stay null.
     */
    public LogEntity(String target, String phone, String time) {
        this.target = target;
        this.phone = phone;
        this.time = time;
    }

    /**
     * pid stays null.
     */
    public LogEntity(String target, String phone, String time, String modalname, String modalid) {
        this.target = target;
        this.phone = phone;
        this.time = time;
        this.modalname = modalname;
        this.modalid = modalid;
    }

    /**
     * The arguments come in a different order from the field declarations: target first and pid
     * last.
     */
    public LogEntity(String target, String phone, String time, String modalname, String modalid, String pid) {
        this.target = target;
        this.phone = phone;
        this.time = time;
        this.modalname = modalname;
        this.modalid = modalid;
        this.pid = pid;
    }
}
