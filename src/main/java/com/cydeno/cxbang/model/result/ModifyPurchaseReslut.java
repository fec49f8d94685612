/*
 * Adds to BaseEntity a response object carrying one image count, returned after a purchase change.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;

/**
 * Purpose: 修改采购返回参数
 */
public class ModifyPurchaseReslut extends BaseEntity {

    private PurchaseCount response;

    public PurchaseCount getResponse() {
        return response;
    }

    public void setResponse(PurchaseCount response) {
        this.response = response;
    }

    public class PurchaseCount {
        /**
         * Package-private primitive int, so it reads 0 until a value is set.
         */
        int imgCount;

        public int getImgCount() {
            return imgCount;
        }

        public void setImgCount(int imgCount) {
            this.imgCount = imgCount;
        }
    }
}
