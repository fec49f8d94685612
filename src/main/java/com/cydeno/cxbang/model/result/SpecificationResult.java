/*
 * Wraps the goods type attribute reply as a list in response, where an empty JSON array gives an
 * empty list and a missing key leaves it null.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.GoodsTypesAttributesEntity;

import java.util.List;

public class SpecificationResult extends BaseEntity {
        private List<GoodsTypesAttributesEntity> response;

        public List<GoodsTypesAttributesEntity> getResponse() {
                return response;
        }

        public void setResponse(List<GoodsTypesAttributesEntity> response) {
                this.response = response;
        }
}
