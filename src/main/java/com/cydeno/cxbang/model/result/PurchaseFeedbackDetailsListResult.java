/*
 * Wraps the purchase feedback details reply, and although its name says list, the payload is typed
 * as one entity object, not a Java list.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.PurchaseFeedbackDetailsListEntity;

/**
 * 采购反馈详情列表
 */
public class PurchaseFeedbackDetailsListResult extends BaseEntity {
    private PurchaseFeedbackDetailsListEntity response;

    public PurchaseFeedbackDetailsListEntity getResponse() {
        return response;
    }

    public void setResponse(PurchaseFeedbackDetailsListEntity response) {
        this.response = response;
    }
}
