/*
 * Goods type attribute: its id and name, the list of allowed values, and value, the one currently
 * selected.
 */
package com.cydeno.cxbang.model.entity;

import java.util.List;

/**
 * 商品类型属性，value 是选中的值
 */
public class GoodsTypesAttributesEntity {

    private int attributeId;
    private String name;
    private String value;
    private List<GoodsTypesValuesEntity> values;

    public int getAttributeId() {
        return attributeId;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * The only setter, so after loading only the chosen value changes; nothing here checks it
     * against values.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public List<GoodsTypesValuesEntity> getValues() {
        return values;
    }
}
