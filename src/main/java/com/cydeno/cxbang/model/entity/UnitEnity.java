/*
 * Read-only pairing of a numeric unit id with its display name.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 单位
 */
public class UnitEnity {

    private int unitId;
    private String unitName;

    public int getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }
}
