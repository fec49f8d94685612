/*
 * Adds to BaseEntity a response object that wraps a list of customer-type entries.
 */
package com.cydeno.cxbang.model.result;

import com.google.gson.annotations.SerializedName;
import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.CustomerTypesEntity;

import java.util.List;

/**
 * 客户类型结果实体
 */
public class CustomerTypesResult extends BaseEntity {

    private CustomerTypes response;

    public CustomerTypes getResponse() {
        return response;
    }

    public void setResponse(CustomerTypes response) {
        this.response = response;
    }

    public class CustomerTypes {

        /**
         * Gson fills this list from the hyphenated JSON key customer-types, which cannot be a Java
         * identifier, so the annotation must stay if the field is renamed.
         */
        @SerializedName("customer-types")
        List<CustomerTypesEntity> customerTypes;

        public List<CustomerTypesEntity> getCustomerTypes() {
            return customerTypes;
        }

        public void setCustomerTypes(List<CustomerTypesEntity> customerTypes) {
            this.customerTypes = customerTypes;
        }
    }
}
