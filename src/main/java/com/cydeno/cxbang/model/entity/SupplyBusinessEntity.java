/*
 * Holds one supply listing as a plain bean: a nullable Long key, integer references, text fields
 * and counters, each read and written through a getter and setter pair. It implements Serializable
 * so an instance can go through Java object serialization; every field is a String or a boxed
 * number, which are themselves serializable. There is no logic, so values are kept exactly as
 * given, including null.
 */
package com.cydeno.cxbang.model.entity;

import java.io.Serializable;

/**
 * 供应商业务实体
 */
public class SupplyBusinessEntity implements Serializable {

    /**
     * Wrapper Long, so the key is null until assigned, unlike a primitive that would default to 0.
     */
    private Long id;
    private Integer supplyBoId;
    private Integer createId;
    private Integer productTypesId;
    private String productName;
    private String description;
    /**
     * Price is held as text, not a number, so no parsing or rounding happens here; its unit sits
     * separately in priceUnitName.
     */
    private String price;
    private String priceUnitName;
    private String productPlace;
    private Integer chatNum;
    /**
     * Creation time is stored as a String; this class checks no format.
     */
    private String createTime;
    /**
     * Integer flag about images; this class gives its values no meaning and accepts null.
     */
    private Integer imgFlag;

    /**
     * No-argument constructor leaves every field null.
     */
    public SupplyBusinessEntity() {
    }

    /**
     * Sets only the key; all other fields stay null.
     */
    public SupplyBusinessEntity(Long id) {
        this.id = id;
    }

    /**
     * Assigns every field in declaration order with no checks, so null arguments pass straight
     * through.
     */
    public SupplyBusinessEntity(Long id, Integer supplyBoId, Integer createId, Integer productTypesId, String productName, String description, String price, String priceUnitName, String productPlace, Integer chatNum, String createTime, Integer imgFlag) {
        this.id = id;
        this.supplyBoId = supplyBoId;
        this.createId = createId;
        this.productTypesId = productTypesId;
        this.productName = productName;
        this.description = description;
        this.price = price;
        this.priceUnitName = priceUnitName;
        this.productPlace = productPlace;
        this.chatNum = chatNum;
        this.createTime = createTime;
        this.imgFlag = imgFlag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSupplyBoId() {
        return supplyBoId;
    }

    public void setSupplyBoId(Integer supplyBoId) {
        this.supplyBoId = supplyBoId;
    }

    public Integer getCreateId() {
        return createId;
    }

    public void setCreateId(Integer createId) {
        this.createId = createId;
    }

    public Integer getProductTypesId() {
        return productTypesId;
    }

    public void setProductTypesId(Integer productTypesId) {
        this.productTypesId = productTypesId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUnitName() {
        return priceUnitName;
    }

    public void setPriceUnitName(String priceUnitName) {
        this.priceUnitName = priceUnitName;
    }

    public String getProductPlace() {
        return productPlace;
    }

    public void setProductPlace(String productPlace) {
        this.productPlace = productPlace;
    }

    public Integer getChatNum() {
        return chatNum;
    }

    public void setChatNum(Integer chatNum) {
        this.chatNum = chatNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getImgFlag() {
        return imgFlag;
    }

    public void setImgFlag(Integer imgFlag) {
        this.imgFlag = imgFlag;
    }
}
