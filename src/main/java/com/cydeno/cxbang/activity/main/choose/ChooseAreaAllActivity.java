/*
 * Lets the user mark areas from a list passed in the starting intent under "areaAll", then returns
 * that list as the result. initView builds the adapter over the list that obtainParam read, so
 * areaRoot must already be set when initView runs. The adapter flips status flags in that same
 * list. The right title button puts the list under CHOOSE_AREA_ALL and finishes with RESULT_OK.
 */
package com.cydeno.cxbang.activity.main.choose;

import android.content.Intent;
import android.widget.ListView;

import butterknife.Bind;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.common.AreaJsonObject;
import com.cydeno.cxbang.model.IEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选全部地区界面
 * 需要传递地区列表
 * 返回带选择状态(status)的地区列表
 */

public class ChooseAreaAllActivity extends BaseToolbarAct {
    /**
     * The caller reads the returned area list from the result intent under this key.
     */
    public static final String CHOOSE_AREA_ALL = "choose_area_all";
    @Bind(R.id.lv_market_all)
    ListView mLvMarketAll;
    private List<AreaJsonObject> areaRoot;
    private AreaAllAdapter mAreaAllAdapter = null;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_market_all;
    }

    @Override
    public void obtainParam(Intent intent) {
        super.obtainParam(intent);
        // The intent must carry extras, or getExtras returns null and this call fails. The cast is
        // unchecked, so the list must hold AreaJsonObject items.
        areaRoot = (List<AreaJsonObject>) intent.getExtras().getSerializable("areaAll");
    }

    @Override
    public void initView() {
        super.initView();
        initTitle(true, "筛选", "完成");
        mAreaAllAdapter = new AreaAllAdapter(this, areaRoot);
        mLvMarketAll.setAdapter(mAreaAllAdapter);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initTitleListenr(int menuId) {
        super.initTitleListenr(menuId);
        switch (menuId) {
            case R.id.tv_title_right://完成
                List<AreaJsonObject> areaJsonObjects = mAreaAllAdapter.getCheckMarketEntitis();
                Intent intent = new Intent();
                // The cast selects the Serializable overload of putExtra, and it fails unless the
                // list's runtime class is serializable.
                intent.putExtra(CHOOSE_AREA_ALL, (Serializable) areaJsonObjects);
                this.setResult(RESULT_OK, intent);
                ChooseAreaAllActivity.this.finish();
                break;
        }
    }

    @Override
    public void responseSuccess(IEntity iEntity) {
        super.responseSuccess(iEntity);
    }

    @Override
    public void responseError(int requestCode, String errorMsg) {
        super.responseError(requestCode, errorMsg);
    }
}
