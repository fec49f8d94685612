/*
 * Read-only enterprise search hit holding a customer id and two names; with no setters or
 * constructor, its fields can be filled only by reflection.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 搜索到的企业
 */
public class SearchEnterpriseEntity {

    private int customerId;
    private String name;
    private String enterpriseName;

    public int getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }
}
