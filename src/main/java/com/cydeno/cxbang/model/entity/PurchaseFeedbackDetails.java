/*
 * Adds a province string to the fields of SupplyFeedbackDetails.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 采购商机的反馈详情，同 SupplyFeedbackDetails，按省份而不是市场
 */
public class PurchaseFeedbackDetails extends SupplyFeedbackDetails {

    private String province;

    public String getProvince() {
        return province;
    }
}
