/*
 * Holds the fields shared by every server reply and exposes them through IEntity. Subclasses add
 * the response part. It is Serializable, so instances can be passed on in that form.
 */
package com.cydeno.cxbang.model;

import java.io.Serializable;

/**
 * 服务器返回的公共部分：{"code", "message", "version", "debug", "token", "response"}，
 * response 由各个子类定义
 */
public class BaseEntity implements IEntity, Serializable {

    private int code;
    /**
     * Unlike the other fields, message is public, so callers can also read or change it directly.
     */
    public String message;
    private String version;
    private String debug;
    private String token;

    public BaseEntity() {
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String getDebug() {
        return debug;
    }

    @Override
    public String getToken() {
        return token;
    }

    /**
     * Puts all five fields into one string, token included, which is useful when logging a reply.
     */
    @Override
    public String toString() {
        return "BaseEntity{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", version='" + version + '\'' +
                ", debug='" + debug + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
