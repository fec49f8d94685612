/*
 * Read-only customer detail record. It has no setters, so it only carries data. The int fields
 * read 0 when no value was set, and the remaining fields, flags included, are strings, so callers
 * must compare them as text.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 客户详情，enterpriseId 为 0 表示没有企业信息（企业信息页据此进入“添加”）
 */
public class CustomerDetailEntity {

    private int customerId;
    private int enterpriseId;
    /**
     * An int and not a boolean, so callers compare it with numbers.
     */
    private int isComplete;
    /**
     * This field is spelled majorModelsCount here but marjorModelsCount in CustomersInfoEntity.
     */
    private int majorModelsCount;
    private String belongRealName;
    private String name;
    /**
     * type carries the raw value and typeText the label for display.
     */
    private String type;
    private String typeText;
    private String roles;
    /**
     * status and statusText form the same raw value and label pair as type and typeText.
     */
    private String status;
    private String statusText;
    private String cellPhone;
    private String telePhone;
    private String otherPhone;
    private String position;
    /**
     * The native place is kept at province and city level, while the address fields below go down
     * to county level.
     */
    private String nativeDistrictProvince;
    private String nativeDistrictMunicipality;
    private String hobby;
    private String districtProvince;
    private String districtMunicipality;
    private String districtCounty;
    private String marketName;
    private String stallName;
    /**
     * Each of the yes or no fields in this group is a String, not a boolean.
     */
    private String isRefrigeratory;
    private String isRegistered;
    private String isAuthenticated;
    private String protocolNo;
    private String description;

    public int getCustomerId() {
        return customerId;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public int getMajorModelsCount() {
        return majorModelsCount;
    }

    public String getBelongRealName() {
        return belongRealName;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getRoles() {
        return roles;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public String getOtherPhone() {
        return otherPhone;
    }

    public String getPosition() {
        return position;
    }

    public String getNativeDistrictProvince() {
        return nativeDistrictProvince;
    }

    public String getNativeDistrictMunicipality() {
        return nativeDistrictMunicipality;
    }

    public String getHobby() {
        return hobby;
    }

    public String getDistrictProvince() {
        return districtProvince;
    }

    public String getDistrictMunicipality() {
        return districtMunicipality;
    }

    public String getDistrictCounty() {
        return districtCounty;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getStallName() {
        return stallName;
    }

    public String getIsRefrigeratory() {
        return isRefrigeratory;
    }

    public String getIsRegistered() {
        return isRegistered;
    }

    public String getIsAuthenticated() {
        return isAuthenticated;
    }

    public String getProtocolNo() {
        return protocolNo;
    }

    public String getDescription() {
        return description;
    }
}
