/*
 * Read-only holder of a template category's id and name, exposed only through getters.
 */
package com.ralveno.common.entity;

/**
 * One template category: {"typeId":..,"typeName":".."}.
 */
public class TempPlateTypeInfo {

    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
