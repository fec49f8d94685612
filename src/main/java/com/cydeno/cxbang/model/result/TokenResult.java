/*
 * Wraps the login reply, parsing the token payload into response.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.TokenEntity;

/**
 * 登录返回
 */
public class TokenResult  extends BaseEntity{

    private TokenEntity response;

    public TokenEntity getResponse() {
        return response;
    }

    public void setResponse(TokenEntity response) {
        this.response = response;
    }

    /**
     * Appends the payload to the base text, and String.valueOf turns a null response into the text
     * "null" instead of throwing.
     */
    @Override
    public String toString() {
        return super.toString()+String.valueOf(response);
    }
}
