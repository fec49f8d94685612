/*
 * Shows one price-gathering task and lets the user submit a supply quantity, price and note for
 * it. initData reads the task id from the intent extras, hides the inputs and buttons for any role
 * other than SLM-AUX, and requests the task details. responseSuccess stores the returned entity,
 * and resetUI fills the screen from it. Both buttons end in reqSavePriceTask, which checks the
 * inputs and the deadline flag set by resetUI. It then either closes with result code 258 or, for
 * save-and-next, replaces taskId and repeats the detail request so the same screen is refilled.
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
import com.cydeno.cxbang.model.entity.SavePriceTaskEntity;
import com.cydeno.cxbang.model.entity.TaskDetailsEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.SavePriceTaskResult;
import com.cydeno.cxbang.model.result.TaskDetailsRusult;
import com.cydeno.cxbang.utils.DateUtil;
import com.cydeno.cxbang.utils.StringUtils;
import com.cydeno.cxbang.utils.ViewUtils;
import com.cydeno.cxbang.widget.CustomListView;

import java.util.List;

/**
 * 采价提交
 *
 */
public class GatheringDetailsWGAActivity extends BaseToolbarAct {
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
    @Bind(R.id.ev_gathering_detail_quantity)
    EditText mEvGatheringDetailQuantity;
    @Bind(R.id.tv_gathering_detail_quantity)
    TextView mTvGatheringDetailQuantity;
    @Bind(R.id.ev_gathering_detail_price)
    EditText mEvGatheringDetailPrice;
    @Bind(R.id.tv_gathering_detail_price)
    TextView mTvGatheringDetailPrice;
    @Bind(R.id.ev_gathering_detail_description)
    EditText mEvGatheringDetailDescription;
    @Bind(R.id.btn_gathering_detail_save)
    Button mBtnGatheringDetailSave;
    @Bind(R.id.btn_gathering_detail_save_next)
    Button mBtnGatheringDetailSaveNext;
    /**
     * Logged-in user from CxbConfiguration; its getDesUserId value goes with every request, and
     * its role decides whether editing is shown.
     */
    private UserEntity user = null;
    /**
     * Latest details response, null until the first responseSuccess; resetUI reads it without a
     * check, so resetUI must only run after it is set.
     */
    private TaskDetailsEntity taskDetailsEntity = null;
    private GatheringDetatilsAttrAdapter attrAdapter = null;
    /**
     * Id of the task on screen; it starts from the extras and is overwritten with the next task id
     * after a save-and-next.
     */
    private int taskId;
    private String taskStatus;
    /**
     * Set by resetUI from the end time; while true, reqSavePriceTask refuses to submit.
     */
    private boolean isTimeOut = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gathering_details_wga;
    }

    @Override
    public void initTitle(String title) {
        super.initTitle(title);
    }

    @Override
    public void initData() {
        super.initData();
        initTitle("");
        user = CxbConfiguration.getInstance().getUser();
        Bundle bundle = getIntent().getExtras();
        taskId = bundle.getInt("taskId");
        taskStatus = bundle.getString("taskStatus");
        // Both numeric inputs are configured by ViewUtils.setPricePoint before any text is
        // entered.
        ViewUtils.setPricePoint(mEvGatheringDetailQuantity);
        ViewUtils.setPricePoint(mEvGatheringDetailPrice);
        // Only the SLM-AUX role may submit; for everyone else the three inputs and both buttons
        // are hidden. The quantity and price TextViews stay visible.
        if (!"SLM-AUX".equals(user.getRole())) {
            mEvGatheringDetailQuantity.setVisibility(View.GONE);
            mEvGatheringDetailPrice.setVisibility(View.GONE);
            mEvGatheringDetailDescription.setVisibility(View.GONE);
            mBtnGatheringDetailSave.setVisibility(View.GONE);
            mBtnGatheringDetailSaveNext.setVisibility(View.GONE);
        }
        // The result arrives through getCallBack in responseSuccess or responseError.
        DataManager.getInstance().reqTaskDetails(user.getDesUserId(), taskId, getCallBack());
    }

    @Override
    public void responseSuccess(IEntity entity) {
        super.responseSuccess(entity);
        // Only detail results refill the screen; other entity types reaching this callback go to
        // the base class only.
        if (entity instanceof TaskDetailsRusult) {
            TaskDetailsRusult rusult = (TaskDetailsRusult) entity;
            taskDetailsEntity = rusult.getResponse();
            resetUI();
        }
    }

    @Override
    public void responseError(int code, String errorMsg) {
        super.responseError(code, errorMsg);
    }

    /**
     * 重新加载UI
     */
    public void resetUI() {
        // The task name serves as both the toolbar title and the name field.
        initTitle(taskDetailsEntity.getName());
        mTvGatheringDetailName.setText(taskDetailsEntity.getName());
        List<TaskDetailsEntity.Attributes> attributes = taskDetailsEntity.getAttributes();
        // count holds the index of the grade attribute, or -1 when there is none; if several
        // match, the last one sets the label and is the only one removed.
        int count = -1;
        // The grade row starts hidden on each reload, so a following task without a grade does not
        // show the previous grade.
        mLvGatheringDetailGrade.setVisibility(View.GONE);
        for (int i = 0; i < attributes.size(); i++) {
            TaskDetailsEntity.Attributes arrt = attributes.get(i);
            if ("等级".equals(arrt.getName())) {
                count = i;
                mLvGatheringDetailGrade.setVisibility(View.VISIBLE);
                // 分等级显示
                int grade = Integer.valueOf(arrt.getValue());
                // Value 1 shows 特, 2 shows 优, and any other number, such as 3 or 0, shows 良.
                if (grade == 1) {
                    mTvGatheringDetailGrade.setText("特");
                } else if (grade == 2) {
                    mTvGatheringDetailGrade.setText("优");
                } else {
                    mTvGatheringDetailGrade.setText("良");
                }
            }
        }
        // 去掉等级属性
        if (count >= 0) {
            // Removal waits until after the loop so indices do not shift during iteration; the
            // adapter then gets the attributes without the grade entry.
            attributes.remove(count);
        }
        attrAdapter = new GatheringDetatilsAttrAdapter(this, attributes);
        mLvGatheringDetailArrt.setAdapter(attrAdapter);
        // 设置结束时间
        if (DateUtil.isEndTimeOfDay(taskDetailsEntity.getEndTime())) {
            // When DateUtil.isEndTimeOfDay returns true for the end time, the label reads 已截止 and
            // submissions are blocked.
            mTvGatheringDetailEndTime.setText("已截止");
            isTimeOut = true;
        } else {
            // Otherwise only the hour and minute of the end time are shown, for example 17:30.
            mTvGatheringDetailEndTime.setText(DateUtil.getStringByFormat(taskDetailsEntity.getEndTime(), "HH:mm"));
            isTimeOut = false;
        }
        // Inputs are cleared so values typed for one task are not submitted for the next task
        // loaded by save-and-next.
        mEvGatheringDetailQuantity.setText("");
        mEvGatheringDetailPrice.setText("");
        mEvGatheringDetailDescription.setText("");
    }

    /**
     * 提交采集任务到服务器
     *
     * @param isNext 是否获取下一个任务详情
     */
    public void reqSavePriceTask(final boolean isNext) {
        // The typed strings are sent as they are; Double.valueOf is used only to check them.
        String quantity = mEvGatheringDetailQuantity.getText().toString();
        String price = mEvGatheringDetailPrice.getText().toString();
        String description = mEvGatheringDetailDescription.getText().toString();
        // Checks run in order and stop at the first failure: empty quantity or price, quantity not
        // above zero, price not above zero, then the deadline. For example, quantity 5 with price
        // 0 shows the price message. The description may be empty.
        if (StringUtils.isEmpty(quantity) || StringUtils.isEmpty(price)) {
            showToast("供货量或价格为空！");
            return;
        } else if (Double.valueOf(quantity) <= 0) {
            showToast("供货量必须大于0！");
            return;
        } else if (Double.valueOf(price) <= 0) {
            showToast("价格必须大于0！");
            return;
        } else if (isTimeOut) {
            showToast("提交已截止！");
            return;
        }
        // Submission uses its own listener rather than getCallBack, so the save result does not
        // pass through responseSuccess.
        DataManager.getInstance().reqSavePriceTask(user.getDesUserId(), taskId, quantity, price, description, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                // A plain save closes the screen with result code 258 whatever the response holds.
                if (!isNext) {
                    showToast("保存采价成功！");
                    setResult(258, new Intent());
                    finish();
                } else {
                    if (entity instanceof SavePriceTaskResult) {
                        SavePriceTaskResult result = (SavePriceTaskResult) entity;
                        if (null != result.getResponse()) {
                            SavePriceTaskEntity savePriceTaskEntity = result.getResponse();
                            // taskId is replaced before the check, so a next id of 7 loads task 7,
                            // while 0 or less ends the run with result 258.
                            taskId = savePriceTaskEntity.getNextTaskId();
                            if (taskId > 0) {
                                showToast("保存采价成功！");
                                // 加载下一个任务详情数据
                                DataManager.getInstance().reqTaskDetails(user.getDesUserId(), taskId, getCallBack());
                            } else {
                                showToast("保存采价全部完成,");
                                setResult(258, new Intent());
                                finish();
                            }
                        } else {
                            // A save-and-next response with no body also closes with result 258,
                            // without a toast.
                            setResult(258, new Intent());
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // The screen stays open with the typed values, so the user can submit again.
                showToast("保存采价失败！");

            }
        });

    }

    /**
     * The clicked view's id chooses between saving then closing, and saving then loading the next
     * task.
     */
    @OnClick({R.id.btn_gathering_detail_save, R.id.btn_gathering_detail_save_next})
    public void onClick(View view) {
        switch (view.getId()) {
            // 去采价提交
            case R.id.btn_gathering_detail_save:
                reqSavePriceTask(false);
                break;
            case R.id.btn_gathering_detail_save_next:
                reqSavePriceTask(true);
                break;
            default:
                break;
        }
    }
}
