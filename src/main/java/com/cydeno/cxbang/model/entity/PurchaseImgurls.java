package com.cydeno.cxbang.model.entity;

/**
 * 采购商机图片，同 SupplyImgurls（只用到 imgUrl）
 */
public class PurchaseImgurls extends SupplyImgurls {
}
