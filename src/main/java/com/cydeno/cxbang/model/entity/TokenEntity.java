/*
 * Read-only holder of a single token string, which stays null if never set.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 令牌
 */
public class TokenEntity {

    private String token;

    public String getToken() {
        return token;
    }
}
