package com.ralveno.ringshow.event;

import com.ralveno.common.entity.RingEntity;

/**
 * An event that carries one RingEntity; it has only the default constructor, so the entity stays
 * null until setRingEntity is called.
 */
public class EventReload  {

    private RingEntity ringEntity;

    public RingEntity getRingEntity() {
        return ringEntity;
    }

    public void setRingEntity(RingEntity ringEntity) {
        this.ringEntity = ringEntity;
    }
}
