/*
 * Wraps the supply business list reply and reuses the purchase business entity type, so supply and
 * purchase lists share one item shape.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;

import java.util.List;

/**
 * 供货业务列表
 */
public class SupplyBusinessListResult extends BaseEntity {
    private List<PurchaseBusinessEntity> response;

    public List<PurchaseBusinessEntity> getResponse() {
        return response;
    }

    public void setResponse(List<PurchaseBusinessEntity> response) {
        this.response = response;
    }
}
