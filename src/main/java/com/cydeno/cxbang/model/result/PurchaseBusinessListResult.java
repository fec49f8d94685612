/*
 * Wraps the purchase business list reply, and response holds the parsed entries in reply order or
 * stays null if the key is absent.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;

import java.util.List;

/**
 * 采购业务列表
 */
public class PurchaseBusinessListResult extends BaseEntity {
    private List<PurchaseBusinessEntity> response;

    public List<PurchaseBusinessEntity> getResponse() {
        return response;
    }

    public void setResponse(List<PurchaseBusinessEntity> response) {
        this.response = response;
    }
}
