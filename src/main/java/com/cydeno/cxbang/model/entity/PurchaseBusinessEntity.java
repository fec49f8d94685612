/*
 * Adds a purchase item id to the fields inherited from SupplyBusinessEntity.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 商机列表项（采购和供应列表共用），比 SupplyBusinessEntity 多采购商机 id
 */
public class PurchaseBusinessEntity extends SupplyBusinessEntity {

    /**
     * An Integer, so it is null when the value is absent.
     */
    private Integer purchaseBoId;

    public Integer getPurchaseBoId() {
        return purchaseBoId;
    }
}
