/*
 * Read-only detail record of one supply listing: product, price and supply quantity with their
 * units, supply time and area, supplier contact, creation time, and image and comment lists. Every
 * field is private with a getter only, so values can come in only by reflection. A field that is
 * never set stays at its default of 0 or null.
 */
package com.cydeno.cxbang.model.entity;

import java.util.List;

/**
 * 供应商机详情
 */
public class SupplyBusinessInfoEntity {

    private int productModelsId;
    private int productTypesId;
    private int priceUnitId;
    private int supplyNumberUnitId;
    private int userId;
    private String productName;
    private String description;
    /**
     * Price, quantity and the times are strings, so callers must parse them before doing
     * arithmetic or date comparisons.
     */
    private String price;
    private String priceUnit;
    private String supplyNumber;
    private String supplyNumberUnit;
    private String supplyTime;
    private String supplyArea;
    private String userName;
    private String userPhone;
    private String createTime;
    /**
     * Both lists are null, not empty, when never set, so check them before iterating.
     */
    private List<SupplyImgurls> imgurls;
    private List<Comment> comments;

    public int getProductModelsId() {
        return productModelsId;
    }

    public int getProductTypesId() {
        return productTypesId;
    }

    public int getPriceUnitId() {
        return priceUnitId;
    }

    public int getSupplyNumberUnitId() {
        return supplyNumberUnitId;
    }

    public int getUserId() {
        return userId;
    }

    public String getProductName() {
        return productName;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getSupplyNumber() {
        return supplyNumber;
    }

    public String getSupplyNumberUnit() {
        return supplyNumberUnit;
    }

    public String getSupplyTime() {
        return supplyTime;
    }

    public String getSupplyArea() {
        return supplyArea;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<SupplyImgurls> getImgurls() {
        return imgurls;
    }

    public List<Comment> getComments() {
        return comments;
    }
}
