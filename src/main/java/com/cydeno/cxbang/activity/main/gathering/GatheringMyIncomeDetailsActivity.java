/*
 * Requests the charging-rules text as soon as the view is set up and shows it in one text view
 * under the title 计费规则 (charging rules). The result arrives through responseSuccess, which ignores
 * any entity that is not a ChargingRulesResult.
 */
package com.cydeno.cxbang.activity.main.gathering;

import android.widget.TextView;

import butterknife.Bind;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.result.ChargingRulesResult;

/**
 * 明细
 */
public class GatheringMyIncomeDetailsActivity extends BaseToolbarAct {
    @Bind(R.id.tv_income_detail)
    TextView mTvIncomeDetail;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gathering_my_income_details;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("计费规则");

        DataManager.getInstance().reqChargingRules(getCallBack());
    }

    @Override
    public void responseSuccess(IEntity entity) {
        super.responseSuccess(entity);
        if (entity instanceof ChargingRulesResult) {
            ChargingRulesResult result = (ChargingRulesResult) entity;
            ChargingRulesResult.ChargingRulesEntity chargingRulesEntity = result.getResponse();
            // Each Chinese full stop becomes a blank line, so "A。B。" displays as A, a blank line,
            // B and another blank line; the stops themselves are removed.
            mTvIncomeDetail.setText(chargingRulesEntity.getChargingRules().replace("。", "\n\n"));
        }
    }

    @Override
    public void responseError(int code, String errorMsg) {
        super.responseError(code, errorMsg);
    }
}
