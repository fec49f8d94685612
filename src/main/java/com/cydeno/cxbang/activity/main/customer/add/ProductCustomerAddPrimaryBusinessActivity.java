/*
 * Form screen for adding one main product to a customer. It reads the customer ID and type from
 * the starting intent, hides rows that do not apply to that type, and lets the user pick a
 * category, a sales mode and a sales province. The user can also add up to ten specification
 * entries through child screens. Results from those screens come back through onActivityResult and
 * fill the shared fields goodsTypesId, goodsModelsId, salesmodel, specificationInfo, packingInfo
 * and packingCount. On save, the type-specific required fields are checked and the collected
 * values are sent to DataManager. The outcome is reported to the caller as a boolean result extra.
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
import com.cydeno.cxbang.activity.main.customer.detail.ChooseProvinceActivity;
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
 * 新增主营产品
 */

public class ProductCustomerAddPrimaryBusinessActivity extends BaseToolbarAct{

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


    @Bind(R.id.line_next_alias)
    View line_next_alias;

    @Bind(R.id.line_next_yearNumber)
    View line_next_yearNumber;

    @Bind(R.id.line_next_cycle)
    View line_next_cycle;

    @Bind(R.id.line_next_plantscale)
    View line_next_plantscale;

    @Bind(R.id.line_next_plantnumber)
    View line_next_plantnumber;

    @Bind(R.id.line_next_salemodel)
    View line_next_salemodel;

    @Bind(R.id.line_next_saleprovince)
    View line_next_saleprovince;

    /**
     * CODE_CATEGORY is used both as the request code for the category chooser and as the result
     * code returned to this screen's caller.
     */
    public static final int CODE_CATEGORY   = 1100;
    public static final int CODE_PACKING   = 1101;
    public static final int GETPACKING   = 1001;


    /**
     * Filled from the CUSTOMERID extra, with -1 when the extra is absent.
     */
    private int customerId;
    private int customerTypeId;
    private int goodsModelsId;
    private int goodsTypesId;

    /**
     * Holds "3", "1" or "2" for the three sheet options. It stays null until the user picks one.
     */
    private String salesmodel;

    /**
     * Sent to SpecificationAddActivity as packing_code.
     */
    private final int PACKING_CODE = 2;

    private GoodsModelsEntity goodsModelsEntity = null;
    private GoodsTypesEntity goodsTypesEntity = null;

    /**
     * Both strings accumulate one part per added entry, joined with "_". They start empty, so the
     * first entry replaces rather than appends.
     */
    private String specificationInfo = "";
    private String packingInfo = "";


    /**
     * Counts specification entries that were added successfully. checkAddSpeci refuses new ones
     * once it reaches 10.
     */
    private int packingCount;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_product_customer_add_primary_business;
    }

    @Override
    public void obtainParam(Intent intent) {
        customerId = intent.getIntExtra("CUSTOMERID",-1);
        String type = intent.getStringExtra("CUSTOMERTYPE");
        // Integer.parseInt throws NumberFormatException if CUSTOMERTYPE is missing or not numeric,
        // so callers must always send it as a digit string.
        customerTypeId = Integer.parseInt(type);
    }

    @Override
    public void initView() {

        initTitle(true,"新增主营产品","保存");

        // Uses the customerTypeId parsed in obtainParam, so that value must be set before the rows
        // are hidden here.
        initViewByType(customerTypeId);
        initEvent();

    }

    @Override
    public void initData() {

        // Preloads a "not saved" result. Leaving through the back dialog therefore reports false,
        // and only the onSuccess callback overwrites it with true.
        Intent intent = new Intent();
        intent.putExtra("success_save_primary_business",false);
        setResult(CODE_CATEGORY,intent);

    }


    @Override
    public void initTitleListenr(int resId) {

        switch (resId){

            case R.id.imb_title_left:

                // finish runs only from the dialog's confirm click, so dismissing the prompt keeps
                // the edit in progress.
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

    /***
     * 根据客户类型初始化相应布局
     */
    private void initViewByType(int customerTypeId){
        // Customer types 9 and 10 have no yearly-number or cycle rows. Each row is hidden together
        // with its separator line.
        if(customerTypeId == 9||customerTypeId==10){
            mLlYearNumber.setVisibility(View.GONE);
            line_next_yearNumber.setVisibility(View.GONE);

            mLlCycle.setVisibility(View.GONE);
            line_next_cycle.setVisibility(View.GONE);
        }

        // Types 11, 12 and 19 drop the plant scale, plant number and plant cycle rows, as well as
        // the line below the alias.
        if(customerTypeId==11||customerTypeId==12||customerTypeId==19){
            line_next_alias.setVisibility(View.GONE);

            mLlPlantScale.setVisibility(View.GONE);
            line_next_plantscale.setVisibility(View.GONE);
            mLlPlantNumber.setVisibility(View.GONE);
            line_next_plantnumber.setVisibility(View.GONE);
            mLlPlantCycle.setVisibility(View.GONE);
        }

        // Type 16 hides almost every row, including settlement and the packing area. Category,
        // alias and the specification list remain visible.
        if(customerTypeId==16){
            line_next_alias.setVisibility(View.GONE);

            mLlYearNumber.setVisibility(View.GONE);
            line_next_yearNumber.setVisibility(View.GONE);
            mLlPlantScale.setVisibility(View.GONE);
            line_next_plantscale.setVisibility(View.GONE);
            mLlPlantNumber.setVisibility(View.GONE);
            line_next_plantnumber.setVisibility(View.GONE);
            mLlPlantCycle.setVisibility(View.GONE);
            mLlSalesModel.setVisibility(View.GONE);
            line_next_salemodel.setVisibility(View.GONE);
            mLlSalesProvince.setVisibility(View.GONE);
            line_next_saleprovince.setVisibility(View.GONE);
            mLlCycle.setVisibility(View.GONE);
            line_next_cycle.setVisibility(View.GONE);
            mLlSettlement.setVisibility(View.GONE);
            mLlPackingContent.setVisibility(View.GONE);
        }
    }

    /**
     * All four clickable rows share the click listener, which dispatches on the view ID.
     */
    private void initEvent(){
        mLlCategory.setOnClickListener(click);
        mLlSalesModel.setOnClickListener(click);
        mLlSalesProvince.setOnClickListener(click);
        mLlAddSpeci.setOnClickListener(click);

        initYearNumber();

    }

    /**
     * 限制输入2位小数，单独输入.时转为0.，以0开头且后面不是.时只保留0
     */
    private void initYearNumber(){
        mEtYearNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Keeps at most two digits after the point. For "1.234", indexOf(".") is 1 and the
                // length is 5, so 5-1-1 = 3 > 2 and the text is cut to subSequence(0, 4) = "1.23".
                // Calling setText re-enters this watcher with the shortened text, which then
                // passes unchanged.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEtYearNumber.setText(s);
                        mEtYearNumber.setSelection(s.length());
                    }
                }
                // substring(0) is the whole string, so this matches only when the trimmed text is
                // exactly ".". That turns it into "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEtYearNumber.setText(s);
                    mEtYearNumber.setSelection(2);
                }

                // A leading zero may only be followed by a point. For "05", the second character
                // is not ".", so the field is reset to "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtYearNumber.setText(s.subSequence(0, 1));
                        mEtYearNumber.setSelection(1);
                        // Returning here skips nothing further, because this is the last check in
                        // the method.
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Applies the same three input rules to the plant-number field.
        mEtPlantNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEtPlantNumber.setText(s);
                        mEtPlantNumber.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEtPlantNumber.setText(s);
                    mEtPlantNumber.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtPlantNumber.setText(s.subSequence(0, 1));
                        mEtPlantNumber.setSelection(1);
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
     * 检测添加
     */
    private boolean checkAddSpeci(){

        // The category must be chosen first, because goodsTypesId is still 0 until a category
        // result arrives. With packingCount at 10, an eleventh entry is refused.
        boolean packingCheck = false;

        if(goodsTypesId==0){
            showToast("请先选择品类");
        }else if(packingCount>=10){
            showToast("最多只能添加10个");
        }else{
            packingCheck = true;
        }

        return packingCheck;

    }

    //销售模式选择
    private void salesModelChoose(){

        // Each sheet item stores a code in salesmodel and shows its label, so the saved code and
        // the visible text always change together.
        new ActionSheetDialog(ct).builder()
                .setTitle("销售模式选项")
                .addSheetItem("不限",null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                salesmodel = "3";
                                mTvSalesModelInfo.setText("不限");
                            }
                        })
                .addSheetItem("代购",null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                salesmodel = "1";
                                mTvSalesModelInfo.setText("代购");
                            }
                        })
                .addSheetItem("购销",null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                salesmodel = "2";
                                mTvSalesModelInfo.setText("购销");
                            }
                        }).show();

    }

    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){

                case R.id.ll_category:

                    // Opens the category chooser with request code CODE_CATEGORY. Its answer is
                    // handled in the matching case of onActivityResult.
                    LanuchUtils.toAct(ProductCustomerAddPrimaryBusinessActivity.this,
                            ChooseCategroyActivity.class,CODE_CATEGORY,false);

                    break;

                case R.id.ll_salesModel:

                    salesModelChoose();

                    break;

                case R.id.ll_salesProvince:

                    Intent inSalesProvince = new Intent(ct, ChooseProvinceActivity.class);
                    // Passes the currently shown province text so the chooser can start from the
                    // existing selection. The result comes back under request code 1003.
                    inSalesProvince.putExtra("salesProvince", mTvSalesProvinceInfo.getText().toString());
                    IntentTool.startActivityForResult((Activity)ct,inSalesProvince,1003);

                    break;

                case R.id.ll_addSpeci:

                    boolean packingCheck = checkAddSpeci();

                    // Opens the specification editor only when the category and count checks pass.
                    // It sends the chosen type ID, and the answer returns under request code 1004.
                    if(packingCheck){
                        Intent intent = new Intent(ct,SpecificationAddActivity.class);
                        intent.putExtra("goods_type_id",goodsTypesId);
                        intent.putExtra("packing_code",PACKING_CODE);
                        IntentTool.startActivityForResult((Activity)ct,intent,1004);
                    }

                    break;

                default:
                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK, so cancelled child screens change nothing here.
        if(resultCode==-1){

            switch (requestCode) {

                case CODE_CATEGORY :

                    // goodsModel may be absent when only a type was picked. setCategroyByResult
                    // branches on that null.
                    goodsModelsEntity = (GoodsModelsEntity) data.getSerializableExtra("goodsModel");
                    goodsTypesEntity = (GoodsTypesEntity)data.getSerializableExtra("CHOOSE_CATGORY_MODLES");

                    setCategroyByResult();

                    break;
                case 1003 :
                    String salesProvince = data.getStringExtra("salesProvince");
                    mTvSalesProvinceInfo.setText(salesProvince);
                    break;
                case 1004 :
                    // These extra keys must match exactly what the specification screen puts in
                    // its result intent.
                    String specifications = data.getStringExtra("specifacaiont_values");
                    String packings = "包装：" + data.getStringExtra("packing");
                    boolean successAdd = data.getBooleanExtra("success_add",false);

                    if(successAdd){
                        packingCount++;
                        // The first entry sets both strings, and later entries are appended with
                        // "_". After entries A/x and B/y, specificationInfo is "A_B" and
                        // packingInfo is "包装：x_包装：y", because each packing part carries its own
                        // prefix.
                        if("".equals(specificationInfo)||"".equals(packingInfo)) {
                            specificationInfo = specifications;
                            packingInfo = packings;
                        }else{
                            specificationInfo = specificationInfo+"_"+specifications;
                            packingInfo = packingInfo+"_"+packings;
                        }
                        // Adds one visible card per entry, in the order the entries were added.
                        addSpeciInfo(specifications + "\n" + packings);
                    }
                    break;
            }
        }
    }

    /**
     * 根据返回的Entity设置类别值
     */
    private void setCategroyByResult(){

        // goodsTypesEntity is dereferenced in both branches, so it must always be present in the
        // category result. Without a model, the type's pid becomes goodsTypesId and its typesId
        // becomes goodsModelsId. With a model, both IDs come from the model, and the label reads
        // "type-model".
        if(goodsModelsEntity == null){

            goodsTypesId = goodsTypesEntity.getPid();
            goodsModelsId = goodsTypesEntity.getTypesId();

            mTvVariNmae.setText(goodsTypesEntity.getTypesName());

        }else{
            goodsTypesId = goodsModelsEntity.getGoodsTypesId();
            goodsModelsId = goodsModelsEntity.getGoodsId();

            mTvVariNmae.setText(goodsTypesEntity.getTypesName()+"-"+goodsModelsEntity.getGoodsName());
        }

    }

    //保存主营品种
    private void savePrimaryBusiness(){
            String aliasModel = mEtAlias.getText().toString().trim();
            double tradeNum = 0d;
            // Empty numeric fields are sent as 0. Non-empty text is parsed with
            // Double.parseDouble, which throws on text that is not a number.
            if(!TextUtils.isEmpty(mEtYearNumber.getText())){
                tradeNum = Double.parseDouble(mEtYearNumber.getText().toString().trim());
            }
            // Both unit IDs are fixed at 8 for every request. Supply channel is always sent empty.
            int tradeUnitid = 8;
            String supplyChannel = "";
            String salesCycle = mEtCycle.getText().toString().trim();
            String plantScale = mEtPlantScale.getText().toString().trim();
            double plantNum = 0d;
            if(!TextUtils.isEmpty(mEtPlantNumber.getText())){
                plantNum = Double.parseDouble(mEtPlantNumber.getText().toString().trim());
            }
            int pnUnitId = 8;
            String plantCycle = mEtPlantCycle.getText().toString().trim();
            String mainSaleProvince = mTvSalesProvinceInfo.getText().toString().trim();
            String settlement = mEtSettlement.getText().toString().trim();
            String specificationValues = specificationInfo;
            String packing = packingInfo;
            // The user ID comes from the global configuration, which must already hold a logged-in
            // user.
            String userId = CxbConfiguration.getInstance().getUser().getDesUserId();

        // All values are read before validation, but the request is sent only when the
        // type-specific checks pass.
        boolean check = checkCategoryParameterByType(customerTypeId);

        if (check){

            // On success the screen sets a true result and closes. On error it sets a false
            // result, shows the message and stays open so the user can retry.
            DataManager.getInstance().reqAddMainVarieties(customerId, customerTypeId, goodsModelsId, goodsTypesId, aliasModel, tradeNum, tradeUnitid, supplyChannel, salesCycle,
                            plantScale, plantNum, pnUnitId, plantCycle, mainSaleProvince, salesmodel, settlement, specificationValues, packing, userId, new ICallbackListener() {
                                @Override
                                public void onSuccess(IEntity entity) {
                                    Intent intent = new Intent();
                                    intent.putExtra("success_save_primary_business",true);
                                    setResult(CODE_CATEGORY,intent);
                                    showToast("添加主营产品成功");
                                    finish();
                                }

                                @Override
                                public void onError(int code, String errorMsg) {
                                    Intent intent = new Intent();
                                    intent.putExtra("success_save_primary_business",false);
                                    setResult(CODE_CATEGORY,intent);
                                    showToast(errorMsg);
                                }
                            });
        }



    }

    /**
     *  检查必填项
     */
    private boolean checkCategoryParameterByType(int customerTypeId){


        // Types 9/10 and 11/12/19 each return false at their first empty required field. Otherwise
        // they fall through to the last if/else. That check returns false only for type 16 with no
        // category. For example, type 11 with category and sales mode set reaches the else because
        // 11 ≠ 16, and returns true. Unlisted types always pass.
        boolean z = false;

        if(customerTypeId==9||customerTypeId==10){

            if(TextUtils.isEmpty(mTvVariNmae.getText())){
                showToast("请选择品类");
                return z;
            }
            if(TextUtils.isEmpty(mEtPlantScale.getText())){
                showToast("请输入产地规模");
                return z;
            }
            if(TextUtils.isEmpty(mEtPlantNumber.getText())){
                showToast("请输入产量");
                return z;
            }
            if(TextUtils.isEmpty(mEtPlantCycle.getText())){
                showToast("请输入产出周期");
                return z;
            }
            if(TextUtils.isEmpty(mTvSalesModelInfo.getText())){
                showToast("请选择销售模式");
                return z;
            }

        }if(customerTypeId==11||customerTypeId==12||customerTypeId==19){

            if(TextUtils.isEmpty(mTvVariNmae.getText())){
                showToast("请选择品类");
                return z;
            }
            if(TextUtils.isEmpty(mTvSalesModelInfo.getText())){
                showToast("请选择销售模式");
                return z;
            }

        }if(customerTypeId==16&&TextUtils.isEmpty(mTvVariNmae.getText())){

            showToast("请选择品类");

        }else{
            z = true;
        }



            return z;

    }

    /**
     * 添加规格信息
     */
    private void addSpeciInfo(String text){

        // Builds one card per entry. setTextSize uses sp, while setPadding values are in pixels.
        // The tag holds the same display text, so each card can be matched by its content.
        TextView tt = new TextView(ct);

        tt.setTextSize(18);
        tt.setText(text);
        tt.setTextColor(getResources().getColor(R.color.tv_666666));
        tt.setBackground(getResources().getDrawable(R.drawable.speci_bj));
        tt.setPadding(30, 15, 30, 30);
        tt.setTag(text);

        mLlSpeciInfoContent.addView(tt);

    }

}
