/*
 * Screen for adding one main product to a customer. The user picks a category and, for most
 * customer types, a sales model, fills in free-text fields, and attaches up to ten specification
 * and packing entries; the title bar's save button then sends everything in a single request. The
 * customer id and type arrive through the launching Intent, and the type decides which rows are
 * hidden and which checks run. Category and specification choices come back through
 * onActivityResult, which updates the ids, the category label and two underscore-joined strings.
 * The result handed to the caller always uses result code CODE_CATEGORY with a
 * success_save_primary_business flag, which stays false until the server accepts the save.
 */
package com.cydeno.cxbang.activity.main.customer.add;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.cydeno.cxbang.utils.DialogHelper;
import com.cydeno.cxbang.utils.IntentTool;
import com.cydeno.cxbang.utils.LanuchUtils;
import com.cydeno.cxbang.widget.dialog.ActionSheetDialog;

/**
 * 描述：销商/渠客-类目 -新增
 */


public class SalesCustomerAddPrimaryBusinessActivity extends BaseToolbarAct {


    /**
     * Filled in by the generated binder, which writes these fields directly from its own class, so
     * they must not be made private.
     */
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
    @Bind(R.id.tv_salesModelInfo)
    TextView mTvSalesModelInfo;
    @Bind(R.id.ll_salesModel)
    LinearLayout mLlSalesModel;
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
    @Bind(R.id.ll_speciInfo_content)
    LinearLayout mLlSpeciInfoContent;
    @Bind(R.id.ll_packing_content)
    LinearLayout mLlPackingContent;
    @Bind(R.id.ll_addSpeci)
    LinearLayout mLlAddSpeci;
    @Bind(R.id.line_next_salemodel)
    View line_next_salemodel;

    /**
     * Request code for the category picker. It is also the result code this activity returns to
     * its caller, both in initData and after a save attempt.
     */
    public static final int CODE_CATEGORY = 1100;//选择类目
    public static final int CODE_PACKING = 1101;

    public static final int GETPACKING = 1001;//选择包装

    /**
     * Set from the launching Intent; it is -1 when the CUSTOMERID extra is missing.
     */
    private int customerId;
    /**
     * Drives layout and validation. Type 8 hides packing. Type 17 hides sales model, settlement
     * and packing, and skips the sales model check.
     */
    private int customerTypeId;
    /**
     * Zero until a category is picked; checkAddSpeci relies on that to block adding specifications
     * before a category exists.
     */
    private int goodsTypesId;
    private int goodsModelsId;

    /**
     * Passed to the specification screen as its packing_code extra.
     */
    private final int PACKING_CODE = 2;
    private GoodsModelsEntity goodsModelsEntity = null;
    private GoodsTypesEntity goodsTypesEntity = null;

    /**
     * Holds "1", "2" or "3" once a sales model option is picked and is null before that. It is
     * sent only for customer types other than 17.
     */
    private String salesmodel;//销售模式
    /**
     * Number of specifications added successfully; checkAddSpeci caps it at 10.
     */
    private int packingCount;

    /**
     * Accumulated specification and packing texts, one part per added entry joined with _, sent
     * unchanged on save. The empty string means nothing has been added yet.
     */
    private String specificationInfo = "";
    private String packingInfo = "";
    /**
     * 点击监听.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the three rows registered in initEvent reach this listener.
            switch (v.getId()) {
                case R.id.ll_category://选择品类
                    // The picker's reply arrives in onActivityResult under CODE_CATEGORY.
                    LanuchUtils.toAct(SalesCustomerAddPrimaryBusinessActivity.this, ChooseCategroyActivity.class, CODE_CATEGORY, false);
                    break;
                case R.id.ll_salesModel://销售模式
                    salesModelChoose();
                    break;
                case R.id.ll_addSpeci: {//添加规格
                    boolean packingCheck = checkAddSpeci();
                    if (packingCheck) {
                        Intent intent = new Intent(ct, SpecificationAddActivity.class);
                        intent.putExtra("goods_type_id", goodsTypesId);
                        intent.putExtra("packing_code", PACKING_CODE);
                        // onActivityResult matches request code 1004 to append the new entry.
                        IntentTool.startActivityForResult((Activity) ct, intent, 1004);
                    }
                }
                break;
            }
        }
    };

    /**
     * 布局文件
     *
     * @return
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_sales_customer_add_primary_business;
    }

    @Override
    public void obtainParam(Intent intent) {
        customerId = intent.getIntExtra("CUSTOMERID", -1);
        String type = intent.getStringExtra("CUSTOMERTYPE");
        // The type arrives as a string extra. Integer.parseInt throws if it is absent or not a
        // decimal integer, so callers must always supply it.
        customerTypeId = Integer.parseInt(type);
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        initTitle(true, "新增主营产品", "保存");
        // Uses customerTypeId, so obtainParam must have run before this.
        initViewByType(customerTypeId);
        initEvent();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Presets a failed-save result, so the caller sees false if the user leaves without a
        // successful save; onSuccess overwrites it with true.
        Intent intent = new Intent();
        intent.putExtra("success_save_primary_business", false);
        setResult(CODE_CATEGORY, intent);
    }

    /**
     * @param resId 标题栏按钮回调
     */
    @Override
    public void initTitleListenr(int resId) {
        switch (resId) {
            case R.id.imb_title_left:
                // The back button only asks for confirmation; finish runs from the dialog's click
                // listener.
                DialogHelper.promptDialog(ct, "提示", "确定要退出这次编辑？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
            case R.id.tv_title_right:
                savePrimaryBusiness();
                break;
        }
    }

    /**
     * @param customerTypeId 客户类型 根据类型分别操作视图
     */
    private void initViewByType(int customerTypeId) {
        if (customerTypeId == 8) {
            mLlPackingContent.setVisibility(View.GONE);
        }
        if (customerTypeId == 17) {
            mLlSalesModel.setVisibility(View.GONE);
            // Type 17 also hides the divider under the sales model row, so no stray line is left
            // behind.
            line_next_salemodel.setVisibility(View.GONE);
            mLlSettlement.setVisibility(View.GONE);
            mLlPackingContent.setVisibility(View.GONE);
        }
    }

    /**
     * 视图操作
     */
    private void initEvent() {
        mLlCategory.setOnClickListener(click);
        mLlSalesModel.setOnClickListener(click);
        mLlAddSpeci.setOnClickListener(click);

        initYearNumber();
    }

    private void initYearNumber() {
        mEtYearNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Keeps at most two decimals. For 12.345 the dot is at index 2 and 6-1-2=3
                    // digits follow it, so the text becomes 12.34 with the cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // setText re-enters this watcher with the shortened text, which then
                        // passes these checks, so the calls do not loop.
                        mEtYearNumber.setText(s);
                        mEtYearNumber.setSelection(s.length());
                    }
                }
                // A lone dot becomes 0. with the cursor after the dot, which keeps later parsing
                // in savePrimaryBusiness valid.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEtYearNumber.setText(s);
                    mEtYearNumber.setSelection(2);
                }

                // A leading zero may only be followed by a dot. Typing 05 leaves just 0, while 0.5
                // is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtYearNumber.setText(s.subSequence(0, 1));
                        mEtYearNumber.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 检查添加规格
     *
     * @return
     */
    private boolean checkAddSpeci() {
        boolean valid = false;
        // goodsTypesId stays 0 until setCategroyByResult runs.
        if (goodsTypesId == 0) {
            showToast("请先选择品类");
        } else if (packingCount >= 10) {
            showToast("最多只能添加10个");
        } else valid = true;
        return valid;
    }

    /**
     * 销售模式选择
     */
    private void salesModelChoose() {
        new ActionSheetDialog(ct)
                .builder()
                .setTitle("销售模式选项")
                .addSheetItem("不限", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The code is what gets sent, while the label text is what
                        // checkCategoryParameterByType checks.
                        salesmodel = "3";
                        mTvSalesModelInfo.setText("不限");
                    }
                })
                .addSheetItem("代购", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        salesmodel = "1";
                        mTvSalesModelInfo.setText("代购");
                    }
                })
                .addSheetItem("购销", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        salesmodel = "2";
                        mTvSalesModelInfo.setText("购销");
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1004: {
                    String specifications = data.getStringExtra("specifacaiont_values");
                    String packings = "包装：" + data.getStringExtra("packing");
                    boolean successAdd = data.getBooleanExtra("success_add", false);
                    if (successAdd) {
                        // An entry is counted only when the specification screen reports
                        // success_add, so the ten-entry cap tracks real additions.
                        packingCount++;
                        // The first entry starts both accumulators, and later entries are joined
                        // with _. For example, specifications A then C give A_C, and packing parts
                        // join the same way.
                        if ("".equals(specificationInfo) || "".equals(packingInfo)) {
                            specificationInfo = specifications;
                            packingInfo = packings;
                        } else {
                            specificationInfo = specificationInfo + "_" + specifications;
                            packingInfo = packingInfo + "_" + packings;
                        }
                        // The visible card shows the specification on one line and its packing
                        // line below it.
                        addSpeciInfo(specifications + "\n" + packings);
                    }
                }
                break;
                case CODE_CATEGORY://选择品类返回
                    // goodsModel may be absent when only a type was chosen. The types entity is
                    // required, because setCategroyByResult reads it in both branches.
                    goodsModelsEntity = (GoodsModelsEntity) data.getSerializableExtra("goodsModel");
                    goodsTypesEntity = (GoodsTypesEntity) data.getSerializableExtra("CHOOSE_CATGORY_MODLES");
                    setCategroyByResult();
                    break;
            }
        }
// 		requestCode：发起者的请求码；
//				resultCode：由接收者指定的结果码，通过这个来区分不同的Intent返回
//				data：所传递的数据，由Intent类型表示。
    }

    /**
     * 分类选择回调返回
     */
    private void setCategroyByResult() {
        // With no model chosen, the type's parent id becomes goodsTypesId and the type's own id
        // fills goodsModelsId. With a model chosen, both ids come from the model and the label
        // reads type-model.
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
     * 存储主营产品
     */
    private void savePrimaryBusiness() {
        String aliasModel = mEtAlias.getText().toString().trim();
        double tradeNum = 0;
        // An empty year number is sent as 0. Because the watcher turns a lone dot into 0., that
        // text parses as 0.0.
        if (!TextUtils.isEmpty(mEtYearNumber.getText())) {
            tradeNum = Double.parseDouble(mEtYearNumber.getText().toString().trim());
        }
        // Trade and planting units are fixed at 8. The planting and province values are sent empty
        // or zero from this screen.
        int tradeUnitid = 8;
        String supplyChannel = mEtChannel.getText().toString().trim();
        String salesCycle = mEtCycle.getText().toString().trim();
        String plantScale = "";
        double plantNum = 0.0d;
        int pnUnitId = 8;
        String plantCycle = "";
        String mainSaleProvince = "";

        String saleModels = "";
        // Type 17 hides the sales model row, so it sends an empty string instead.
        if (customerTypeId != 17) {
            saleModels = salesmodel;
        }

        String settlement = mEtSettlement.getText().toString().trim();

        String specificationValues = specificationInfo;
        String packing = packingInfo;

        String userId = CxbConfiguration.getInstance().getUser().getDesUserId();
        // All values are read first, but no request is made when validation fails, and the fields
        // keep what was entered.
        boolean check = checkCategoryParameterByType(customerTypeId);
        if (check) {
            DataManager.getInstance().reqAddMainVarieties(customerId, customerTypeId, goodsModelsId, goodsTypesId, aliasModel, tradeNum, tradeUnitid, supplyChannel, salesCycle, plantScale, plantNum, pnUnitId, plantCycle, mainSaleProvince, saleModels, settlement, specificationValues, packing, userId, new ICallbackListener() {
                @Override
                public void onSuccess(IEntity entity) {
                    Intent intent = new Intent();
                    intent.putExtra("success_save_primary_business", true);
                    // Replaces the failed result preset in initData before closing.
                    setResult(CODE_CATEGORY, intent);
                    showToast("添加主营产品成功");
                    finish();
                }

                @Override
                public void onError(int code, String errorMsg) {
                    // On failure the screen stays open with the user's entries, so saving can be
                    // retried.
                    showToast(errorMsg);
                    Intent intent = new Intent();
                    intent.putExtra("success_save_primary_business", false);
                    setResult(CODE_CATEGORY, intent);
                }
            });
        }
    }

    /**
     * 检查数据参数
     *
     * @param customerTypeId
     * @return
     */
    private boolean checkCategoryParameterByType(int customerTypeId) {
        boolean valid = false;
        // Checks the visible labels rather than the ids, so text set by setCategroyByResult or
        // salesModelChoose is what counts as chosen.
        if (TextUtils.isEmpty(mTvVariNmae.getText())) {
            showToast("请选择品类");
        } else if (customerTypeId != 17 && TextUtils.isEmpty(mTvSalesModelInfo.getText())) {
            showToast("请选择销售模式");
        } else valid = true;
        return valid;
    }


    /**
     * 添加规格
     *
     * @param text
     */
    private void addSpeciInfo(String text) {
        // Each added entry becomes its own card appended to the specification list, tagged with
        // the same text it shows.
        TextView tt = new TextView(ct);
        tt.setTextSize(18);
        tt.setText(text);
        tt.setTextColor(getResources().getColor(R.color.tv_666666));
        tt.setBackground(getResources().getDrawable(R.drawable.speci_bj));
        // Text size 18 is in sp, while these padding values are raw pixels.
        tt.setPadding(30, 15, 30, 30);
        tt.setTag(text);
        mLlSpeciInfoContent.addView(tt);
    }

}
