/*
 * Read-only holder pairing an end time string with a list of feedback detail records; the list is
 * null until set.
 */
package com.cydeno.cxbang.model.entity;

import java.util.List;

/**
 * 供应商机的反馈详情
 */
public class SupplyFeedbackDetailsListEntity {

    private String endTime;
    private List<SupplyFeedbackDetails> feedbackDetails;

    public String getEndTime() {
        return endTime;
    }

    public List<SupplyFeedbackDetails> getFeedbackDetails() {
        return feedbackDetails;
    }
}
