/*
 * Serializable goods model record. The type id links it to a goods type, and status is the only
 * field with a setter.
 */
package com.cydeno.cxbang.model.entity;

import java.io.Serializable;

/**
 * 商品型号
 */
public class GoodsModelsEntity implements Serializable {

    private Integer goodsId;
    private Integer goodsTypesId;
    private String goodsName;
    /**
     * A boxed Boolean, so it can be null; unboxing a null value, as in if (getStatus()), throws
     * NullPointerException.
     */
    private Boolean status;

    public Integer getGoodsId() {
        return goodsId;
    }

    public Integer getGoodsTypesId() {
        return goodsTypesId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
