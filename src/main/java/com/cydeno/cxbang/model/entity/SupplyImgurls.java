/*
 * Read-only pair of an image id and an image URL, both strings, with no setters.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 商机图片
 */
public class SupplyImgurls {

    private String imgId;
    private String imgUrl;

    public String getImgId() {
        return imgId;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
