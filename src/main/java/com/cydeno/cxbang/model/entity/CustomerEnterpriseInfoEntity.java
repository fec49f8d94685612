/*
 * Read-only holder for a customer's company details: the name, the registration time, a province,
 * city and county address, and the legal person with a phone number. Every field is a string,
 * registration time included, so any date handling is left to the caller.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 客户的企业信息
 */
public class CustomerEnterpriseInfoEntity {

    private String enterpriseName;
    private String registrationTime;
    private String companyDistrictProvince;
    private String companyDistrictMunicipality;
    private String companyDistrictCounty;
    private String address;
    private String legalPerson;
    private String legalPhone;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getRegistrationTime() {
        return registrationTime;
    }

    public String getCompanyDistrictProvince() {
        return companyDistrictProvince;
    }

    public String getCompanyDistrictMunicipality() {
        return companyDistrictMunicipality;
    }

    public String getCompanyDistrictCounty() {
        return companyDistrictCounty;
    }

    public String getAddress() {
        return address;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLegalPhone() {
        return legalPhone;
    }
}
