/*
 * Read-only list item for a customer: the id, the name and the raw type and status values. No
 * display labels are included.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 客户
 */
public class CustomersEntity {

    private int customerId;
    private String name;
    private String type;
    private String status;

    public int getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }
}
