/*
 * Shows the activity_supply_area layout under a market-choosing title; initView and initData add
 * nothing further to the base class.
 */
package com.cydeno.cxbang.activity.main.busines;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;

public class SupplyAreaActivity extends BaseToolbarAct {


    @Override
    public int getLayoutResId() {
        return R.layout.activity_supply_area;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("选择市场");
    }

    @Override
    public void initData() {
        super.initData();
    }


}
