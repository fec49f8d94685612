/*
 * Adds to BaseEntity a response object that wraps a list of customer-status entries.
 */
package com.cydeno.cxbang.model.result;

import com.google.gson.annotations.SerializedName;
import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.CustomerStatusEntity;

import java.util.List;

/**
 * 客户关系结果实体
 */
public class CustomerStatusResult extends BaseEntity {

    private CustomerStatus response;

    public CustomerStatus getResponse() {
        return response;
    }

    public void setResponse(CustomerStatus response) {
        this.response = response;
    }

    public class CustomerStatus {
        /**
         * Gson reads this list from the JSON key customer-statuses, whose hyphen cannot appear in
         * a Java field name; the accessors are named getCustomerStatus and setCustomerStatus.
         */
        @SerializedName("customer-statuses")
        List<CustomerStatusEntity> customerStatuses;

        public List<CustomerStatusEntity> getCustomerStatus() {
            return customerStatuses;
        }

        public void setCustomerStatus(List<CustomerStatusEntity> customerStatuses) {
            this.customerStatuses = customerStatuses;
        }
    }
}
