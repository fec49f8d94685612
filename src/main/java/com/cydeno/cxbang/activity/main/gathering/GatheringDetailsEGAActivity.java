/*
 * Shows the details of one gathering task. initView reads the current user and the task id from
 * the launching intent, then requests the task from DataManager. When the request returns a
 * TaskDetailsRusult, its entity is stored and resetUI fills the title, a grade badge, an attribute
 * list and the quantity, price, end-time and description fields. Any other result, or an error,
 * only shows a toast. The grade is taken out of the attribute list, so the list shows only the
 * remaining attributes.
 */
package com.cydeno.cxbang.activity.main.gathering;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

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
import com.cydeno.cxbang.widget.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class GatheringDetailsEGAActivity extends BaseToolbarAct {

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
    @Bind(R.id.tv_gathering_detail_nm_quantity)
    TextView mTvGatheringDetailNmQuantity;
    @Bind(R.id.tv_gathering_detail_nm_quantity_description)
    TextView mTvGatheringDetailNmQuantityDescription;
    @Bind(R.id.tv_gathering_detail_price)
    TextView mTvGatheringDetailPrice;
    @Bind(R.id.tv_gathering_detail_nm_price)
    TextView mTvGatheringDetailNmPrice;
    @Bind(R.id.tv_gathering_detail_nm_price_description)
    TextView mTvGatheringDetailNmPriceDescription;
    @Bind(R.id.tv_gathering_detail_description)
    TextView mTvGatheringDetailDescription;

    private UserEntity user = null;
    private int taskId;
    private String taskStatus;
    private TaskDetailsEntity taskDetailsEntity = null;
    List<TaskDetailsEntity.Attributes> attributes = new ArrayList<TaskDetailsEntity.Attributes>();
    private GatheringDetatilsAttrAdapter attrAdapter = null;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gathering_details_ega;
    }

    @Override
    public void initView() {
        super.initView();
        // user must be set before reqTaskDetails runs, because it sends user.getDesUserId() with
        // the request.
        user = CxbConfiguration.getInstance().getUser();
        Bundle bundle = getIntent().getExtras();
        // taskId falls back to 0 when the intent carries no "taskId" int, since Bundle.getInt
        // defaults to 0.
        taskId = bundle.getInt("taskId");
        taskStatus = bundle.getString("taskStatus");
        reqTaskDetails();
    }

    /**
     * Must run only after taskDetailsEntity is set, which is why it is called from onSuccess and
     * not from initView.
     */
    public void resetUI() {

        initTitle(taskDetailsEntity.getName());
        mTvGatheringDetailName.setText(taskDetailsEntity.getName());

        List<TaskDetailsEntity.Attributes> attributes = taskDetailsEntity.getAttributes();

        // count holds the index of the attribute named "等级", or stays -1 when there is none; in
        // that case the grade row keeps the visibility its layout gives it.
        int count = -1;
        for (int i = 0; i < attributes.size(); i++) {
            TaskDetailsEntity.Attributes arrt = attributes.get(i);
            if ("等级".equals(arrt.getName())) {
                count = i;
                mLvGatheringDetailGrade.setVisibility(View.VISIBLE);
                // A grade value of "1" shows "特", "2" shows "优", and any other number shows "良".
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

        // Removing after the loop keeps the loop's indexes valid; for example, with the grade at
        // index 2 of five attributes, the adapter gets the other four.
        if (count >= 0) {
            attributes.remove(count);
        }

        attrAdapter = new GatheringDetatilsAttrAdapter(this, attributes);
        mLvGatheringDetailArrt.setAdapter(attrAdapter);

        // When DateUtil.isEndTimeOfDay returns true the field shows "已截止"; otherwise it shows only
        // the hour and minute of the end time, such as "14:30".
        if (DateUtil.isEndTimeOfDay(taskDetailsEntity.getEndTime())) {
            mTvGatheringDetailEndTime.setText("已截止");
        } else {
            mTvGatheringDetailEndTime.setText(DateUtil.getStringByFormat(taskDetailsEntity.getEndTime(), "HH:mm"));
        }

        // A unit is appended only to a non-empty value, so "12" becomes "12 吨" and a missing value
        // stays blank instead of showing a bare unit; the price fields use "元/斤".
        mTvGatheringDetailQuantity.setText(StringUtils.isEmpty(taskDetailsEntity.getQuantity())?"":taskDetailsEntity.getQuantity() + " 吨");
        mTvGatheringDetailNmQuantity.setText(StringUtils.isEmpty(taskDetailsEntity.getNmQuantity())?"":taskDetailsEntity.getNmQuantity() + " 吨");
        mTvGatheringDetailNmQuantityDescription.setText(StringUtils.isEmpty(taskDetailsEntity.getNmQuantityDescription())?"":taskDetailsEntity.getNmQuantityDescription());
        mTvGatheringDetailPrice.setText(StringUtils.isEmpty(taskDetailsEntity.getPrice())?"":taskDetailsEntity.getPrice() + " 元/斤");
        mTvGatheringDetailNmPrice.setText(StringUtils.isEmpty(taskDetailsEntity.getNmPrice())?"":taskDetailsEntity.getNmPrice() + " 元/斤");
        mTvGatheringDetailNmPriceDescription.setText(StringUtils.isEmpty(taskDetailsEntity.getNmPriceDescription())?"":taskDetailsEntity.getNmPriceDescription());
        mTvGatheringDetailDescription.setText(StringUtils.isEmpty(taskDetailsEntity.getDescription())?"":taskDetailsEntity.getDescription());
    }

    /**
     * 获取任务详情
     */
    public void reqTaskDetails() {

        // A wrong result type and an error both end in the same toast and leave the screen
        // unfilled; only a TaskDetailsRusult reaches resetUI.
        DataManager.getInstance().reqTaskDetails(user.getDesUserId(), taskId, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                if (entity instanceof TaskDetailsRusult) {
                    TaskDetailsRusult rusult = (TaskDetailsRusult) entity;
                    taskDetailsEntity = rusult.getResponse();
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


}
