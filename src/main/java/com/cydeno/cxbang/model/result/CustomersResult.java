package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.CustomersEntity;

import java.util.List;

/**
 * 客户列表结果实体
 */
public class CustomersResult extends BaseEntity {

    /**
     * A wrapper object. The list sits one level down, under "customers".
     */
    private Customers response;

    public Customers getResponse() {
        return response;
    }

    public class Customers {

        List<CustomersEntity> customers;

        public List<CustomersEntity> getCustomers() {
            return customers;
        }
    }
}
