package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;

/**
 * 更新企业信息的时候没有返回值  用基本的返回就行
 *
 */
public class UpdateEnterpriseResult extends BaseEntity {
}
