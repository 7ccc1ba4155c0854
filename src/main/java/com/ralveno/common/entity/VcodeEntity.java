/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.ralveno.common.entity;

public class VcodeEntity {
}
