/*
 * Adds to BaseEntity a response list of goods-model entries; the getter returns the stored
 * reference, or null if none was set.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.GoodsModelsEntity;

import java.util.List;

/**
 * 商品型号返回参数
 */
public class GoodsModelResult extends BaseEntity {

    private List<GoodsModelsEntity> response;

    public List<GoodsModelsEntity> getResponse() {
        return response;
    }

    public void setResponse(List<GoodsModelsEntity> response) {
        this.response = response;
    }
}
