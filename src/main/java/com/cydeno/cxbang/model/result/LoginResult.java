/*
 * Login result that extends BaseEntity and carries the logged-in UserEntity in its response field.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.UserEntity;

/**
 * 登录返回
 */
public class LoginResult extends BaseEntity {

    private UserEntity response;

    public UserEntity getResponse() {
        return response;
    }
}
