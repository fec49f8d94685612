/*
 * Carries a reply whose payload wraps the list of visit customers, and the Gson annotation maps a
 * hyphenated JSON key that no Java field name can spell.
 */
package com.cydeno.cxbang.model.result;

import com.google.gson.annotations.SerializedName;
import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.VisitCustomersEntity;

import java.util.List;

public class MyVisitCustomerResult extends BaseEntity {
    public class MyVisit{
        /**
         * 我的回访
         */
        @SerializedName("visit-customers")
        List<VisitCustomersEntity> visitCustomers;

        public List<VisitCustomersEntity> getVisitCustomers() {
            return visitCustomers;
        }

        public void setVisitCustomers(List<VisitCustomersEntity> visitCustomers) {
            this.visitCustomers = visitCustomers;
        }
    }
    /**
     * This field has no annotation, so under Gson's default naming the payload must arrive under
     * the key "response", and it stays null when that key is absent.
     */
    private MyVisit response;

    public MyVisit getResponse() {
        return response;
    }

    public void setResponse(MyVisit response) {
        this.response = response;
    }
}
