/*
 * One greenDAO table row that records an int flag and up to three foreign keys, pointing to a
 * ring, a template and a video row. Each key field is paired with a @ToOne object field joined
 * through that key. The set...Entity methods keep each pair in step: they store the object and
 * copy its id into the key while holding this object's lock. Calling a set...Id setter alone
 * changes only the key and leaves the object field as it was.
 */
package com.ralveno.common.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

/**
 * One history record: its flag and the stored ring, template or video it points to.
 */
@Entity
public class HistoryEntity {

    /**
     * With autoincrement, a null id on insert gets a new id from the database that is never
     * reused.
     */
    @Id(autoincrement = true)
    private Long id;
    private int flag;
    private Long ringEntityId;
    private Long plateInfoEntityId;
    private Long videoEntityId;

    @ToOne(joinProperty = "ringEntityId")
    private RingEntity ringEntity;
    @ToOne(joinProperty = "plateInfoEntityId")
    private TempPlateInfoEntity plateInfoEntity;
    @ToOne(joinProperty = "videoEntityId")
    private VideoEntity videoEntity;

    public HistoryEntity(Long id, int flag, Long ringEntityId, Long plateInfoEntityId, Long videoEntityId) {
        this.id = id;
        this.flag = flag;
        this.ringEntityId = ringEntityId;
        this.plateInfoEntityId = plateInfoEntityId;
        this.videoEntityId = videoEntityId;
    }

    public HistoryEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public Long getRingEntityId() {
        return ringEntityId;
    }

    public void setRingEntityId(Long ringEntityId) {
        this.ringEntityId = ringEntityId;
    }

    public Long getPlateInfoEntityId() {
        return plateInfoEntityId;
    }

    public void setPlateInfoEntityId(Long plateInfoEntityId) {
        this.plateInfoEntityId = plateInfoEntityId;
    }

    public Long getVideoEntityId() {
        return videoEntityId;
    }

    public void setVideoEntityId(Long videoEntityId) {
        this.videoEntityId = videoEntityId;
    }

    public void setRingEntity(RingEntity ringEntity) {
        synchronized (this) {
            this.ringEntity = ringEntity;
            // A null object clears the key as well, so the row points at no ring; an object that
            // has not been saved yet has a null id and gives the same result.
            ringEntityId = ringEntity == null ? null : ringEntity.getId();
        }
    }

    public void setPlateInfoEntity(TempPlateInfoEntity plateInfoEntity) {
        synchronized (this) {
            this.plateInfoEntity = plateInfoEntity;
            plateInfoEntityId = plateInfoEntity == null ? null : plateInfoEntity.getId();
        }
    }

    public void setVideoEntity(VideoEntity videoEntity) {
        synchronized (this) {
            this.videoEntity = videoEntity;
            videoEntityId = videoEntity == null ? null : videoEntity.getId();
        }
    }
}
