/*
 * Read-only pair of an attribute name and its value, both strings.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 属性名和属性值
 */
public class FeedbackAttributesEntity {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
