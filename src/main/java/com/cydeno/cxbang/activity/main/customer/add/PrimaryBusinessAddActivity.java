/*
 * Screen for adding a main product to a customer: it collects a category, a sales model, packing
 * text and several free-text and numeric fields, then sends them in one request. obtainParam reads
 * the customer id and type from the launching intent, and initView sets a title with a save action
 * and hooks three clickable rows to one listener. The category and packing rows start other
 * screens for a result, and onActivityResult stores what they return in the fields that
 * savePrimaryBusiness later reads. Saving is gated by checkCategoryParameter; on success the
 * screen returns a flag to its caller and finishes.
 */
package com.cydeno.cxbang.activity.main.customer.add;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.activity.main.choose.ChooseCategroyActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.GoodsModelsEntity;
import com.cydeno.cxbang.model.entity.GoodsTypesEntity;
import com.cydeno.cxbang.utils.IntentTool;
import com.cydeno.cxbang.utils.LanuchUtils;
import com.cydeno.cxbang.widget.dialog.ActionSheetDialog;

/**
 * 添加主营产品
 */
public class PrimaryBusinessAddActivity extends BaseToolbarAct {

    /**
     * Request code for the category picker, also reused as the result code handed back to the
     * caller when saving succeeds.
     */
    public static final int CODE_CATEGORY = 1100;
    /**
     * Request code for the packing screen; its result is shown as plain text in the packing label.
     */
    public static final int GETPACKING = 1001;
    public static final int CODE_PACKING = 1101;
    /**
     * Sent to the packing screen as the packing_code extra.
     */
    private final int PACKING_CODE = 2;
    /**
     * Both entities come from the category picker's result; a null model means only a category was
     * chosen, which changes how setCategroyByResult derives the ids.
     */
    private GoodsModelsEntity goodsModelsEntity = null;
    private GoodsTypesEntity goodsTypesEntity = null;
    @Bind(R.id.tv_variNmae)
    TextView mTvVariNmae;
    @Bind(R.id.ll_category)
    LinearLayout mLlCategory;
    @Bind(R.id.et_alias)
    EditText mEtAlias;
    @Bind(R.id.et_yearNumber)
    EditText mEtYearNumber;
    @Bind(R.id.ll_yearNumber)
    LinearLayout mLlYearNumber;
    @Bind(R.id.et_plantScale)
    EditText mEtPlantScale;
    @Bind(R.id.ll_plantScale)
    LinearLayout mLlPlantScale;
    @Bind(R.id.et_plantNumber)
    EditText mEtPlantNumber;
    @Bind(R.id.ll_plantNumber)
    LinearLayout mLlPlantNumber;
    @Bind(R.id.et_plantCycle)
    EditText mEtPlantCycle;
    @Bind(R.id.ll_plantCycle)
    LinearLayout mLlPlantCycle;
    @Bind(R.id.tv_salesModelInfo)
    TextView mTvSalesModelInfo;
    @Bind(R.id.ll_salesModel)
    LinearLayout mLlSalesModel;
    @Bind(R.id.tv_salesProvinceInfo)
    TextView mTvSalesProvinceInfo;
    @Bind(R.id.ll_salesProvince)
    LinearLayout mLlSalesProvince;
    @Bind(R.id.et_cycle)
    EditText mEtCycle;
    @Bind(R.id.ll_cycle)
    LinearLayout mLlCycle;
    @Bind(R.id.et_channel)
    EditText mEtChannel;
    @Bind(R.id.ll_channl)
    LinearLayout mLlChannl;
    @Bind(R.id.et_settlement)
    EditText mEtSettlement;
    @Bind(R.id.ll_settlement)
    LinearLayout mLlSettlement;
    @Bind(R.id.tv_packing_info)
    TextView mTvPackingInfo;
    @Bind(R.id.ll_addSpeci)
    LinearLayout mLlAddSpeci;
    private int customerId;
    private int customerTypeId;
    /**
     * Both ids stay 0 until a category result arrives; goodsTypesId is also what the packing
     * screen receives.
     */
    private int goodsTypesId;
    private int goodsModelsId;
    /**
     * Sales model code sent with the request: "1", "2" or "3" from the action sheet, null until a
     * choice is made.
     */
    private String salesmodel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_primary_business_add;
    }

    @Override
    public void obtainParam(Intent intent) {
        // Falls back to -1 when the caller gives no customer id.
        customerId = intent.getIntExtra("CUSTOMERID", -1);
        String type = intent.getStringExtra("CUSTOMERTYPE");
        // The type arrives as a string extra and must be a decimal integer; parseInt throws on a
        // missing or non-numeric value.
        customerTypeId = Integer.parseInt(type);
    }

    @Override
    public void initView() {
        initTitle(true, "新增主营产品", "保存");
        initEvent();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initTitleListenr(int resId) {
        super.initTitleListenr(resId);
        // Only the right title button, the save action, is handled here; other ids get only the
        // base class handling above.
        switch (resId) {
            case R.id.tv_title_right: //保存
                if (checkCategoryParameter()) {
                    savePrimaryBusiness();
                } else {
                    showToast("请选择品类和销售模式！");
                }
                break;
            default:
                break;
        }
    }

    private void initEvent() {
        mLlCategory.setOnClickListener(click); //品类
        mLlSalesModel.setOnClickListener(click); //销售模式
        mLlAddSpeci.setOnClickListener(click); //包装规格
    }

    /**
     * One listener serves all three rows and dispatches on the clicked view's id, so a new
     * clickable row needs both a case here and a registration in initEvent.
     */
    View.OnClickListener click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_category: //品类
                    LanuchUtils.toAct(PrimaryBusinessAddActivity.this, ChooseCategroyActivity.class, CODE_CATEGORY, false);
                    break;
                case R.id.ll_salesModel: //销售模式
                    salesModelChoose();
                    break;
                case R.id.ll_addSpeci: //包装规格
                    // The current goodsTypesId goes to the packing screen, so it is the default 0
                    // unless a category was picked first.
                    Intent intent = new Intent(ct, SpecificationAddActivity.class);
                    intent.putExtra("goods_type_id", goodsTypesId);
                    intent.putExtra("packing_code", PACKING_CODE);
                    IntentTool.startActivityForResult((Activity) ct, intent, GETPACKING);
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Each sheet item sets the code and the label together, which keeps the label tested by
     * checkCategoryParameter in step with the code sent on save.
     */
    private void salesModelChoose() {
        new ActionSheetDialog(ct).builder().setTitle("销售模式选项")
                .addSheetItem("不限", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        salesmodel = "3";
                        mTvSalesModelInfo.setText("不限");
                    }
                })
                .addSheetItem("代销", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        salesmodel = "2";
                        mTvSalesModelInfo.setText("代销");
                    }
                })
                .addSheetItem("购销", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        salesmodel = "1";
                        mTvSalesModelInfo.setText("购销");
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so backing out of a picker keeps the previous
        // selection.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CODE_CATEGORY: //品类
                    goodsModelsEntity = (GoodsModelsEntity) data.getSerializableExtra("goodsModel");
                    goodsTypesEntity = (GoodsTypesEntity) data.getSerializableExtra("CHOOSE_CATGORY_MODLES");
                    setCategroyByResult();
                    break;
                case GETPACKING:
                    String packs = data.getStringExtra("pack_value");
                    mTvPackingInfo.setText(packs);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Without a model, the category's pid becomes the type id and its own id becomes the model id.
     * For example, pid 5 and typesId 12 give goodsTypesId 5 and goodsModelsId 12, and only the
     * category name is shown. With a model, both ids come from the model, and the label reads
     * category name, a dash, then model name. goodsTypesEntity is read in both branches, so the
     * picker's result must carry it.
     */
    private void setCategroyByResult() {
        if (goodsModelsEntity == null) {
            goodsTypesId = goodsTypesEntity.getPid();
            goodsModelsId = goodsTypesEntity.getTypesId();
            mTvVariNmae.setText(goodsTypesEntity.getTypesName());
        } else {
            goodsTypesId = goodsModelsEntity.getGoodsTypesId();
            goodsModelsId = goodsModelsEntity.getGoodsId();
            mTvVariNmae.setText(goodsTypesEntity.getTypesName() + "-" + goodsModelsEntity.getGoodsName());
        }
    }

    /**
     * 请求添加主营产品接口
     */
    private void savePrimaryBusiness() {
        String aliasModel = mEtAlias.getText().toString().trim();  // 产品俗称
        double tradeNum = 0D; // 年销数量
        // An empty field sends 0. "12.5" parses to 12.5, while text such as "12a" shows a toast
        // and returns before any request is made.
        if (!TextUtils.isEmpty(mEtYearNumber.getText())) {
            try {
                tradeNum = Double.parseDouble(mEtYearNumber.getText().toString().trim());
            } catch (NumberFormatException e) {
                showToast("请输入正确的年销数量！");
                return;
            }
        }
        // The unit ids for both quantities are fixed here, not read from the screen.
        int tradeUnitid = 8; //年销数量单位
        String supplyChannel = mEtChannel.getText().toString().trim();  //供货渠道
        String salesCycle = mEtCycle.getText().toString().trim();   //销售周期
        String plantScale = mEtPlantScale.getText().toString().trim(); //种植规模
        double plantNum = 0D; //种植面积数量
        // Same rule as the yearly quantity: empty gives 0, and bad text aborts the save.
        if (!TextUtils.isEmpty(mEtPlantNumber.getText())) {
            try {
                plantNum = Double.parseDouble(mEtPlantNumber.getText().toString().trim()); //种植面积数量
            } catch (NumberFormatException e) {
                showToast("请输入正确的种植面积数量！");
                return;
            }
        }
        int pnUnitId = 8; //种植面积单位
        String plantCycle = mEtPlantCycle.getText().toString().trim();//种植周期
        String mainSaleProvince = mTvSalesProvinceInfo.getText().toString().trim();//主销省份
        String settlement = mEtSettlement.getText().toString().trim();

        String specificationValues = "";
        String packing = "";
        String userId = CxbConfiguration.getInstance().getUser().getDesUserId(); //登录用户id
        // The request reports through the callback below; the screen closes only in onSuccess, so
        // after onError the user can retry.
        DataManager.getInstance().reqAddMainVarieties(customerId, customerTypeId, goodsModelsId, goodsTypesId, aliasModel, tradeNum, tradeUnitid,
                supplyChannel, salesCycle, plantScale, plantNum, pnUnitId, plantCycle, mainSaleProvince, salesmodel, settlement, specificationValues, packing, userId, new ICallbackListener() {
                    @Override
                    public void onSuccess(IEntity entity) {
                        Intent intent = new Intent();
                        intent.putExtra("success_save_primary_business", true);
                        // The caller receives CODE_CATEGORY as the result code, not RESULT_OK,
                        // together with a true success flag.
                        setResult(CODE_CATEGORY, intent);
                        showToast("添加主营产品成功");
                        finish();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // Shows the server's message when one is given, otherwise a generic
                        // failure text.
                        showToast(TextUtils.isEmpty(errorMsg) ? "添加主营产品失败" : errorMsg);
                    }
                });
    }

    /**
     * Tests the displayed labels, not the stored ids: saving is allowed only when both the
     * category label and the sales model label hold non-blank text.
     */
    private boolean checkCategoryParameter() {
        String variName = mTvVariNmae.getText().toString().trim();
        String saleModel = mTvSalesModelInfo.getText().toString().trim();
        if (TextUtils.isEmpty(variName) || TextUtils.isEmpty(saleModel)) {
            return false;
        }
        return true;
    }
}
