/*
 * Shows one task's details, loaded by id from the launching intent, and lets the user either type
 * in quantity, price and remarks or open sections to submit adjusted quantity and price with
 * reasons. Role "SLM-AUX" gets the editable fields before the end time; other roles get the
 * adjustment sections. initView reads the user and extras, sets visibility through showView, then
 * asks DataManager for the details. The success callback stores the entity and calls resetUI,
 * which fills the views and sets isTimeOut. Button clicks either set isQuantity or isPrice and
 * rerun showView, or validate input and send a save request; a successful save returns result 258
 * and closes the screen.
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
 * 采购计划详情
 */
public class GatheringDetailsOGAActivity extends BaseToolbarAct {

    // 计划名称
    @Bind(R.id.tv_gathering_detail_name) TextView mTvGatheringDetailName;
    // 品牌等级
    @Bind(R.id.tv_gathering_detail_grade) TextView mTvGatheringDetailGrade;
    // 品牌等级布局
    @Bind(R.id.lv_gathering_detail_grade) LinearLayout mLvGatheringDetailGrade;
    // 品牌等级属性列表
    @Bind(R.id.lv_gathering_detail_arrt) CustomListView mLvGatheringDetailArrt;
    // 截止时间
    @Bind(R.id.tv_gathering_detail_end_time) TextView mTvGatheringDetailEndTime;
    // 供应量  --- 显示
    @Bind(R.id.tv_gathering_detail_quantity) TextView mTvGatheringDetailQuantity;
    // 供应量 ---- 显示 /云经营可填写
    @Bind(R.id.ev_gathering_detail_quantity) EditText mEvGatheringDetailQuantity;
    // 供货量 ---显示 / %
    @Bind(R.id.tv_gathering_detail_quantity_d) TextView mTvGatheringDetailQuantityD;
    // 供货量核对按钮
    @Bind(R.id.btn_gathering_detail_quantity) Button mBtnGatheringDetailQuantity;

    // 供货量核对内容
    @Bind(R.id.ev_gathering_detail_nm_quantity) EditText mEvGatheringDetailNmQuantity;
    // 供货量核对理由
    @Bind(R.id.ev_gathering_detail_nm_quantity_description) EditText mEvGatheringDetailNmQuantityDescription;
    // 供货量核对布局
    @Bind(R.id.lv_gathering_detail_quantity) LinearLayout mLvGatheringDetailQuantity;

    // 报价 ---- 显示
    @Bind(R.id.tv_gathering_detail_price) TextView mTvGatheringDetailPrice;
    // 报价 ---- 显示/ 云经营可填写
    @Bind(R.id.ev_gathering_detail_price) EditText mEvGatheringDetailPrice;
    // 报价 --- 显示 / 元/斤
    @Bind(R.id.tv_gathering_detail_price_y) TextView mTvGatheringDetailPriceY;
    // 核对报价按钮
    @Bind(R.id.btn_gathering_detail_price) Button mBtnGatheringDetailPrice;
    // 核对报价内容
    @Bind(R.id.ev_gathering_detail_nm_price) EditText mEvGatheringDetailNmPrice;
    // 核对报价理由
    @Bind(R.id.ev_gathering_detail_nm_price_description) EditText mEvGatheringDetailNmPriceDescription;
    // 核对报价布局
    @Bind(R.id.lv_gathering_detail_price) LinearLayout mLvGatheringDetailPrice;

    // 备注---显示
    @Bind(R.id.tv_gathering_detail_description) TextView mTvGatheringDetailDescription;
    // 备注---可填写 ---云经营
    @Bind(R.id.ev_gathering_detail_description) EditText mEvGatheringDetailDescription;

    // 保存
    @Bind(R.id.btn_gathering_detail_save) Button mBtnGatheringDetailSave;
    // 保存下条
    @Bind(R.id.btn_gathering_detail_save_next) Button mBtnGatheringDetailSaveNext;

    // 用户信息
    private UserEntity user = null;
    // 招标计划id
    private int taskId;
    // 任务状态
    private String taskStatus;
    // 任务详情
    private TaskDetailsEntity taskDetailsEntity = null;
    // 招标计划类别属性列表
    private List<TaskDetailsEntity.Attributes> attributes = new ArrayList<>();
    // 招标详情属性列表适配器
    private GatheringDetatilsAttrAdapter attrAdapter = null;
    // 是否核对调量
    private boolean isQuantity = false;
    // 是否核对调价
    private boolean isPrice = false;
    // 是否已过截止时间
    private boolean isTimeOut = false;

    @Override
    public int getLayoutResId(){
        return R.layout.activity_gathering_details_oga;
    }

    @Override
    public void initView(){
        // Fields bound with @Bind are only used further down, after this call.
        super.initView();
        // Later methods call user.getRole() and user.getDesUserId() with no null check, so a user
        // must be available here.
        user = CxbConfiguration.getInstance().getUser();
        // 获取数据
        Bundle bundle = getIntent().getExtras();
        // getExtras() returns null for an intent without extras. A missing "taskId" key makes
        // getInt return 0.
        taskId = bundle.getInt("taskId");
        taskStatus = bundle.getString("taskStatus");
        // 展示按钮
        showView();
        // 设置小数点位数
        ViewUtils.setPricePoint(mEvGatheringDetailNmQuantity);
        // Limits decimal places on the two adjustment inputs. resetUI applies the same limit to
        // the editable quantity and price fields.
        ViewUtils.setPricePoint(mEvGatheringDetailNmPrice);
        // 请求数据
        reqTaskDetails();
    }

    /**
     * 展示按钮
     */
    public void showView(){
        // For "SLM-AUX" the adjustment buttons, both sections and save are hidden; resetUI shows
        // save again when the end time has not passed. For other roles each flag swaps its button
        // for its section, and opening either section shows save. No shown code sets the flags
        // back to false, so a section stays open once opened.
        if("SLM-AUX".equals(user.getRole())){
            mBtnGatheringDetailQuantity.setVisibility(View.GONE);
            mLvGatheringDetailQuantity.setVisibility(View.GONE);
            mBtnGatheringDetailPrice.setVisibility(View.GONE);
            mLvGatheringDetailPrice.setVisibility(View.GONE);
            mBtnGatheringDetailSave.setVisibility(View.GONE);
        } else{
            // Example: after a tap on the quantity button, that button is hidden and its section
            // and save are shown. The price button stays visible until it is tapped too.
            if(isQuantity){
                mBtnGatheringDetailQuantity.setVisibility(View.GONE);
                mLvGatheringDetailQuantity.setVisibility(View.VISIBLE);
                mBtnGatheringDetailSave.setVisibility(View.VISIBLE);
            } else{
                mBtnGatheringDetailQuantity.setVisibility(View.VISIBLE);
                mLvGatheringDetailQuantity.setVisibility(View.GONE);
            }
            if(isPrice){
                mBtnGatheringDetailPrice.setVisibility(View.GONE);
                mLvGatheringDetailPrice.setVisibility(View.VISIBLE);
                mBtnGatheringDetailSave.setVisibility(View.VISIBLE);
            } else{
                mBtnGatheringDetailPrice.setVisibility(View.VISIBLE);
                mLvGatheringDetailPrice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置界面
     */
    public void resetUI(){
        // 设置标题
        initTitle(taskDetailsEntity.getName());
        // 计划名称
        mTvGatheringDetailName.setText(taskDetailsEntity.getName());

        // 处理等级属性
        List<TaskDetailsEntity.Attributes> attributes = taskDetailsEntity.getAttributes();
        // count keeps the index of the last attribute named "等级", or -1 if there is none, so at
        // most one entry is removed.
        int count = -1;
        for(int i = 0; i < attributes.size(); i++){
            TaskDetailsEntity.Attributes arrt = attributes.get(i);
            String name = arrt.getName();
            if("等级".equals(name)){
                count = i;
                mLvGatheringDetailGrade.setVisibility(View.VISIBLE);
                // The value must be numeric text: 1 shows "特", 2 shows "优", and any other number
                // shows "良".
                int grade = Integer.valueOf(arrt.getValue());
                if(grade == 1){
                    mTvGatheringDetailGrade.setText("特");
                } else if(grade == 2){
                    mTvGatheringDetailGrade.setText("优");
                } else{
                    mTvGatheringDetailGrade.setText("良");
                }
            }
        }
        if(count >= 0){
            // Removal waits until after the loop so the indices stay stable while iterating. The
            // grade has its own row, so it is left out of the adapter's list.
            attributes.remove(count);
        }
        attrAdapter = new GatheringDetatilsAttrAdapter(this, attributes);
        mLvGatheringDetailArrt.setAdapter(attrAdapter);

        // 处理截止时间
        if(DateUtil.isEndTimeOfDay(taskDetailsEntity.getEndTime())){
            // isTimeOut is set from this check and is read again by reqSavePriceTask before it
            // submits.
            mTvGatheringDetailEndTime.setText("已截止");
            isTimeOut = true;
        } else{
            // Before the end time only the hour and minute are shown.
            mTvGatheringDetailEndTime.setText(DateUtil.getStringByFormat(taskDetailsEntity.getEndTime(), "HH:mm"));
            isTimeOut = false;
        }
        // 如果是云经营并且未过截止时间，则显示输入框，否则正常显示
        if(isTimeOut || !"SLM-AUX".equals(user.getRole())){
            mTvGatheringDetailQuantity.setText(taskDetailsEntity.getQuantity() + " 吨");
            mTvGatheringDetailPrice.setText(taskDetailsEntity.getPrice() + " 元/斤");
            mTvGatheringDetailDescription.setText(taskDetailsEntity.getDescription());
        } else{
            mTvGatheringDetailQuantity.setVisibility(View.GONE);
            mTvGatheringDetailPrice.setVisibility(View.GONE);
            mTvGatheringDetailDescription.setVisibility(View.GONE);

            mTvGatheringDetailQuantityD.setVisibility(View.VISIBLE);
            mTvGatheringDetailPriceY.setVisibility(View.VISIBLE);
            mEvGatheringDetailQuantity.setVisibility(View.VISIBLE);
            mEvGatheringDetailPrice.setVisibility(View.VISIBLE);
            mEvGatheringDetailDescription.setVisibility(View.VISIBLE);

            mEvGatheringDetailQuantity.setText(taskDetailsEntity.getQuantity());
            mEvGatheringDetailPrice.setText(taskDetailsEntity.getPrice());
            mEvGatheringDetailDescription.setText(taskDetailsEntity.getDescription());
            // 设置小数点位数
            ViewUtils.setPricePoint(mEvGatheringDetailQuantity);
            ViewUtils.setPricePoint(mEvGatheringDetailPrice);

            // Brings back the save button that showView hid for this role.
            mBtnGatheringDetailSave.setVisibility(View.VISIBLE);
        }
        // Runs on both branches; in the editable branch the text view is already hidden.
        mTvGatheringDetailDescription.setText(taskDetailsEntity.getDescription());
    }

    /**
     * 请求招标计划详情
     */
    public void reqTaskDetails(){
        // resetUI runs from the callback, so the views stay empty until the details arrive or an
        // error toast is shown.
        DataManager.getInstance().reqTaskDetails(user.getDesUserId(), taskId, new ICallbackListener(){
            @Override
            public void onSuccess(IEntity entity){
                // Any other entity type counts as failure and leaves taskDetailsEntity unchanged.
                if(entity instanceof TaskDetailsRusult){
                    TaskDetailsRusult rusult = (TaskDetailsRusult)entity;
                    taskDetailsEntity = rusult.getResponse();
                    resetUI();
                } else{
                    showToast("获取数据失败！");
                }
            }

            // Errors show a message and the screen stays as it was.
            @Override
            public void onError(int code, String errorMsg){
                showToast("获取数据失败！");
            }
        });
    }

    /**
     * 请求核对采价信息
     */
    public void reqRectifyPriceTasks(final boolean isNext){
        // All four inputs are read even when their section is closed, and they are sent as they
        // stand.
        String nmQuantity = mEvGatheringDetailNmQuantity.getText().toString();
        String nmQuantityDescription = mEvGatheringDetailNmQuantityDescription.getText().toString();
        String nmPrice = mEvGatheringDetailNmPrice.getText().toString();
        String nmPriceDescription = mEvGatheringDetailNmPriceDescription.getText().toString();
        // Checks run in order and stop at the first failure; each one applies only while its
        // section is open. Example: quantity open with "0" passes the empty check, then fails the
        // greater-than-zero check.
        if(isQuantity && StringUtils.isEmpty(nmQuantity)){
            showToast("禾源调量不能为空！");
            return;
        }
        if(isQuantity && Double.valueOf(nmQuantity) <= 0){
            showToast("禾源调量必须大于0！");
            return;
        }
        if(isQuantity && StringUtils.isEmpty(nmQuantityDescription)){
            showToast("禾源调量理由不能为空！");
            return;
        }
        if(isPrice && StringUtils.isEmpty(nmPrice)){
            showToast("禾源调价不能为空！");
            return;
        }
        if(isPrice && Double.valueOf(nmPrice) <= 0){
            showToast("禾源调价必须大于0！");
            return;
        }
        if(isPrice && StringUtils.isEmpty(nmPriceDescription)){
            showToast("禾源调价理由不能为空！");
            return;
        }
        DataManager.getInstance().reqRectifyPriceTasks(user.getDesUserId(), taskId, nmQuantity,nmQuantityDescription, nmPrice,
                nmPriceDescription, new ICallbackListener(){
                    @Override
                    public void onSuccess(IEntity entity){
                        showToast("保存成功！");
                        // Both save paths report success to the caller with result code 258 and an
                        // empty intent.
                        setResult(258, new Intent());
                        finish();
                    }

                    @Override
                    public void onError(int code, String errorMsg){
                        showToast("保存失败！");
                    }
                });
    }

    /**
     * 云经营请求核对采价信息
     */
    public void reqSavePriceTask(){
        String quantity = mEvGatheringDetailQuantity.getText().toString();
        String price = mEvGatheringDetailPrice.getText().toString();
        String description = mEvGatheringDetailDescription.getText().toString();
        // Order is empty, quantity greater than zero, price greater than zero, then timeout.
        // Example: quantity "5" and price "0" stops at the price message.
        if(StringUtils.isEmpty(quantity) || StringUtils.isEmpty(price)){
            showToast("供货量或价格为空！");
            return;
        }
        if(Double.valueOf(quantity) <= 0){
            showToast("供货量必须大于0！");
            return;
        }
        if(Double.valueOf(price) <= 0){
            showToast("价格必须大于0！");
            return;
        }
        // isTimeOut is false until resetUI has run, so it only blocks a save after the details
        // have loaded.
        if(isTimeOut){
            showToast("提交已截止！");
            return;
        }
        DataManager.getInstance().reqSavePriceTask(user.getDesUserId(), taskId, quantity, price, description, new ICallbackListener(){
            @Override
            public void onSuccess(IEntity entity){
                showToast("保存采价成功！");
                setResult(258, new Intent());
                finish();
            }

            @Override
            public void onError(int code, String errorMsg){
                showToast("保存采价失败！");
            }
        });
    }

    /**
     * The ids listed here match the four buttons that the view binder wires to this method.
     */
    @OnClick({R.id.btn_gathering_detail_quantity, R.id.btn_gathering_detail_price, R.id.btn_gathering_detail_save, R.id.btn_gathering_detail_save_next})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.btn_gathering_detail_quantity:  // 调量
                isQuantity = true;
                showView();
                break;
            case R.id.btn_gathering_detail_price: // 调价
                isPrice = true;
                showView();
                break;
            case R.id.btn_gathering_detail_save: // 保存
                // Save sends the direct quantity/price save for "SLM-AUX" and the adjustment
                // request for every other role.
                if("SLM-AUX".equals(user.getRole())){ // 如果是云经营
                    reqSavePriceTask();
                } else{
                    reqRectifyPriceTasks(false);
                }
                break;
            case R.id.btn_gathering_detail_save_next: // 保存下一条
                // Save-next does not check the role and always sends the adjustment request.
                reqRectifyPriceTasks(true);
                break;
        }
    }
}
