/*
 * Form screen for adding a feedback entry to a supply or purchase business opportunity passed in
 * through the launching intent. obtainParam reads which side the feedback is for and the business
 * entity. initData then asks for the goods-type attributes of that entity's product type.
 * responseSuccess switches on the result type: attributes rebuild one selectable row per
 * attribute, unit lists open a picker aimed by currUnit, and any other result is taken as the save
 * reply, which ends the screen with RESULT_OK. The market comes back from ChooseMarketActivity
 * through onActivityResult. commitFeedback checks the fields in a fixed order and sends one save
 * request, guarded by isCommit until a reply or an error arrives.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.activity.main.choose.ChooseMarketActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.GoodsTypesAttributesEntity;
import com.cydeno.cxbang.model.entity.GoodsTypesValuesEntity;
import com.cydeno.cxbang.model.entity.MarketsEntity;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;
import com.cydeno.cxbang.model.entity.UnitEnity;
import com.cydeno.cxbang.model.result.GoodsTypesAttributesResult;
import com.cydeno.cxbang.model.result.UnitResult;
import com.cydeno.cxbang.utils.DialogHelper;
import com.cydeno.cxbang.utils.LanuchUtils;
import com.cydeno.cxbang.utils.StringUtils;
import com.cydeno.cxbang.utils.ViewUtils;
import com.cydeno.cxbang.widget.dialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class SupplyAddFeedbackActivity extends BaseToolbarAct {
    /**
     * Request code used to start ChooseMarketActivity and matched again in onActivityResult.
     */
    public static final int ADD_FEEDBACK_MARKET = 1001;
    @Bind(R.id.ev_add_feedback_min_price)
    EditText mEvAddFeedbackMinPrice;
    @Bind(R.id.ev_add_feedback_max_price)
    EditText mEvAddFeedbackMaxPrice;
    @Bind(R.id.tv_add_feedback_price_unit)
    TextView mTvAddFeedbackPriceUnit;//价格单位
    @Bind(R.id.ev_add_feedback_quantity)
    EditText mEvAddFeedbackQuantity;
    @Bind(R.id.tv_add_feedback_quantity_unit)
    TextView mTvAddFeedbackQuantityUnit;//数量单位
    /**
     * Filled at run time by updataView; its rows come from getView, one per attribute.
     */
    @Bind(R.id.lay_add_feedback_arrt)
    LinearLayout mLayAddFeedbackArrt;
    @Bind(R.id.tv_add_feedback_sale_style)
    TextView mTvAddFeedbackSaleStyle;
    @Bind(R.id.imb_add_feedback_sale_style)
    ImageButton mImbAddFeedbackSaleStyle;
    @Bind(R.id.ev_add_feedback_other_spec)
    EditText mEvAddFeedbackOtherSpec;
    @Bind(R.id.ev_add_feedback_disease_description)
    EditText mEvAddFeedbackDiseaseDescription;
    @Bind(R.id.tv_add_feedback_market)
    TextView mTvAddFeedbackMarket;
    @Bind(R.id.imb_add_feedback_market)
    ImageButton mImbAddFeedbackMarket;
    @Bind(R.id.tv_add_feedback_sync_disease)
    TextView mTvAddFeedbackSyncDisease;
    @Bind(R.id.imb_add_feedback_sync_disease)
    ImageButton mImbAddFeedbackSyncDisease;
    @Bind(R.id.btn_add_feedback_commit)
    Button mBtnAddFeedbackCommit;


    /**
     * Taken from the "business" extra. It supplies the product type id for the attribute request
     * and the supply or purchase opportunity id that commitFeedback sends.
     */
    private PurchaseBusinessEntity mPurchaseBusinessEntity;
    /**
     * PRICE_UNIT and NUMBER_UNIT are used both as the unit category passed to reqUnits and as the
     * tag that tells responseSuccess and dialogUnit which label and id to update.
     */
    private final static int PRICE_UNIT = 1;
    /**
     * Default price unit id, sent if the user never picks a price unit. dialogUnit overwrites it.
     */
    private int price_unit_id = 2;  //供应价格单位
    private final static  int NUMBER_UNIT=2;
    private int number_unit_id = 8;  //数量单位
    /**
     * Records which unit label was tapped last. Unit lists for both kinds arrive through the same
     * callback, so this is how responseSuccess knows where to show the picker. If both labels are
     * tapped before a reply, the later tap wins.
     */
    private int currUnit = PRICE_UNIT;
    private Bundle mBundle = null;
    /**
     * 1 selects the supply opportunity and any other value the purchase one. It stays 1 when the
     * intent has no extras. Bundle.getInt returns 0 for a missing key, so a bundle without
     * "curr_business" takes the purchase branch.
     */
    private int curr_business=1;
    /**
     * Set only in onActivityResult. commitFeedback refuses to submit while it is null.
     */
    private MarketsEntity marketsEntity = null;
    private String purchaseMarketId = null;//采购市场id
    /**
     * Is both the source of the attribute rows and part of the save request: getView and addDialog
     * write each entry's chosen value, and the whole list is sent by reqSaveFeedback.
     */
    private List<GoodsTypesAttributesEntity> goodsTypesAttributesEntities = new ArrayList<>();
    /**
     * True while a save request is in flight. It is cleared by responseError or by the
     * save-success branch of responseSuccess.
     */
    public boolean isCommit=false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_supply_feedback;
    }

    @Override
    public void obtainParam(Intent intent) {
        super.obtainParam(intent);
        mBundle = intent.getExtras();
        // With no extras, curr_business keeps its default and mPurchaseBusinessEntity stays null.
        if (mBundle != null) {
            curr_business = mBundle.getInt("curr_business");
            mPurchaseBusinessEntity = (PurchaseBusinessEntity) mBundle.getSerializable("business");
        }
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("添加反馈");
        // Clears any market choice, so a market must be picked through ChooseMarketActivity before
        // commit.
        marketsEntity = null;
        purchaseMarketId = null;
    }

    @Override
    public void initData() {
        super.initData();
        // Both price fields get the same bound, and quantity gets one 100 times larger.
        ViewUtils.setPricePoint(mEvAddFeedbackMinPrice, 1000000);
        ViewUtils.setPricePoint(mEvAddFeedbackMaxPrice, 1000000);
        ViewUtils.setPricePoint(mEvAddFeedbackQuantity, 100000000);
        //获取供应属性
        DataManager.getInstance().reqGetGoodsTypesAttributes(mPurchaseBusinessEntity.getProductTypesId(), getCallBack());
    }

    @Override
    public void initTitleListenr(int resId) {
        // Only the left title button is handled. It closes the screen only after the user confirms
        // the prompt, because the form input is not kept.
        switch (resId) {
            case R.id.imb_title_left:
                DialogHelper.promptDialog(ct, "提示", "尚未保存，确认退出？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public void responseSuccess(IEntity entity) {
        super.responseSuccess(entity);
        // The order of the checks matters: the final else takes every other result type as the
        // save reply.
        if (entity instanceof GoodsTypesAttributesResult) {//获取属性
            GoodsTypesAttributesResult result = (GoodsTypesAttributesResult) entity;
            // Clearing before addAll makes a repeated reply replace the rows instead of adding to
            // them.
            goodsTypesAttributesEntities.clear();
            goodsTypesAttributesEntities.addAll(result.getResponse());
            updataView();
        } else if (entity instanceof UnitResult) {//获取单位
            UnitResult result = (UnitResult) entity;
            // currUnit, set in onClick before the request, picks the label and the id field that
            // the picker will update.
            if (currUnit == PRICE_UNIT) {
                dialogUnit(result.getResponse(), mTvAddFeedbackPriceUnit, PRICE_UNIT);
            } else if (currUnit == NUMBER_UNIT){
                dialogUnit(result.getResponse(), mTvAddFeedbackQuantityUnit, NUMBER_UNIT);
            }
        }else {
            // Save succeeded: isCommit is cleared and setResult(-1), which is RESULT_OK, lets the
            // caller react before the screen closes.
            isCommit=false;
            setResult(-1);
            finish();
        }
    }

    public void updataView(){
        // An empty list leaves any earlier rows in place. Otherwise all rows are rebuilt in list
        // order, and each index is passed on so that row writes back to the same entry.
        if(goodsTypesAttributesEntities != null && goodsTypesAttributesEntities.size() > 0){
            mLayAddFeedbackArrt.removeAllViews();
            for (int i = 0; i < goodsTypesAttributesEntities.size(); i++) {
                mLayAddFeedbackArrt.addView(getView(goodsTypesAttributesEntities.get(i),i));
            }
        }
    }

    /**
     * Inflates one attribute row showing the name followed by a full-width colon. It preselects
     * the first value both on screen and in the list entry, so every attribute carries a value
     * even if its picker is never opened. Example: values [A, B] show A and store A; picking B
     * later changes both to B.
     */
    public RelativeLayout getView(final GoodsTypesAttributesEntity attr, final int position){
        final RelativeLayout view = (RelativeLayout) LayoutInflater.from(SupplyAddFeedbackActivity.this).inflate(R.layout.item_add_feedback, null);
        TextView mTvArrt = (TextView) view.findViewById(R.id.tv_item_add_feedback_arrt);
        mTvArrt.setText(attr.getName()+"：");
        final TextView mTvValue = (TextView) view.findViewById(R.id.tv_item_add_feedback_value);
        mTvValue.setText(attr.getValues().get(0).getValue());
        goodsTypesAttributesEntities.get(position).setValue(attr.getValues().get(0).getValue());
        ImageButton mImbArrt = (ImageButton) view.findViewById(R.id.imb_item_add_feedback);
        mImbArrt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDialog(mTvValue,attr.getValues(),position);
            }
        });
        return view;
    }

    /**
     * Adds one sheet item per value, and each choice updates the row text and list entry at
     * position. A null or empty list shows no dialog.
     */
    public void addDialog(final TextView mTvValue, List<GoodsTypesValuesEntity> values,final int position){
        ActionSheetDialog dialog = new ActionSheetDialog(SupplyAddFeedbackActivity.this).builder();
        if (values != null && values.size()>0) {
            for (final GoodsTypesValuesEntity value : values) {
                dialog.addSheetItem(value.getValue(), null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mTvValue.setText(value.getValue());
                                goodsTypesAttributesEntities.get(position).setValue(value.getValue());
                            }
                        });
            }
            dialog.show();
        }
    }

    /**
     * Clears isCommit so commit can be pressed again. This runs for every failed request,
     * including attribute and unit requests.
     */
    @Override
    public void responseError(int code, String errorMsg) {
        super.responseError(code,errorMsg);
        isCommit=false;
    }

    /**
     * The single handler for all six bound clicks, told apart by view id.
     */
    @OnClick({R.id.tv_add_feedback_price_unit, R.id.tv_add_feedback_quantity_unit, R.id.imb_add_feedback_sale_style, R.id.imb_add_feedback_market, R.id.imb_add_feedback_sync_disease, R.id.btn_add_feedback_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_feedback_price_unit://价格单位
                // currUnit must be set before the request so the reply goes to the price label and
                // not the quantity label.
                currUnit = PRICE_UNIT;
                DataManager.getInstance().reqUnits(PRICE_UNIT, getCallBack());
                break;
            case R.id.tv_add_feedback_quantity_unit://数量单位
                currUnit = NUMBER_UNIT;
                DataManager.getInstance().reqUnits(NUMBER_UNIT, getCallBack());
                break;
            case R.id.imb_add_feedback_sale_style://出售方式
                // Offers three fixed sale styles. The chosen text is what commitFeedback later
                // sends as saleStyle.
                new ActionSheetDialog(this).builder()
                        .addSheetItem("不限", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mTvAddFeedbackSaleStyle.setText("不限");
                                    }
                                })
                        .addSheetItem("购销", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mTvAddFeedbackSaleStyle.setText("购销");
                                    }
                                })
                        .addSheetItem("代销", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mTvAddFeedbackSaleStyle.setText("代销");
                                    }
                                }).show();
                break;
            case R.id.imb_add_feedback_market://地区
                // The chosen market comes back through onActivityResult under ADD_FEEDBACK_MARKET.
                LanuchUtils.toAct(this, ChooseMarketActivity.class, ADD_FEEDBACK_MARKET,false);
                break;
            case R.id.imb_add_feedback_sync_disease://同步染病
                // Sets the sync-disease label to one of two fixed texts. commitFeedback turns that
                // text into 1 or 0.
                new ActionSheetDialog(this).builder()
                        .addSheetItem("是", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mTvAddFeedbackSyncDisease.setText("是");
                                    }
                                })
                        .addSheetItem("否", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mTvAddFeedbackSyncDisease.setText("否");
                                    }
                                }).show();
                break;
            case R.id.btn_add_feedback_commit://提交反馈
                commitFeedback();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast. The order
     * is: minimum price present and greater than 0, maximum present and not below the minimum,
     * quantity present and greater than 0, description present, market chosen, attributes present.
     * Example: min 5 and max 3 fail the second check, so no request is sent.
     */
    public void commitFeedback(){
        String userId = CxbConfiguration.getInstance().getUser().getDesUserId();
        int businessOpportunityId;
        int businessTypes;
        // curr_business 1 sends the supply opportunity id with type 1. Any other value sends the
        // purchase opportunity id with type 2.
        if(curr_business == 1){
            businessOpportunityId = mPurchaseBusinessEntity.getSupplyBoId();
            businessTypes = 1;
        }else {
            businessOpportunityId = mPurchaseBusinessEntity.getPurchaseBoId();
            businessTypes = 2;
        }
        double minPrice;
        double maxPrice;
        String priceUnitId;

        double quantity;
        int quantityUnitId;

        String saleStyle;
        String otherSpec;
        String diseaseDescription;

        String marketCity;
        int marketId;

        int syncDisease;

        String min = mEvAddFeedbackMinPrice.getText().toString();//最低金额
        if(!StringUtils.isEmpty(min)){
            minPrice = Double.valueOf(min);
            if(minPrice <= 0){
                showToast("最小金额必须大于0！");
                return;
            }

            String max = mEvAddFeedbackMaxPrice.getText().toString();//最高价格
            if(!StringUtils.isEmpty(max)){
                maxPrice = Double.valueOf(max);
                if(maxPrice < minPrice){
                    showToast("最高价格不能低于最低价格!");
                    return;
                }

                // The price unit id is sent as a string, while the quantity unit id below stays an
                // int.
                priceUnitId = String.valueOf(price_unit_id);//价格单位id

                String quant = mEvAddFeedbackQuantity.getText().toString();//数量
                if(!StringUtils.isEmpty(quant)){
                    quantity = Double.valueOf(quant);
                    if(quantity <= 0){
                        showToast("数量必须大于0！");
                        return;
                    }

                    quantityUnitId = number_unit_id;//数量单位id
                    // Sale style is read from the label's current text, so it is sent even if no
                    // option was ever picked.
                    saleStyle = mTvAddFeedbackSaleStyle.getText().toString();//出售方式
                    otherSpec = mEvAddFeedbackOtherSpec.getText().toString();//其它规格
                    diseaseDescription = mEvAddFeedbackDiseaseDescription.getText().toString();//染病描述

                    if(StringUtils.isEmpty(diseaseDescription)){
                        showToast("描述不能为空！");
                        return;
                    }

                    if(marketsEntity != null){
                        marketCity = marketsEntity.getMarketName();//所在城市名称
                        marketId = marketsEntity.getMarketId();//供应市场id
                    }else {
                        showToast("请选择市场!");
                        return;
                    }
                    String txtSyncDisease = mTvAddFeedbackSyncDisease.getText().toString();//同步染病
                    // Only the exact text "是" maps to 1. Any other label text, including one never
                    // changed, sends 0.
                    if("是".equals(txtSyncDisease)) syncDisease = 1;
                    else syncDisease = 0;

                    // Even with valid fields, a product type with no attributes cannot be
                    // submitted.
                    if(goodsTypesAttributesEntities == null || goodsTypesAttributesEntities.size() == 0){
                        showToast("当前品类无属性，无法提交!");
                        return;
                    }
                    // isCommit is set before the request, so a second tap before the reply is
                    // ignored. A reply or an error clears it.
                    if(!isCommit){
                        isCommit = true;
                        DataManager.getInstance().reqSaveFeedback(userId,businessOpportunityId,businessTypes,quantity,quantityUnitId,
                                minPrice,maxPrice,priceUnitId,saleStyle,goodsTypesAttributesEntities,
                                otherSpec,diseaseDescription,marketCity,marketId,syncDisease,getCallBack());
                    }
                }else {
                    showToast("数量不能为空!");
                }
            }else {
                showToast("最高价格不能为空!");
            }
        }else {
            showToast("最低价格不能为空!");
        }
    }





    /**
     * 价格或者数量单位
     */
    public void dialogUnit(List<UnitEnity> unitEnities, final TextView textView, final int unit_code) {
        // Adds one sheet item per unit. Picking one shows its name in full-width brackets and
        // stores its id in price_unit_id or number_unit_id, depending on unit_code, for
        // commitFeedback to send.
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
        for (final UnitEnity unitEnity : unitEnities) {
            dialog.addSheetItem(unitEnity.getUnitName(), null,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText("（" + unitEnity.getUnitName() + "）");
                            if (unit_code == PRICE_UNIT) {
                                price_unit_id = unitEnity.getUnitId();
                            }else if(unit_code == NUMBER_UNIT){
                                number_unit_id=unitEnity.getUnitId();
                            }
                        }
                    });
        }
        dialog.show();
    }


    /**
     * Only RESULT_OK for ADD_FEEDBACK_MARKET is handled. A cancelled choice leaves the earlier
     * market, or none, in place. The market entity comes from the "chooseMarkets" extra, and its
     * name is shown on the form.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case ADD_FEEDBACK_MARKET:
                        marketsEntity = (MarketsEntity) data.getSerializableExtra("chooseMarkets");
                        purchaseMarketId = String.valueOf(marketsEntity.getMarketId());
                        mTvAddFeedbackMarket.setText(marketsEntity.getMarketName());
                        break;
                }
                break;
        }
    }

}
