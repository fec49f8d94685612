/*
 * Holds a reply whose payload sits under the JSON key "MonthInfo" and is read through Gson into a
 * wrapper that carries a list of income entries.
 */
package com.cydeno.cxbang.model.result;

import com.google.gson.annotations.SerializedName;
import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.MyIncomeEntity;

import java.util.List;

/**
 *我的收款返回
 */
public class MyIncomeResult extends BaseEntity {
    public class MonthInfo{
        /**
         * This list has no annotation, so under Gson's default naming it binds to the key
         * "monthInfo" inside the "MonthInfo" object.
         */
        List<MyIncomeEntity> monthInfo;

        public List<MyIncomeEntity> getMonthInfo() {
            return monthInfo;
        }

        public void setMonthInfo(List<MyIncomeEntity> monthInfo) {
            this.monthInfo = monthInfo;
        }
    }
    @SerializedName("MonthInfo")
    private MonthInfo response;

    public MonthInfo getResponse() {
        return response;
    }

    public void setResponse(MonthInfo response) {
        this.response = response;
    }
}
