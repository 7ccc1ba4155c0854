/*
 * Fixes DataEntity's element type to RingEntity, so its list holds rings.
 */
package com.ralveno.common.entity;

public class RingListDataEntity extends DataEntity<RingEntity> {
}
