/*
 * Shows the signed-in user's income broken down by month, with up to five month tabs. initView
 * requests the data, and responseSuccess stores the returned month list and fills in the tab
 * labels plus the first month's figures. Switching tabs redraws the figures from the stored list.
 * That list is the state shared between the network callback and the tab listener, and it stays
 * null until the first successful response.
 */
package com.cydeno.cxbang.activity.main.gathering;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.MyIncomeEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.MyIncomeResult;
import com.cydeno.cxbang.utils.LanuchUtils;

import java.util.List;

/**
 * 我的收入
 */
public class GatheringMyIncomeActivity extends BaseToolbarAct implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.rb_month_one)
    RadioButton mRbMonthOne;
    @Bind(R.id.rb_month_two)
    RadioButton mRbMonthTwo;
    @Bind(R.id.rb_month_three)
    RadioButton mRbMonthThree;
    @Bind(R.id.rb_month_four)
    RadioButton mRbMonthFour;
    @Bind(R.id.rb_month_five)
    RadioButton mRbMonthFive;
    @Bind(R.id.rg_month)
    RadioGroup mRgMonth;
    @Bind(R.id.tv_my_income_month_revenue)
    TextView mTvMyIncomeMonthRevenue;
    @Bind(R.id.tv_my_income_month_gathering)
    TextView mTvMyIncomeMonthGathering;
    @Bind(R.id.tv_my_income_actual_gathering)
    TextView mTvMyIncomeActualGathering;
    @Bind(R.id.tv_my_income_incomplete)
    TextView mTvMyIncomeIncomplete;
    @Bind(R.id.tv_my_income_wrong_gathering)
    TextView mTvMyIncomeWrongGathering;
    @Bind(R.id.btn_my_income_details)
    Button mBtnMyIncomeDetails;

    /**
     * Read once in initView; when it is null, no request is sent and no tab listener is attached,
     * so the screen keeps its layout defaults.
     */
    private UserEntity user = null;
    /**
     * Index i of this list backs the (i+1)th radio button; null means nothing has loaded yet.
     */
    private List<MyIncomeEntity> monthInfoList = null;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gathering_my_income;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("我的收入");
        user = CxbConfiguration.getInstance().getUser();
        if (user != null) {
            // The listener is attached before the request, so tab changes made while loading still
            // reach onCheckedChanged, which ignores them until the list exists.
            mRgMonth.setOnCheckedChangeListener(this);
            DataManager.getInstance().reqMyIncome(user.getDesUserId(), getCallBack());
        }
    }

    @Override
    public void responseSuccess(IEntity entity) {
        super.responseSuccess(entity);
        if (entity instanceof MyIncomeResult) {
            MyIncomeResult.MonthInfo info = ((MyIncomeResult) entity).getResponse();
            // Replaces any earlier list, and the tab labels and body are then rebuilt from the new
            // one.
            monthInfoList = info.getMonthInfo();
            resetData(monthInfoList);
        }
    }

    /**
     * 根据monthList size设置RadioButton的月份文字，并显示第一个月的内容
     *
     * @param monthList
     */
    private void resetData(List<MyIncomeEntity> monthList) {
        if (monthList != null && monthList.size() > 0) {
            if (monthList.size() > 0) {
                // For example, a month value of 3 produces the label "3 月". Only the first entry's
                // figures are drawn here; the other tabs just get labels.
                mRbMonthOne.setText(monthList.get(0).getMonth() + " 月");
                resetBody(monthList.get(0));
            }
            // Entries past the fifth have no button and are never shown, and tabs beyond the list
            // length keep their previous labels.
            if (monthList.size() > 1) {
                mRbMonthTwo.setText(monthList.get(1).getMonth() + " 月");
            }
            if (monthList.size() > 2) {
                mRbMonthThree.setText(monthList.get(2).getMonth() + " 月");
            }
            if (monthList.size() > 3) {
                mRbMonthFour.setText(monthList.get(3).getMonth() + " 月");
            }
            if (monthList.size() > 4) {
                mRbMonthFive.setText(monthList.get(4).getMonth() + " 月");
            }
        }
    }

    /**
     * 根据选择月份刷新内容
     *
     * @param entity
     */
    public void resetBody(MyIncomeEntity entity) {
        // Only the monthly revenue carries the 元 (yuan) suffix; the other four figures are shown
        // as bare numbers via String.valueOf.
        mTvMyIncomeMonthRevenue.setText(entity.getMonthRevenue() + " 元");
        mTvMyIncomeMonthGathering.setText(String.valueOf(entity.getMonthGathering()));
        mTvMyIncomeActualGathering.setText(String.valueOf(entity.getActualGathering()));
        mTvMyIncomeIncomplete.setText(String.valueOf(entity.getIncomplete()));
        mTvMyIncomeWrongGathering.setText(String.valueOf(entity.getWrongGathering()));
    }

    @Override
    public void responseError(int code, String errorMsg) {
        super.responseError(code, errorMsg);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // data not loaded yet
        if (monthInfoList == null) {
            return;
        }
        // Each button id maps to a fixed list index, and the size check makes a tab with no
        // matching month a no-op: with three months loaded, checking the fifth tab leaves the
        // previous month's figures on screen.
        switch (checkedId) {
            case R.id.rb_month_one:
                if (monthInfoList.size() > 0) {
                    resetBody(monthInfoList.get(0));
                }
                break;
            case R.id.rb_month_two:
                if (monthInfoList.size() > 1) {
                    resetBody(monthInfoList.get(1));
                }
                break;
            case R.id.rb_month_three:
                if (monthInfoList.size() > 2) {
                    resetBody(monthInfoList.get(2));
                }
                break;
            case R.id.rb_month_four:
                if (monthInfoList.size() > 3) {
                    resetBody(monthInfoList.get(3));
                }
                break;
            case R.id.rb_month_five:
                if (monthInfoList.size() > 4) {
                    resetBody(monthInfoList.get(4));
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_my_income_details)
    public void onClick() {
        // Opens the details screen, which shows the charging rules.
        LanuchUtils.toAct(this, GatheringMyIncomeDetailsActivity.class, false);
    }
}
