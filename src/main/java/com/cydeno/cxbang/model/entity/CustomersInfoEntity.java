/*
 * Read-only pair of a customer id and that customer's model count. Both are ints, so each reads 0
 * when no value was set.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 客户信息
 */
public class CustomersInfoEntity {

    private int customerId;
    private int marjorModelsCount;

    public int getCustomerId() {
        return customerId;
    }

    public int getMarjorModelsCount() {
        return marjorModelsCount;
    }
}
