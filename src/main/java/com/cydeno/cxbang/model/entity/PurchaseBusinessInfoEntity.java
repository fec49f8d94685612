/*
 * Read-only purchase item detail: the product, price and quantity units with their ids, the place
 * and area, the contact details, and lists of images and comments. Ids are ints, while price and
 * quantity are strings.
 */
package com.cydeno.cxbang.model.entity;

import java.util.List;

/**
 * 采购商机详情
 */
public class PurchaseBusinessInfoEntity {

    private int productModelsId;
    private int productTypesId;
    /**
     * The unit ids are kept alongside the unit label strings below, so a screen can show one and
     * send the other.
     */
    private int priceUnitId;
    private int purchaseNumberUnitId;
    private int userId;
    private String productName;
    private String description;
    private String purchaseTime;
    /**
     * price and purchaseNumber are text and need parsing before any arithmetic.
     */
    private String price;
    private String priceUnit;
    private String purchaseNumber;
    private String purchaseNumberUnit;
    private String purchasePlace;
    private String purchaseArea;
    private String userAddress;
    private String userName;
    private String userPhone;
    private String createTime;
    /**
     * Both lists are returned as they are stored, so each one is null when no value was set and
     * can be changed by a caller.
     */
    private List<PurchaseImgurls> imgurls;
    private List<PurchaseComment> comments;

    public int getProductModelsId() {
        return productModelsId;
    }

    public int getProductTypesId() {
        return productTypesId;
    }

    public int getPriceUnitId() {
        return priceUnitId;
    }

    public int getPurchaseNumberUnitId() {
        return purchaseNumberUnitId;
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

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getPurchaseNumber() {
        return purchaseNumber;
    }

    public String getPurchaseNumberUnit() {
        return purchaseNumberUnit;
    }

    public String getPurchasePlace() {
        return purchasePlace;
    }

    public String getPurchaseArea() {
        return purchaseArea;
    }

    public String getUserAddress() {
        return userAddress;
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

    public List<PurchaseImgurls> getImgurls() {
        return imgurls;
    }

    public List<PurchaseComment> getComments() {
        return comments;
    }
}
