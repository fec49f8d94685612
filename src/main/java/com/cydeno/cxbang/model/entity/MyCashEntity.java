/*
 * Holds a single cash amount that Gson reads from the JSON key "my-cash".
 */
package com.cydeno.cxbang.model.entity;

import com.google.gson.annotations.SerializedName;

public class MyCashEntity {

    /**
     * The hyphenated key is not a legal Java name, so this annotation maps it; a missing key
     * leaves 0.0.
     */
    @SerializedName("my-cash")
    private double my_cash;

    public double getMy_cash() {
        return my_cash;
    }

    public void setMy_cash(double my_cash) {
        this.my_cash = my_cash;
    }


    @Override
    public String toString() {
        return "MyCashEntity{" +
                "my_cash='" + my_cash + '\'' +
                '}';
    }
}
