/*
 * Adds to BaseEntity a response list of attribute entries for goods types and models; the getter
 * returns the stored reference, or null if none was set.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.GoodsTypesAttributesEntity;

import java.util.List;

/**
 * 商品型号属性结果实体
 */
public class GoodsTypesAttributesResult extends BaseEntity {

    private List<GoodsTypesAttributesEntity> response;

    public List<GoodsTypesAttributesEntity> getResponse() {
        return response;
    }

    public void setResponse(List<GoodsTypesAttributesEntity> response) {
        this.response = response;
    }
}
