/*
 * Read-only search result: a customer id and that customer's name.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 搜索到的客户
 */
public class SearchCustomerEntity {

    private int customerId;
    private String name;

    public int getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }
}
