/*
 * Gson-mapped record of a pay account, a numeric pay id and a pay type, each bound to a hyphenated
 * JSON key.
 */
package com.cydeno.cxbang.model.entity;

import com.google.gson.annotations.SerializedName;

public class MyChashMentEntity {

    @SerializedName("pay-account")
    public String pay_account;

    /**
     * An int, so an absent "pay-id" key reads as 0 rather than null.
     */
    @SerializedName("pay-id")
    public int pay_id;

    @SerializedName("pay-type")
    public String pay_type;


    public String getPay_account() {
        return pay_account;
    }

    public void setPay_account(String pay_account) {
        this.pay_account = pay_account;
    }

    public int getPay_id() {
        return pay_id;
    }

    public void setPay_id(int pay_id) {
        this.pay_id = pay_id;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_type() {
        return pay_type;
    }
}
