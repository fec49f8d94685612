/*
 * Shows the feedback received on one business opportunity. initView chooses the supply or the
 * purchase list by curr_business, attaches an empty adapter to it and requests that kind of
 * feedback by the entity's id. responseSuccess tells the two replies apart by result type, puts
 * the end time in the shared text view and appends the entries to the matching list.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;
import com.cydeno.cxbang.model.entity.PurchaseFeedbackDetails;
import com.cydeno.cxbang.model.entity.PurchaseFeedbackDetailsListEntity;
import com.cydeno.cxbang.model.entity.SupplyFeedbackDetails;
import com.cydeno.cxbang.model.entity.SupplyFeedbackDetailsListEntity;
import com.cydeno.cxbang.model.result.PurchaseFeedbackDetailsListResult;
import com.cydeno.cxbang.model.result.SupplyFeedbackDetailsListResult;

import java.util.ArrayList;
import java.util.List;

public class SupplyFeedbackDetailAct extends BaseToolbarAct {
    /**
     * Bundle.getInt returns 0 when the key is missing, so anything other than 1, including an
     * absent value, leads to the purchase branch.
     */
    private int curr_business = 1; //1:供应商机 ；其他:采购商机
    private PurchaseBusinessEntity mPurchaseBusinessEntity = null;
    private List<SupplyFeedbackDetails> mSupplyFeedbackDetailses = null;
    private SupplyFeedbackDetailAdapter mSupplyFeedbackDetailAdapter = null;
    private List<PurchaseFeedbackDetails> mPurchaseFeedbackDetailses = null;
    private PurchaseFeedbackDetailAdapter mPurchaseFeedbackDetailAdapter = null;
    private Bundle mBundle;

    @Bind(R.id.tv_supply_feedback_end_time)
    TextView mTvSupplyFeedbackEndTime;
    @Bind(R.id.lv_supply_feedback)
    ListView mLvSupplyFeedback;
    @Bind(R.id.lv_purchase_feedback)
    ListView mLvPurchaseFeedback;


    @Override
    public void obtainParam(Intent intent) {
        super.obtainParam(intent);
        mBundle = intent.getExtras();
        if (mBundle != null) {
            curr_business = mBundle.getInt("curr_business");
            // initView reads the id from this entity without a null check, so the extras must
            // carry "business".
            mPurchaseBusinessEntity = (PurchaseBusinessEntity) mBundle.getSerializable("business");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_supply_feedback_detail;
    }

    @Override
    public void initView() {
        initTitle("反馈详情");
        // Only the chosen ListView gets an adapter; the other keeps no adapter and shows nothing.
        if (curr_business == 1) {
            mSupplyFeedbackDetailses = new ArrayList<SupplyFeedbackDetails>();
            mSupplyFeedbackDetailAdapter = new SupplyFeedbackDetailAdapter(this, mSupplyFeedbackDetailses);
            mLvSupplyFeedback.setAdapter(mSupplyFeedbackDetailAdapter);
            DataManager.getInstance().reqGetSupplyFeedbackDetails(mPurchaseBusinessEntity.getSupplyBoId(), getCallBack());


        } else {
            mPurchaseFeedbackDetailses = new ArrayList<>();
            mPurchaseFeedbackDetailAdapter = new PurchaseFeedbackDetailAdapter(this, mPurchaseFeedbackDetailses);
            mLvPurchaseFeedback.setAdapter(mPurchaseFeedbackDetailAdapter);
            DataManager.getInstance().reqGetPurchaseFeedbackDetails(mPurchaseBusinessEntity.getPurchaseBoId(), getCallBack());

        }
    }

    @Override
    public void responseSuccess(IEntity entity) {
        super.responseSuccess(entity);
        // Entries are appended with addAll and never cleared, so a second response of the same
        // type would add its items after the first set.
        if (entity instanceof SupplyFeedbackDetailsListResult) {
            SupplyFeedbackDetailsListResult supplyFeedbackDetailsListResult = (SupplyFeedbackDetailsListResult) entity;
            SupplyFeedbackDetailsListEntity supplyFeedbackDetailsListEntity = supplyFeedbackDetailsListResult.getResponse();
            mTvSupplyFeedbackEndTime.setText(supplyFeedbackDetailsListEntity.getEndTime());
            mSupplyFeedbackDetailses.addAll(supplyFeedbackDetailsListEntity.getFeedbackDetails());
            mSupplyFeedbackDetailAdapter.notifyDataSetChanged();
        } else if (entity instanceof PurchaseFeedbackDetailsListResult) {
            PurchaseFeedbackDetailsListResult purchaseFeedbackDetailsListResult = (PurchaseFeedbackDetailsListResult) entity;
            PurchaseFeedbackDetailsListEntity purchaseFeedbackDetailsListEntity = purchaseFeedbackDetailsListResult.getResponse();
            // Both reply types share this one end-time view.
            mTvSupplyFeedbackEndTime.setText(purchaseFeedbackDetailsListEntity.getEndTime());
            mPurchaseFeedbackDetailses.addAll(purchaseFeedbackDetailsListEntity.getFeedbackDetails());
            mPurchaseFeedbackDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseError(int code, String errorMsg) {
        super.responseError(code, errorMsg);
    }
}
