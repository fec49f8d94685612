/*
 * Shows a fixed explanation screen titled "网络无法连接" from its layout resource; the data load and
 * title-listener steps only pass through to BaseToolbarAct.
 */
package com.cydeno.cxbang.activity.main.my;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;

/**
 * 网络说明
 */
public class NetworkIntroduceActivity extends BaseToolbarAct {


    @Override
    public int getLayoutResId() {
        return R.layout.activity_network_introduce;
    }

    @Override
    public void initView() {
        initTitle("网络无法连接");
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initTitleListenr(int code) {
        super.initTitleListenr(code);
    }
}
