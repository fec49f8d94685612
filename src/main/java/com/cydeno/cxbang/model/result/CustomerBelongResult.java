/*
 * Adds to BaseEntity a response list of customer-belong entries; the setter stores the given
 * reference and the getter returns it, null if never set.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.CustomerBelongEntity;

import java.util.List;

/**
 *
 * 登陆用户的客户信息企业列表
 *
 */
public class CustomerBelongResult extends BaseEntity {

    private List<CustomerBelongEntity> response;

    public List<CustomerBelongEntity> getResponse() {
        return response;
    }

    public void setResponse(List<CustomerBelongEntity> response) {
        this.response = response;
    }
}
