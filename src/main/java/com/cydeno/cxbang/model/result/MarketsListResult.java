/*
 * Adds to BaseEntity a response list of market entries; the getter returns the stored reference,
 * or null if none was set.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.MarketsEntity;

import java.util.List;

/**
 *
 * 新增客户市场列表
 *
 */
public class MarketsListResult extends BaseEntity {

    private List<MarketsEntity> response;

    public List<MarketsEntity> getResponse() {
        return response;
    }

    public void setResponse(List<MarketsEntity> response) {
        this.response = response;
    }
}
