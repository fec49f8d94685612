/*
 * Read-only single allowed value for a goods type attribute.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 商品类型属性的可选值
 */
public class GoodsTypesValuesEntity {

    private String value;

    public String getValue() {
        return value;
    }
}
