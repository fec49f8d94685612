/*
 * Adds to BaseEntity one encashment entity as the response, stored and returned as the same
 * reference, and null until set.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.MyEncashMentEntity;

/**
 * Purpose:我的提现
 */
public class MyEnchashMentResult extends BaseEntity{

    private MyEncashMentEntity response;

    public MyEncashMentEntity getResponse() {
        return response;
    }

    public void setResponse(MyEncashMentEntity response) {
        this.response = response;
    }
}
