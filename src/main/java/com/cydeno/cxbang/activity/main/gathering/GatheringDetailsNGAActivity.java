/*
 * Shows one task's details and, depending on the task status and the user's role, lets the user
 * enter an extra quantity and price and submit them. initView reads the task id and status from
 * the launching intent, sets the first visibility state with showView, and then requests the
 * details; when they arrive, resetUI fills the labels and the attribute list. The two section
 * buttons set isQuantity or isPrice and call showView again. The save button checks only the
 * sections those flags opened, sends both input texts, and closes with result code 258 on success.
 * The user read once in initView is needed by both requests.
 */
package com.cydeno.cxbang.activity.main.gathering;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.TaskDetailsEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.TaskDetailsRusult;
import com.cydeno.cxbang.utils.DateUtil;
import com.cydeno.cxbang.utils.StringUtils;
import com.cydeno.cxbang.utils.ViewUtils;
import com.cydeno.cxbang.widget.CustomListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: NGA采集任务详情
 */

public class GatheringDetailsNGAActivity extends BaseToolbarAct {

    @Bind(R.id.tv_gathering_detail_name)
    TextView mTvGatheringDetailName;
    @Bind(R.id.tv_gathering_detail_grade)
    TextView mTvGatheringDetailGrade;
    @Bind(R.id.lv_gathering_detail_grade)
    LinearLayout mLvGatheringDetailGrade;
    @Bind(R.id.lv_gathering_detail_arrt)
    CustomListView mLvGatheringDetailArrt;
    @Bind(R.id.tv_gathering_detail_end_time)
    TextView mTvGatheringDetailEndTime;
    @Bind(R.id.tv_gathering_detail_quantity)
    TextView mTvGatheringDetailQuantity;
    @Bind(R.id.tv_gathering_detail_quantity_right)
    TextView mTvGatheringDetailQuantityRight;
    @Bind(R.id.btn_gathering_detail_quantity)
    Button mBtnGatheringDetailQuantity;
    @Bind(R.id.tv_gathering_detail_nm_quantity)
    TextView mTvGatheringDetailNmQuantity;
    @Bind(R.id.ev_gathering_detail_nm_quantity)
    EditText mEvGatheringDetailNmQuantity;
    @Bind(R.id.tv_gathering_detail_nm_quantity_dun)
    TextView mTvGatheringDetailNmQuantityDun;
    @Bind(R.id.ev_gathering_detail_nm_quantity_description)
    EditText mEvGatheringDetailNmQuantityDescription;
    @Bind(R.id.lv_gathering_detail_quantity)
    LinearLayout mLvGatheringDetailQuantity;
    //调价informatoin
    @Bind(R.id.tv_gathering_detail_price)
    TextView mTvGatheringDetailPrice;
    @Bind(R.id.tv_gathering_detail_price_right)
    TextView mTvGatheringDetailPriceRight;
    @Bind(R.id.btn_gathering_detail_price)
    Button mBtnGatheringDetailPrice;
    @Bind(R.id.tv_gathering_detail_nm_price)
    TextView mTvGatheringDetailNmPrice;
    @Bind(R.id.ev_gathering_detail_nm_price)
    EditText mEvGatheringDetailNmPrice;
    @Bind(R.id.tv_gathering_detail_nm_price_yuan)
    TextView mTvGatheringDetailNmPriceYuan;
    @Bind(R.id.ev_gathering_detail_nm_price_description)
    EditText mEvGatheringDetailNmPriceDescription;
    @Bind(R.id.lv_gathering_detail_price)
    LinearLayout mLvGatheringDetailPrice;
    
    @Bind(R.id.tv_gathering_detail_description)
    TextView mTvGatheringDetailDescription;
    @Bind(R.id.btn_gathering_detail_save)
    Button mBtnGatheringDetailSave;

    /**
     * The logged-in user, read once in initView. showView changes nothing while it is null, and
     * both requests take the user id from it.
     */
    private UserEntity user = null;
    /**
     * Set only by a successful reqTaskDetails. resetUI reads it without a check, so resetUI must
     * not run before a response arrives.
     */
    private TaskDetailsEntity taskDetailsEntity = null;
    private List<TaskDetailsEntity.Attributes> attributes = new ArrayList<TaskDetailsEntity.Attributes>();
    private GatheringDetatilsAttrAdapter attrAdapter = null;

    /**
     * Read from the intent extras "taskId" and "taskStatus". A taskStatus of "FGA" switches both
     * showView and resetUI to read-only display.
     */
    private int taskId;
    private String taskStatus;

    /**
     * Each flag becomes true when its button is tapped and is never set back to false in this
     * class. An opened input section therefore stays open, and it is always validated on save.
     */
    private boolean isQuantity = false;
    private boolean isPrice = false;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_gathering_details_nga;
    }

    /**
     * The order matters here. The user and the extras must be read before showView, which branches
     * on both, and the details request goes out last.
     */
    @Override
    public void initView() {
        super.initView();
        user = CxbConfiguration.getInstance().getUser();

        Bundle bundle = getIntent().getExtras();
        taskId = bundle.getInt("taskId");
        taskStatus = bundle.getString("taskStatus");

        showView();
        ViewUtils.setPricePoint(mEvGatheringDetailNmQuantity);
        ViewUtils.setPricePoint(mEvGatheringDetailNmPrice);
        reqTaskDetails();
    }


    /**
     * One handler serves three buttons, chosen by view id. The two section buttons only set a flag
     * and redraw, so no input is read until save.
     */
    @OnClick({R.id.btn_gathering_detail_quantity, R.id.btn_gathering_detail_price, R.id.btn_gathering_detail_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_gathering_detail_quantity:
                isQuantity = true;
                showView();
                break;
            case R.id.btn_gathering_detail_price:
                isPrice = true;
                showView();
                break;

            case R.id.btn_gathering_detail_save:
                reqReplenishPriceTasks();
                break;
        }
    }


    /**
     * Recomputes visibility from taskStatus, the user's role and the two flags. For "FGA", the
     * inputs are replaced by read-only value labels and every button is hidden. For the role
     * "SLM-AUX", both sections and all buttons are hidden. Otherwise each section shows either its
     * open button or its input panel.
     */
    public void showView() {
        if (user != null) {
            if ("FGA".equals(taskStatus)) {
                mBtnGatheringDetailQuantity.setVisibility(View.GONE);
                mBtnGatheringDetailPrice.setVisibility(View.GONE);
                mBtnGatheringDetailSave.setVisibility(View.GONE);

                mLvGatheringDetailQuantity.setVisibility(View.VISIBLE);
                mLvGatheringDetailPrice.setVisibility(View.VISIBLE);

                mTvGatheringDetailNmQuantityDun.setVisibility(View.VISIBLE);
                mTvGatheringDetailNmPriceYuan.setVisibility(View.VISIBLE);
                mEvGatheringDetailNmQuantity.setVisibility(View.GONE);
                mEvGatheringDetailNmQuantityDescription.setVisibility(View.GONE);
                mEvGatheringDetailNmPriceDescription.setVisibility(View.GONE);
                mEvGatheringDetailNmPrice.setVisibility(View.GONE);
            } else if ("SLM-AUX".equals(user.getRole())) {
                mBtnGatheringDetailQuantity.setVisibility(View.GONE);
                mLvGatheringDetailQuantity.setVisibility(View.GONE);
                mBtnGatheringDetailPrice.setVisibility(View.GONE);
                mLvGatheringDetailPrice.setVisibility(View.GONE);
                mBtnGatheringDetailSave.setVisibility(View.GONE);
            } else {
                // In this branch the save button is only ever made visible, never hidden, so
                // before either section opens it keeps the visibility the layout gives it.
                // Example: a quantity tap sets isQuantity, which hides that button and shows its
                // panel and save, while the price button stays visible.
                mTvGatheringDetailQuantityRight.setVisibility(View.GONE);
                mTvGatheringDetailPriceRight.setVisibility(View.GONE);

                if (isQuantity) {
                    mBtnGatheringDetailQuantity.setVisibility(View.GONE);
                    mLvGatheringDetailQuantity.setVisibility(View.VISIBLE);
                    mBtnGatheringDetailSave.setVisibility(View.VISIBLE);
                } else {
                    mBtnGatheringDetailQuantity.setVisibility(View.VISIBLE);
                    mLvGatheringDetailQuantity.setVisibility(View.GONE);
                }
                if (isPrice) {
                    mBtnGatheringDetailPrice.setVisibility(View.GONE);
                    mLvGatheringDetailPrice.setVisibility(View.VISIBLE);
                    mBtnGatheringDetailSave.setVisibility(View.VISIBLE);
                } else {
                    mBtnGatheringDetailPrice.setVisibility(View.VISIBLE);
                    mLvGatheringDetailPrice.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Fills the screen from taskDetailsEntity, so it runs only after reqTaskDetails has stored a
     * response.
     */
    public void resetUI() {
        initTitle(taskDetailsEntity.getName());
        mTvGatheringDetailName.setText(taskDetailsEntity.getName());

        //属性
        List<TaskDetailsEntity.Attributes> attributes = taskDetailsEntity.getAttributes();
        // count ends as the index of the last attribute named "等级". A value of -1 means there was
        // no such attribute.
        int count = -1;
        for (int i = 0; i < attributes.size(); i++) {
            TaskDetailsEntity.Attributes arrt = attributes.get(i);
            if ("等级".equals(arrt.getName())) {
                count = i;
                mLvGatheringDetailGrade.setVisibility(View.VISIBLE);
                // The value must parse as an integer. 1 shows "特", 2 shows "优", and any other
                // number shows "良".
                int grade = Integer.valueOf(arrt.getValue());
                if (grade == 1) {
                    mTvGatheringDetailGrade.setText("特");
                } else if (grade == 2) {
                    mTvGatheringDetailGrade.setText("优");
                } else {
                    mTvGatheringDetailGrade.setText("良");
                }
            }
        }
        // The grade entry is removed after the loop, so the indices stay valid during the scan.
        // Example: [A, 等级=2, B] gives count 1, shows "优", and passes [A, B] to the adapter. Only
        // one entry is removed even when several match.
        if (count >= 0) {
            attributes.remove(count);
        }
        // The adapter gets the local list, which hides the field of the same name inside this
        // method.
        attrAdapter = new GatheringDetatilsAttrAdapter(GatheringDetailsNGAActivity.this, attributes);
        mLvGatheringDetailArrt.setAdapter(attrAdapter);

        //截至时间
        if (DateUtil.isEndTimeOfDay(taskDetailsEntity.getEndTime())) {
            // When DateUtil.isEndTimeOfDay is true, the fixed text replaces the time. Otherwise
            // only the hour and minute of the end time are shown.
            mTvGatheringDetailEndTime.setText("已截止");
        } else {
            mTvGatheringDetailEndTime.setText(DateUtil.getStringByFormat(taskDetailsEntity.getEndTime(), "HH:mm"));
        }
        mTvGatheringDetailQuantity.setText("");
        mTvGatheringDetailPrice.setText("");

        // Only the read-only "FGA" display fills these labels, adding a unit suffix to each stored
        // value. The editable branches leave them as the layout sets them.
        if ("FGA".equals(taskStatus)) {
            mTvGatheringDetailNmQuantityDun.setText(taskDetailsEntity.getNmQuantity() + " 吨");
            mTvGatheringDetailNmPriceYuan.setText(taskDetailsEntity.getNmPrice() + " 元/斤");
        }
        mTvGatheringDetailDescription.setText(StringUtils.isShowContent(taskDetailsEntity.getDescription(), "未填写"));
    }

    /**
     * A response of any type other than TaskDetailsRusult is treated like an error. In that case
     * taskDetailsEntity and the screen stay unchanged.
     */
    public void reqTaskDetails() {
        DataManager.getInstance().reqTaskDetails(user.getDesUserId(), taskId, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                if (entity instanceof TaskDetailsRusult) {
                    TaskDetailsRusult detailsRusult = (TaskDetailsRusult) entity;
                    taskDetailsEntity = detailsRusult.getResponse();
                    resetUI();
                } else {
                    showToast("获取数据失败！");
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                showToast("获取数据失败！");
            }
        });
    }

    /**
     * 请求用户补充调量、补充调价
     */
    public void reqReplenishPriceTasks() {
        // Both texts are read and sent whatever the flags are, but only opened sections are
        // checked, in this order: quantity empty, quantity not positive, price empty, price not
        // positive. Example: quantity "0" with isQuantity set shows the second message and sends
        // nothing. Quantity "2.5" with isPrice unset sends "2.5" and the price field's current
        // text.
        String taskNmQuantity = mEvGatheringDetailNmQuantity.getText().toString();
        String taskNmPrice = mEvGatheringDetailNmPrice.getText().toString();
        if (isQuantity && StringUtils.isEmpty(taskNmQuantity)) {
            showToast("补充调量不能为空！");
        } else if (isQuantity && Double.valueOf(taskNmQuantity) <= 0) {
            showToast("补充调量必需大于0！");
        } else if (isPrice && StringUtils.isEmpty(taskNmPrice)) {
            showToast("补充调价不能为空！");
        } else if (isPrice && Double.valueOf(taskNmPrice) <= 0) {
            showToast("补充调价必需大于0！");
        } else {
            DataManager.getInstance().reqReplenishPriceTasks(user.getDesUserId(), taskId, taskNmQuantity, taskNmPrice, new ICallbackListener() {
                @Override
                public void onSuccess(IEntity entity) {
                    showToast("补充成功！");
                    // The caller receives 258 as the result code with an empty Intent. finish
                    // happens only on success; on error the screen stays open with the inputs
                    // kept.
                    GatheringDetailsNGAActivity.this.setResult(258, new Intent());
                    GatheringDetailsNGAActivity.this.finish();
                }

                @Override
                public void onError(int code, String errorMsg) {
                    showToast("补充失败！");
                }
            });
        }
    }

}
