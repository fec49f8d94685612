/*
 * Wraps the detail reply for one supply business record, parsing the payload into a
 * SupplyBusinessInfoEntity held in response.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.SupplyBusinessInfoEntity;

public class SupplyBusinessDetailResult extends BaseEntity{
    private SupplyBusinessInfoEntity response;

    public SupplyBusinessInfoEntity getResponse() {
        return response;
    }

    public void setResponse(SupplyBusinessInfoEntity response) {
        this.response = response;
    }
}
