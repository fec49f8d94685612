/*
 * Adds to BaseEntity a response object carrying one image count, returned after a supply change.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;

/**
 * Purpose:修改供应返回参数
 */
public class ModifySupplyReslut extends BaseEntity{

    private SupplyCount response;

    public SupplyCount getResponse() {
        return response;
    }

    public void setResponse(SupplyCount response) {
        this.response = response;
    }

    public class SupplyCount {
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
