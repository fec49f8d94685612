/*
 * Wraps the reply to saving a quote, parsing the returned entity from the "response" key into one
 * SavePriceTaskEntity.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.SavePriceTaskEntity;

/**
 * 报价的保存返回值
 *
 */
public class SavePriceTaskResult extends BaseEntity {
    private SavePriceTaskEntity response;

    public SavePriceTaskEntity getResponse() {
        return response;
    }

    public void setResponse(SavePriceTaskEntity response) {
        this.response = response;
    }
}
