/*
 * Read-only holder for an end time and the list of purchase feedback details.
 */
package com.cydeno.cxbang.model.entity;

import java.util.List;

/**
 * 采购商机的反馈详情
 */
public class PurchaseFeedbackDetailsListEntity {

    private String endTime;
    /**
     * Returned as stored, so it is null when no value was set.
     */
    private List<PurchaseFeedbackDetails> feedbackDetails;

    public String getEndTime() {
        return endTime;
    }

    public List<PurchaseFeedbackDetails> getFeedbackDetails() {
        return feedbackDetails;
    }
}
