/*
 * Adds to BaseEntity the enterprise information of a customer as the response; the getter returns
 * null until a value is set.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.CustomerEnterpriseInfoEntity;

public class CustomerEnterpriseResult extends BaseEntity{

    private CustomerEnterpriseInfoEntity response;

    public CustomerEnterpriseInfoEntity getResponse() {
        return response;
    }

    public void setResponse(CustomerEnterpriseInfoEntity response) {
        this.response = response;
    }
}
