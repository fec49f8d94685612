package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;

/**
 * 修改密码返回参数
 */
public class ChangePasswordResult extends BaseEntity{

}
