package com.cydeno.cxbang.model.entity;

/**
 * 客户的可选跟进人
 */
public class CustomerBelongEntity {

    private String realName;

    public String getRealName() {
        return realName;
    }
}
