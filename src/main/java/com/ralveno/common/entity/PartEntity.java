/*
 * Holds a pid and a name; only the name can be changed afterwards, through its setter.
 */
package com.ralveno.common.entity;

/**
 * One video category: {"pid":"..","name":".."}.
 */
public class PartEntity {

    private String pid;
    private String name;

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
