/*
 * Adds to BaseEntity a single cash entity as the response; the nested MonthInfo type separately
 * wraps a list of the same entity type.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.MyCashEntity;

import java.util.List;

/**
 * Purpose: 我的提现
 */
public class MyCashResult extends BaseEntity {

    private MyCashEntity response;

    public MyCashEntity getResponse() {
        return response;
    }

    public void setResponse(MyCashEntity response) {
        this.response = response;
    }

    /**
     * Non-static inner class holding a list of MyCashEntity; the response field above holds one
     * entity, not this wrapper.
     */
    public class MonthInfo {
        List<MyCashEntity> monthInfo;

        public List<MyCashEntity> getMonthInfo() {
            return monthInfo;
        }

        public void setMonthInfo(List<MyCashEntity> monthInfo) {
            this.monthInfo = monthInfo;
        }
    }
}
