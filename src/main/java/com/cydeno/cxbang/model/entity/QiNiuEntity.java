/*
 * Read-only pair of an upload token and the storage domain, both strings.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 七牛上传凭证和空间域名
 */
public class QiNiuEntity {

    private String uptoken;
    private String domain;

    public String getUptoken() {
        return uptoken;
    }

    public String getDomain() {
        return domain;
    }
}
