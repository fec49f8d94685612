/*
 * Read-only profile of a user with position, real name, phone, email and area strings; each is
 * null when never set, and there are no setters to change them.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 用户信息
 */
public class UserInfoEntity {

    private String position;
    private String realName;
    private String phone;
    private String email;
    private String area;

    public String getPosition() {
        return position;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getArea() {
        return area;
    }
}
