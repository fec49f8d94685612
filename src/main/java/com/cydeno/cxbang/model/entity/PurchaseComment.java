package com.cydeno.cxbang.model.entity;

/**
 * 采购商机评论，字段与 Comment 相同
 */
public class PurchaseComment extends Comment {
}
