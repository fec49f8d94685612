package com.cydeno.cxbang.model.entity;

/**
 * 提现账户，字段与 MyChashMentEntity 相同
 */
public class PayCashEntity extends MyChashMentEntity {
}
