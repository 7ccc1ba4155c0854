/*
 * Generic list holder whose list starts empty, not null; fromCache is transient, so field-based
 * serialization skips it.
 */
package com.ralveno.common.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A list body: {"list":[T..]}.
 */
public class DataEntity<T> {

    private List<T> list = new ArrayList<>();
    private transient boolean fromCache;

    public List<T> getList() {
        return list;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }
}
