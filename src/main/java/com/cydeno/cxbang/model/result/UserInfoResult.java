/*
 * Wraps a reply whose payload is parsed into a single UserInfoEntity held in response, and a
 * missing payload leaves it null.
 */
package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.entity.UserInfoEntity;

/**
 * 我的页面获取用户数据的返回结果
 * 更新个人信息的返回结果
 *
 */
public class UserInfoResult extends BaseEntity{

    private UserInfoEntity response;

    public UserInfoEntity getResponse() {
        return response;
    }

    public void setResponse(UserInfoEntity response) {
        this.response = response;
    }
}
