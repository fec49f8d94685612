/*
 * Wraps the detail reply for one purchase business record and exposes the parsed info entity
 * through the response getter and setter.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.PurchaseBusinessInfoEntity;

public class PurchaseBusinessDetailResult extends BaseEntity {
    private PurchaseBusinessInfoEntity response;

    public PurchaseBusinessInfoEntity getResponse() {
        return response;
    }

    public void setResponse(PurchaseBusinessInfoEntity response) {
        this.response = response;
    }
}
