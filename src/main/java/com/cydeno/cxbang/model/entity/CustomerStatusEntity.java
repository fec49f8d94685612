/*
 * Holds one customer relationship option. value is the raw value, text is the label, and status is
 * a boolean flag. Every field has a setter, so these objects can be changed after they are built.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 客户关系
 */
public class CustomerStatusEntity {

    private String value;
    private String text;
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

    /**
     * The getter is named getStatus and not isStatus, so code that looks up accessors by name must
     * use this name.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
