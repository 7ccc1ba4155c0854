/*
 * greenDAO entity holding only a row id; inserting with a null id lets the database assign the
 * next autoincrement value.
 */
package com.ralveno.common.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class VideoEntity {

    @Id(autoincrement = true)
    private Long id;

    public VideoEntity(Long id) {
        this.id = id;
    }

    public VideoEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
