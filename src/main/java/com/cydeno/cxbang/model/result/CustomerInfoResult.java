/*
 * Adds to BaseEntity one customers-info entity as the response; the getter returns null until a
 * value is set.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.CustomersInfoEntity;

/**
 * 客户信息结果类
 */
public class CustomerInfoResult extends BaseEntity{

    private CustomersInfoEntity response;

    public CustomersInfoEntity getResponse() {
        return response;
    }

    public void setResponse(CustomersInfoEntity response) {
        this.response = response;
    }
}
