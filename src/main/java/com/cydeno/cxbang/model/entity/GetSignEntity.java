/*
 * Read-only record of today's sign-in: longitude and latitude kept as strings, plus an address.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 今日签到信息
 */
public class GetSignEntity {

    private String longitude;
    private String latitude;
    private String address;

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }
}
