/*
 * Adds to BaseEntity a response object holding a single text field with the charging rules.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;

/**
 * 收费规则结果实体
 */
public class ChargingRulesResult extends BaseEntity {

    private ChargingRulesEntity response;

    public ChargingRulesEntity getResponse() {
        return response;
    }

    public void setResponse(ChargingRulesEntity response) {
        this.response = response;
    }

    /**
     * Non-static inner class; its field is public, so it can also be reached without the accessor.
     */
    public class ChargingRulesEntity {
        public String chargingRules;

        public String getChargingRules() {
            return chargingRules;
        }

        public void setChargingRules(String chargingRules) {
            this.chargingRules = chargingRules;
        }
    }
}
