/*
 * Read-only pair of a possible follow-up person's id and real name.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 客户的可选跟进人
 */
public class CustomerBelongEntity {

    /**
     * An Integer, so it can be null when the value is absent.
     */
    private Integer belongUserId;
    private String realName;

    public Integer getBelongUserId() {
        return belongUserId;
    }

    public String getRealName() {
        return realName;
    }
}
