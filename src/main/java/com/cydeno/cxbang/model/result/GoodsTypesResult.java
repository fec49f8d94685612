/*
 * Adds to BaseEntity a response list of goods-type entries; the getter returns the stored
 * reference, or null if none was set.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.GoodsTypesEntity;

import java.util.List;

/**
 * 商品类型结果实体
 */
public class GoodsTypesResult extends BaseEntity {

    private List<GoodsTypesEntity> response;

    public List<GoodsTypesEntity> getResponse() {
        return response;
    }

    public void setResponse(List<GoodsTypesEntity> response) {
        this.response = response;
    }
}
