/*
 * Adds to BaseEntity one signature entity as the response; the getter returns null until a value
 * is set.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.GetSignEntity;

/**
 * 获取签名返回参数
 */
public class GetSignResult extends BaseEntity {

    private GetSignEntity response;

    public GetSignEntity getResponse() {
        return response;
    }

    public void setResponse(GetSignEntity response) {
        this.response = response;
    }
}
