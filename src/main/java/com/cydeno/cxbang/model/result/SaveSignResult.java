package com.cydeno.cxbang.model.result;

import com.cydeno.cxbang.model.BaseEntity;

/**
 * 保存签到信息  不用获取返回值
 * 客户签到
 *
 */
public class SaveSignResult extends BaseEntity {
}
