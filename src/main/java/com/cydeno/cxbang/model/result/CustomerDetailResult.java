/*
 * Adds to BaseEntity one customer-detail entity as the response; the getter returns null until a
 * value is set.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.CustomerDetailEntity;

/**
 * 客户信息详情结果类
 */
public class CustomerDetailResult extends BaseEntity{

    private CustomerDetailEntity response;

    public CustomerDetailEntity getResponse() {
        return response;
    }

    public void setResponse(CustomerDetailEntity response) {
        this.response = response;
    }
}
