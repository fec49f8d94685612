/*
 * Serializable market record whose fields all have setters. Every field is boxed, so each one can
 * be null.
 */
package com.cydeno.cxbang.model.entity;

import java.io.Serializable;

/**
 * 市场
 */
public class MarketsEntity implements Serializable {

    private Integer marketId;
    private String marketName;
    private Boolean status;

    public Integer getMarketId() {
        return marketId;
    }

    public void setMarketId(Integer marketId) {
        this.marketId = marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public Boolean getStatus() {
        return status;
    }

    /**
     * A null status is kept as given; callers must check for null before unboxing.
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }
}
