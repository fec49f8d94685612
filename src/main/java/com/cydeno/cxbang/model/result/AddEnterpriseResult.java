package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;

/**
 *
 * 新增返回信息
 *
 */
public class AddEnterpriseResult extends BaseEntity {

}
