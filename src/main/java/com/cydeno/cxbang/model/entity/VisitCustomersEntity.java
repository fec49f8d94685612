/*
 * Read-only entry holding a customer id and a name; the int id reads as 0 when never set.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 我的回访客户（"visit-customers" 的一项）
 */
public class VisitCustomersEntity {

    private int customerId;
    private String name;

    public int getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }
}
