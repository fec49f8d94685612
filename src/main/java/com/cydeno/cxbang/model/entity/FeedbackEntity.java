/*
 * Read-only feedback record: who gave it, the market, the time, the quantity and price each with
 * its own unit, the way of sale, a description of disease and a list of name and value attributes.
 */
package com.cydeno.cxbang.model.entity;

import java.util.List;

/**
 * 商机反馈
 */
public class FeedbackEntity {

    private String userName;
    private String marketName;
    private String feedbackTime;
    /**
     * Quantity and price are strings, each with a separate unit string, so any arithmetic needs
     * parsing first.
     */
    private String quantity;
    private String quantityUnit;
    private String price;
    private String priceUnit;
    private String saleStyle;
    private String diseaseDescription;
    private List<FeedbackAttributesEntity> attributes;

    public String getUserName() {
        return userName;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getFeedbackTime() {
        return feedbackTime;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getSaleStyle() {
        return saleStyle;
    }

    public String getDiseaseDescription() {
        return diseaseDescription;
    }

    /**
     * Returns the stored list itself, which is null when no value was set.
     */
    public List<FeedbackAttributesEntity> getAttributes() {
        return attributes;
    }
}
