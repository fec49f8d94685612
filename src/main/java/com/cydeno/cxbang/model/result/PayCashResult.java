/*
 * Carries a reply whose payload is read into a single pay-cash entity, which is held in response.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.PayCashEntity;

import java.util.List;

public class PayCashResult extends BaseEntity{
    public class MonthInfo{
        List<PayCashEntity> monthInfo;

        public List<PayCashEntity> getMonthInfo() {
            return monthInfo;
        }

        public void setMonthInfo(List<PayCashEntity> monthInfo) {
            this.monthInfo = monthInfo;
        }
    }

    /**
     * This is typed as one entity, so the JSON under "response" must be an object, and Gson
     * parsing fails if an array arrives there.
     */
    private PayCashEntity response;

    public PayCashEntity getResponse() {
        return response;
    }

    public void setResponse(PayCashEntity response) {
        this.response = response;
    }
}
