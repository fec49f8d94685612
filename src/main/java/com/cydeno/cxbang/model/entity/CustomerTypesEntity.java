/*
 * Holds one customer type option, in the same shape as CustomerStatusEntity plus parentId. Under
 * the rule above, a group has a null parentId, and each child's parentId points to a group's
 * value.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 客户类型，parentId 为空的是分组
 */
public class CustomerTypesEntity {

    private String value;
    private String text;
    /**
     * Kept as a String, so it matches a group's value only when compared as text.
     */
    private String parentId;
    private boolean status;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Like the other fields it has a setter, so the flag can be changed after loading.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
