/*
 * Adds to BaseEntity a response list of feedback entries; the getter returns the stored reference,
 * or null if none was set.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.FeedbackEntity;

import java.util.List;

/**
 * 反馈结果实体
 */
public class FeedbackResult extends BaseEntity {

    private List<FeedbackEntity> response;

    public List<FeedbackEntity> getResponse() {
        return response;
    }

    public void setResponse(List<FeedbackEntity> response) {
        this.response = response;
    }
}
