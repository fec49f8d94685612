/*
 * Wraps the supply feedback details reply, and the payload is typed as one entity object rather
 * than a Java list.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.SupplyFeedbackDetailsListEntity;

/**
 * 供货反馈详情列表
 */
public class SupplyFeedbackDetailsListResult extends BaseEntity {
    private SupplyFeedbackDetailsListEntity response;

    public SupplyFeedbackDetailsListEntity getResponse() {
        return response;
    }

    public void setResponse(SupplyFeedbackDetailsListEntity response) {
        this.response = response;
    }
}
