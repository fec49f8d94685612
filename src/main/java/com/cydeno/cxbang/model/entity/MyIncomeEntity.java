/*
 * Read-only one-month income record. The month and the revenue are strings, and the four counts
 * are ints, which read 0 when no value was set.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 我的收入（一个月）
 */
public class MyIncomeEntity {

    private String month;
    private String monthRevenue;
    private int monthGathering;
    private int actualGathering;
    private int incomplete;
    private int wrongGathering;

    public String getMonth() {
        return month;
    }

    public String getMonthRevenue() {
        return monthRevenue;
    }

    public int getMonthGathering() {
        return monthGathering;
    }

    public int getActualGathering() {
        return actualGathering;
    }

    public int getIncomplete() {
        return incomplete;
    }

    public int getWrongGathering() {
        return wrongGathering;
    }
}
