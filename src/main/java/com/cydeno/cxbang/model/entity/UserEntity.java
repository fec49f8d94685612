/*
 * Login user record with an id, desUserId, user name, real name, role, department and contact
 * fields. Unlike the read-only entities beside it, every field here has a public setter, so
 * instances can be built or changed in code.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 登录用户
 */
public class UserEntity {

    /**
     * A primitive long, so an id that was never set reads as 0 rather than null.
     */
    private long id;
    /**
     * A string separate from the numeric id; nothing here links or checks the two fields against
     * each other.
     */
    private String desUserId;
    private String userName;
    private String realName;
    private String role;
    private String department;
    private String phone;
    private String email;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDesUserId() {
        return desUserId;
    }

    public void setDesUserId(String desUserId) {
        this.desUserId = desUserId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
