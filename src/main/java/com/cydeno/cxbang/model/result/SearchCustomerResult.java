/*
 * Holds a search reply whose payload splits matches into two lists, customers and enterprises,
 * inside one nested object. Callers read getResponse() first and then each list, so the payload
 * and either list may each be null when the reply leaves them out.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.SearchCustomerEntity;
import com.cydeno.cxbang.model.entity.SearchEnterpriseEntity;

import java.util.List;

/**
 * 查询客户的返回
 *
 */
public class SearchCustomerResult  extends BaseEntity{

    private SearchCust response;


    public class  SearchCust{
        private List<SearchCustomerEntity> customers;
        /**
         * This list is filled separately from customers, so a reply can carry enterprise matches
         * with no customer matches, or the other way round.
         */
        private List<SearchEnterpriseEntity> enterprises;
        public SearchCust(){
        }

        public List<SearchCustomerEntity> getCustomers() {
            return customers;
        }

        public void setCustomers(List<SearchCustomerEntity> customers) {
            this.customers = customers;
        }

        public List<SearchEnterpriseEntity> getEnterprises() {
            return enterprises;
        }

        public void setEnterprises(List<SearchEnterpriseEntity> enterprises) {
            this.enterprises = enterprises;
        }
}

    public SearchCust getResponse() {
        return response;
    }

    public void setResponse(SearchCust response) {
        this.response = response;
    }
}
