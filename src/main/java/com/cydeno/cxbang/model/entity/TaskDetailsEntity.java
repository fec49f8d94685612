/*
 * Read-only detail of one quotation task: name, end time, description, price and quantity strings,
 * the nm-prefixed strings with their descriptions, and a list of attributes.
 */
package com.cydeno.cxbang.model.entity;

import java.util.List;

/**
 * 报价任务详情
 */
public class TaskDetailsEntity {

    private String name;
    private String endTime;
    private String description;
    private String price;
    private String quantity;
    private String nmPrice;
    private String nmQuantity;
    private String nmPriceDescription;
    private String nmQuantityDescription;
    /**
     * Null, not empty, when the field was never set.
     */
    private List<Attributes> attributes;

    public String getName() {
        return name;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getNmPrice() {
        return nmPrice;
    }

    public String getNmQuantity() {
        return nmQuantity;
    }

    public String getNmPriceDescription() {
        return nmPriceDescription;
    }

    public String getNmQuantityDescription() {
        return nmQuantityDescription;
    }

    /**
     * The elements are the nested Attributes type, which adds no members to
     * FeedbackAttributesEntity and only gives task attributes their own type name.
     */
    public List<Attributes> getAttributes() {
        return attributes;
    }

    /**
     * 任务商品的属性，与反馈属性同为 {name, value}
     */
    public static class Attributes extends FeedbackAttributesEntity {
    }
}
