/*
 * Shows one main-product variety record that the previous screen passes in, lets the user edit its
 * fields, and saves them through DataManager. obtainParam reads the record and caches its sale
 * model, packing list and customer type. initView then hides rows by customer type, attaches the
 * click and numeric-input listeners, fills the fields and attaches the packing adapter. The sales
 * model and province are picked through a dialog and a province screen, while packing specs open
 * add and update screens whose answers arrive in onActivityResult. The caller learns the outcome
 * from setResult with result code 1100 and the boolean extra "update_primary_business": initData
 * sets it to false, and a successful save, spec update or spec addition sets it to true before
 * finishing.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lidroid.xutils.ViewUtils;
import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.activity.main.customer.add.SpecificaitonUpdateActivity;
import com.cydeno.cxbang.activity.main.customer.add.SpecificationAddActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.PackingSpecificationEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.MainVarietiesResult;
import com.cydeno.cxbang.utils.IntentTool;
import com.cydeno.cxbang.widget.ListView.desclistview.ListViewForScrollView;
import com.cydeno.cxbang.widget.dialog.ActionSheetDialog;

import java.util.List;

/**
 * <产品 >选种详情页 实现功能：主营品种明细页面信息展示
 */
public class ProductMainVarietiesActivity extends BaseToolbarAct {
    @Bind(R.id.tv_variNmae)
    TextView                          mTvVariNmae;       //品种名称（品种-产品名称）
    @Bind(R.id.ll_category)
    LinearLayout                      mLlCategory;       //品种名称布局
    @Bind(R.id.et_alias)
    EditText                          mEtAlias;          //别名 
    @Bind(R.id.et_yearNumber)
    EditText                          mEtYearNumber;     //年采购量  
    @Bind(R.id.ll_yearNumber)
    LinearLayout                      mLlYearNumber;     //年采购量布局（根据商家类型来隐藏）
    @Bind(R.id.et_plantScale)
    EditText                          mEtPlantScale;     // 种植基地规模
    @Bind(R.id.ll_plantScale)
    LinearLayout                      mLlPlantScale;     //种植基地规模布局
    @Bind(R.id.et_plantNumber)
    EditText                          mEtPlantNumber;    //产量
    @Bind(R.id.ll_plantNumber)
    LinearLayout                      mLlPlantNumber;    //产量布局
    @Bind(R.id.et_plantCycle)
    EditText                          mEtPlantCycle;     //产出周期
    @Bind(R.id.ll_plantCycle)
    LinearLayout                      mLlPlantCycle;     //产出周期

    @Bind(R.id.tv_salesModelInfo)
    TextView                          mTvSalesModelInfo; //销售模式的具体内容
    @Bind(R.id.ll_salesModel)
    LinearLayout                      mLlSalesModel;     //销售模式（布局）(点击弹出选项)
    @Bind(R.id.tv_salesProvinceInfo)
    TextView                          mTvSalesProvinceInfo; //主要销售省份的具体内容
    @Bind(R.id.ll_salesProvince)
    LinearLayout                      mLlSalesProvince;   // 主要销售省份
    @Bind(R.id.et_cycle)
    EditText                          mEtCycle;           //销售周期
    @Bind(R.id.ll_cycle)
    LinearLayout                      mLlCycle;           //销售周期（布局）（根据商家类型来隐藏）
    @Bind(R.id.et_settlement)
    EditText                          mEtSettlement;      //结算方式
    @Bind(R.id.ll_settlement)
    LinearLayout                      mLlSettlement;      //结算方式 （布局）（根据商家类型来隐藏）
    @Bind(R.id.lv_packing_list)
    ListViewForScrollView             mLvPackingList;    //所选包装 规格列表
    @Bind(R.id.ll_packing_content)
    LinearLayout                      mLlPackingContent; //整个包装信息布局（根据商家类型来隐藏）
    @Bind(R.id.ll_addSpeci)
    LinearLayout                      mLlAddSpeci;      //  添加包装
    /**
     * Logged-in user read in initView; updateVarietiesInfo sends nothing while it is null, and its
     * getDesUserId value goes into the save request.
     */
    private UserEntity                user = null;
    @Bind(R.id.line_next_alias)
    View                              line_next_alias;   //别名下的分隔线
    @Bind(R.id.line_next_yearNumber)
    View                              line_next_yearNumber;
    @Bind(R.id.line_next_cycle)
    View                              line_next_cycle;
    @Bind(R.id.line_next_plantscale)
    View                              line_next_plantscale;
    @Bind(R.id.line_next_plantnumber)
    View                              line_next_plantnumber;
    @Bind(R.id.line_next_salemodel)
    View                              line_next_salemodel;
    @Bind(R.id.line_next_saleprovince)
    View                              line_next_saleprovince;
    /**
     * Created from ct in initView before initPackingListView attaches the adapter, so getView can
     * inflate item_speri rows with it.
     */
    private LayoutInflater            inflater;

    /**
     * 所选包装列表
     */
    private List<PackingSpecificationEntity> packingData;

    /**
     * 销售模式code
     */
    public int          salesModel;

    /**
     * 规格ID
     */
    public int          speciId;
    /**
     * 客户ID
     */
    public int          customerId;
    /**
     * 客户类型
     */
    public int          cusTypeId;
    /**
     * 上一页面传递过来的品种信息(内含主营产品信息)
     */
    private MainVarietiesResult.Varieties varieties;

    /**
     * 包装列表 ListView控件 用到的数据
     */
    private int                       packingCount; //包装列表的数量

    // 获取包装的规格ID
    private final int                 PACKING_CODE  = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_product_main_varieties;
    }

    /**
     * Reads the record that the previous screen stored under "main_varieties_info" and caches its
     * sale model, packing list and customer type. The extra and its packing list must both be
     * non-null, because both are dereferenced here.
     */
    @Override
    public void obtainParam(Intent intent) {
        varieties = (MainVarietiesResult.Varieties) intent.getSerializableExtra("main_varieties_info");
        salesModel = varieties.getSaleModel();
        packingData = varieties.getSpecificaitonPacking();
        cusTypeId = varieties.getCustomerType();

        // packingCount is taken once here and never refreshed, so the ten-spec limit in the
        // add-packing click compares against the list size at entry.
        packingCount = packingData.size();
    }

    /**
     * Order matters here. The user and inflater are set first, and rows are hidden by customer
     * type. The listeners, including the numeric text filters, are attached before
     * setVarietiesInfo fills the fields, so the stored year and plant numbers pass through the
     * same filters as typed input. The adapter is attached last, once inflater exists.
     */
    @Override
    public void initView() {
        user = CxbConfiguration.getInstance().getUser();
        inflater = LayoutInflater.from(ct);
        initTitle(true, "主营产品详情", "保存");
        initViewByType(cusTypeId);
        initEvent();
        setVarietiesInfo();
        initPackingListView();
    }

    /**
     * Sets a default result of false under code 1100, so the caller sees no update if the screen
     * is left without a successful change; any later setResult call replaces it.
     */
    @Override
    public void initData() {
        Intent intent = new Intent();
        intent.putExtra("update_primary_business", false);
        setResult(CXB_CODE_PRIMARY_BUSINESS, intent);
    }

    /**
     * Lets the base class handle the title tap first, then saves when the tapped view is the
     * right-hand title.
     */
    @Override
    public void initTitleListenr(int resId) {
        super.initTitleListenr(resId);
        switch (resId) {
            case R.id.tv_title_right:
                updateVarietiesInfo();
                break;
            default:
                break;
        }
    }

    /**
     * The checks are independent ifs that only hide rows and their separator lines, so a type
     * outside 9, 10, 11, 12, 16 and 19 keeps every row visible.
     */
    private void initViewByType(int customerTypeId) {
        // Types 9 and 10 drop year number and sales cycle; these are also the only types for which
        // checkCategoryParameterByType requires plant scale, plant number and plant cycle.
        if (customerTypeId == 9 || customerTypeId == 10) {
            mLlYearNumber.setVisibility(View.GONE);
            line_next_yearNumber.setVisibility(View.GONE);
            mLlCycle.setVisibility(View.GONE);
            line_next_cycle.setVisibility(View.GONE);
        }
        // Types 11, 12 and 19 drop the plant rows; the plant-cycle row has no separator field, so
        // only its layout is hidden.
        if (customerTypeId == 11 || customerTypeId == 12 || customerTypeId == 19) {
            line_next_alias.setVisibility(View.GONE);
            mLlPlantScale.setVisibility(View.GONE);
            line_next_plantscale.setVisibility(View.GONE);
            mLlPlantNumber.setVisibility(View.GONE);
            line_next_plantnumber.setVisibility(View.GONE);
            mLlPlantCycle.setVisibility(View.GONE);
        }
        // Type 16 hides every row except the variety name and the alias, including the whole
        // packing section.
        if (customerTypeId == 16) {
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
     * All three clickable rows share the one clik listener, which branches on the view id.
     */
    public void initEvent() {
        mLlSalesModel.setOnClickListener(clik);
        mLlAddSpeci.setOnClickListener(clik);
        mLlSalesProvince.setOnClickListener(clik);
        // initYearNumber attaches the same numeric filter to both the year-number field and the
        // plant-number field.
        initYearNumber();
    }

    private void initYearNumber() {
        mEtYearNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 最多保留两位小数，以"."开头时补0，去掉多余的前导0
                if (s.toString().contains(".")) {
                    // Counts the digits after the first dot. For "12.345" the dot is at index 2
                    // and 6-1-2 = 3 > 2, so the text is cut to index 2+3 and becomes "12.34".
                    // setText then runs this watcher again with "12.34", where 5-1-2 = 2 ends the
                    // cycle.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        mEtYearNumber.setText(s);
                        mEtYearNumber.setSelection(s.length());
                    }
                }
                // Matches only when the whole trimmed text is "."; it becomes "0." and the cursor
                // goes after the dot at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEtYearNumber.setText(s);
                    mEtYearNumber.setSelection(2);
                }

                // A leading "0" followed by anything other than "." collapses to "0". Typing "05"
                // leaves "0" with the cursor at 1, while "0.5" or a "0." produced just above
                // passes, because its second character is the dot.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtYearNumber.setText(s.subSequence(0, 1));
                        mEtYearNumber.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {};

            @Override
            public void afterTextChanged(Editable s) {};
        });
        // Same filter as above for the plant-number field; the two copies have to be changed
        // together to keep both fields accepting the same format.
        mEtPlantNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 最多保留两位小数，以"."开头时补0，去掉多余的前导0
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        mEtPlantNumber.setText(s);
                        mEtPlantNumber.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEtPlantNumber.setText(s);
                    mEtPlantNumber.setSelection(2);
                }

                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtPlantNumber.setText(s.subSequence(0, 1));
                        mEtPlantNumber.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {};

            @Override
            public void afterTextChanged(Editable s) {};
        });

    }

    /**
     * 销售模式item的点击选项
     */
    private void salesModelChoose() {
        // Each item sets salesModel to its code and shows the matching label, using the same pairs
        // as setSaleTextBySaleModel (1 代销, 2 销购, 3 不限). salesModel is the value
        // updateVarietiesInfo sends.
        new ActionSheetDialog(ct).builder().setTitle("销售模式选项")
                .addSheetItem("不限", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                salesModel = 3;
                mTvSalesModelInfo.setText("不限");
            }
        }).addSheetItem("销购", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                salesModel = 2;
                mTvSalesModelInfo.setText("销购");
            }
        }).addSheetItem("代销", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                salesModel = 1;
                mTvSalesModelInfo.setText("代销");
            }
        }).show();
    }

    /**
     * Used here only as the result code of setResult, not as a request code, so a caller reading
     * these results looks for 1100 rather than RESULT_OK.
     */
    private final int        CXB_CODE_PRIMARY_BUSINESS = 1100;
    /**
     * 主要销售省份 
     */
    private String           salesProvince             = "";

    /**
     * 销售模式、主要销售省份、添加包装的点击事件
     */
    private View.OnClickListener clik            = new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                            switch (v.getId()) {
                                                                case R.id.ll_salesModel: // 销售模式布局
                                                                    // 选择销售模式
                                                                    salesModelChoose();
                                                                    break;
                                                                // Passes the province text currently shown so the
                                                                // chooser can start from it; the chosen value comes
                                                                // back to onActivityResult under request code 1003.
                                                                case R.id.ll_salesProvince:
                                                                    // 跳转到省份界面
                                                                    Intent inSalesProvince = new Intent(ct, ChooseProvinceActivity.class);
                                                                    inSalesProvince.putExtra("salesProvince", mTvSalesProvinceInfo.getText().toString());
                                                                    IntentTool.startActivityForResult((Activity) ct, inSalesProvince, 1003);
                                                                    break;
                                                                case R.id.ll_addSpeci: // 添加包装
                                                                    int goodsTypeId = varieties.getGoodsTypeId();
                                                                    int primaryBusId = varieties.getPrimaryBusinessId();
                                                                    // packingCount is the list size at entry. With 10
                                                                    // specs the add screen does not open and a toast is
                                                                    // shown instead. With 9 it opens with the goods
                                                                    // type, the primary business id and PACKING_CODE,
                                                                    // and answers under request code 1006.
                                                                    if (packingCount < 10) {
                                                                        Intent intent = new Intent(ct, SpecificationAddActivity.class);
                                                                        intent.putExtra("goods_type_id", goodsTypeId);
                                                                        intent.putExtra("primary_business_id", primaryBusId);
                                                                        intent.putExtra("packing_code", PACKING_CODE);
                                                                        IntentTool.startActivityForResult((Activity) ct, intent, 1006);
                                                                    } else {
                                                                        showToast("最多只能有10个规格");
                                                                    }
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                    };

    /**
     * 填充品种信息
     */
    public void setVarietiesInfo() {
        // Does nothing when varieties is null, leaving the layout's defaults. Numbers become text
        // by concatenating an empty string, and because the text watchers are already attached,
        // those values pass through the same decimal filter as typed input.
        if (null != varieties) {
            mTvVariNmae.setText(varieties.getTypesName() + "-" + varieties.getProductName());
            mEtAlias.setText(varieties.getAliasModel());
            mEtYearNumber.setText(varieties.getTradeNum() + "");
            // The label is derived from the sale-model code; a code other than 1, 2 or 3 shows as
            // empty text.
            mTvSalesModelInfo.setText(setSaleTextBySaleModel(varieties.getSaleModel()));
            mEtCycle.setText(varieties.getSaleCycle());
            mEtSettlement.setText(varieties.getSettlement());
            mEtYearNumber.setText(varieties.getTradeNum() + "");
            mEtPlantScale.setText(varieties.getPlantScale());
            mEtPlantNumber.setText(varieties.getPlantNum() + "");
            mEtPlantCycle.setText(varieties.getPlantCycle());
            mTvSalesProvinceInfo.setText(varieties.getMainSaleProvince());
        }
    }

    /**
     * Maps 1, 2 and 3 to their labels and any other code, for example 0, to an empty string.
     */
    private String setSaleTextBySaleModel(int model) {
        String saleText = "";
        switch (model) {
            case 1:
                saleText = "代销";
                break;
            case 2:
                saleText = "销购";
                break;
            case 3:
                saleText = "不限";
                break;
            default:
                break;
        }
        return saleText;
    }

    /**
     * 初始化包装列表
     */
    private void initPackingListView() {
        // The adapter is set once and reads packingData directly; successful add and update
        // results close this screen instead of refreshing the list.
        SperiAdapter adapter = new SperiAdapter();
        mLvPackingList.setAdapter(adapter);
    }

    /**
     * getCount follows the current size of packingData, while packingCount is a separate snapshot
     * used only for the add limit.
     */
    class SperiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return packingData.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the entity; row data is read from
            // packingData by index in SperiHoder.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            SperiHoder hoder = null;
            // Inflates a row only when no recycled view is supplied, and stores the holder as its
            // tag so a recycled row reuses its bound views.
            if (view == null) {
                view = inflater.inflate(R.layout.item_speri, null);
                hoder = new SperiHoder(view);
                ViewUtils.inject(hoder, view);
                view.setTag(hoder);
            } else {
                hoder = (SperiHoder) view.getTag();
            }
            // A null entry skips setContetn, so the row keeps whatever texts it had when recycled,
            // or the layout defaults when new.
            if (null != packingData.get(position)) {
                System.out.println(" 获得的数据   " + packingData.get(position));
                hoder.setContetn(position);
            }
            return view;
        }

        /**
         * Holds the three views of one row; they are bound in the constructor, so they are ready
         * before getView calls setContetn.
         */
        class SperiHoder {
            @Bind(R.id.tv_speriInfo)
            TextView     mTvSperiInfo;
            @Bind(R.id.rl_change_speri)
            RelativeLayout mRlChangeSperi;
            @Bind(R.id.tv_packigInfo)
            TextView mTvPackigInfo;

            SperiHoder(View view) {
                ButterKnife.bind(this, view);
            }

            /**
             * Reads the entry at position from packingData; the caller has to pass a position
             * whose entry is non-null, as getView does.
             */
            public void setContetn(final int position) {
                String speciText = packingData.get(position).getSpecificaitonValues();
                if (null != speciText) {
                    // Values separated by "|" are shown with ";" instead, so "a|b" becomes "a;b".
                    // The pipe is escaped because replaceAll takes a regex. A null value leaves
                    // the previous text in place.
                    mTvSperiInfo.setText(speciText.replaceAll("\\|", ";"));
                }
                mTvPackigInfo.setText(packingData.get(position).getPacking());
                // A new listener is set on every bind and replaces the one a recycled row had, so
                // a click always opens the entry for the row's current position. The update screen
                // answers under request code 1005.
                mRlChangeSperi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 传递包装规格跳转到包装规格修改页面
                        Intent intent = new Intent(ct, SpecificaitonUpdateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("specification_packings", varieties.getSpecificaitonPacking().get(position));
                        bundle.putInt("goods_type_id", varieties.getGoodsTypeId());
                        intent.putExtras(bundle);

                        IntentTool.startActivityForResult((Activity) ct, intent, 1005);
                    }
                });
            }
        }
    }

    // 更新主要品种信息
    private void updateVarietiesInfo() {
        // Saves only when both the user and the record exist; otherwise the tap does nothing and
        // shows no message.
        if (user != null && varieties != null) {
            int pbId = varieties.getPrimaryBusinessId(); // 表id
            int customerType = cusTypeId; // 客户类型
            String alias = mEtAlias.getText().toString().trim(); // 别名
            String yearNums = mEtYearNumber.getText().toString().trim(); // 年交易量
            // Trade and plant-number units are fixed at 8 and the supply channel is always sent
            // empty, since this screen has no input for them.
            int tradeUnitid = 8; // 交易量单位
            String supplyChannel = ""; // 供货渠道
            String saleCycle = mEtCycle.getText().toString().trim(); // 销售周期
            // The chosen or loaded sale-model code is sent as its decimal string, so 2 becomes
            // "2".
            String salesModes = String.valueOf(salesModel); // 销售模式
            String settlement = mEtSettlement.getText().toString().trim(); // 结算方式
            String plantScale = mEtPlantScale.getText().toString().trim(); // 种植规模
            int pnUnitId = 8; // 产量单位
            String plantCycle = mEtPlantCycle.getText().toString().trim(); // 产出周期
            String mainSaleProvince = mTvSalesProvinceInfo.getText().toString().trim(); // 主要销售省份

            // Validation depends on customer type. When it fails, a toast is shown and no request
            // is sent; the numbers are parsed only after it passes, and an empty field is sent as 0.
            boolean check = checkCategoryParameterByType(cusTypeId);
            if (check) {
                String plantNums = mEtPlantNumber.getText().toString().trim(); // 产量
                // Double.parseDouble accepts the filtered forms, such as "0." giving 0.0, or
                // "12.34".
                double tradeNum = TextUtils.isEmpty(yearNums) ? 0 : Double.parseDouble(yearNums);
                double plantNum = TextUtils.isEmpty(plantNums) ? 0 : Double.parseDouble(plantNums); // 产量
                // The request carries the user's getDesUserId value, and the callback decides
                // whether this screen closes.
                DataManager.getInstance().reqUpdateVarietiesInfo(pbId, customerType, alias, tradeNum, tradeUnitid, supplyChannel, saleCycle, salesModes, settlement, plantScale, plantNum, pnUnitId, plantCycle, mainSaleProvince, user.getDesUserId(),
                                                    new ICallbackListener() {
                                                        @Override
                                                        public void onSuccess(IEntity entity) {
                                                            // Marks the record as updated for the caller,
                                                            // confirms with a toast, then closes.
                                                            Intent intent = new Intent();
                                                            intent.putExtra("update_primary_business", true);
                                                            setResult(CXB_CODE_PRIMARY_BUSINESS, intent);
                                                            showToast("修改成功");
                                                            finish();
                                                        }

                                                        @Override
                                                        public void onError(int code, String errorMsg) {
                                                            // Reports failure to the caller and shows the
                                                            // callback's message, but keeps the screen open so
                                                            // the user can edit and save again.
                                                            Intent intent = new Intent();
                                                            intent.putExtra("update_primary_business", false);
                                                            setResult(CXB_CODE_PRIMARY_BUSINESS, intent);
                                                            showToast(errorMsg);
                                                        }
                                                    });
            }
        }
    }

    /**
     * 校验输入框信息
     * 
     * @param customerTypeId
     * @return
     */
    private boolean checkCategoryParameterByType(int customerTypeId) {
        // Checks plant scale, plant number and plant cycle in that order, and the first empty one
        // stops the check with its toast. Every type other than 9 and 10 passes with no checks.
        if (customerTypeId == 9 || customerTypeId == 10) {
            if (TextUtils.isEmpty(mEtPlantScale.getText())) {
                showToast("请输入产地规模");
                return false;
            }
            if (TextUtils.isEmpty(mEtPlantNumber.getText())) {
                showToast("请输入产量");
                return false;
            }
            if (TextUtils.isEmpty(mEtPlantCycle.getText())) {
                showToast("请输入产出周期");
                return false;
            }
        }
        return true;
    }

    /**
     * Routes results by request code: 1003 comes from the province chooser, 1005 from the spec
     * update screen and 1006 from the spec add screen. All three cases read extras from data, so
     * the returning screen has to supply an Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1003:
                // The chosen province is kept in salesProvince and shown; the shown text is what
                // updateVarietiesInfo sends.
                salesProvince = data.getStringExtra("salesProvince");
                mTvSalesProvinceInfo.setText(salesProvince);
                break;
            case 1005: {
                // A successful spec update closes this screen and reports true, so the caller, not
                // this screen, shows the changed list; a false or missing extra leaves the screen
                // open.
                boolean successUpdataVarieties = data.getBooleanExtra("update_varieties", false);
                if (successUpdataVarieties) {
                    Intent intent = new Intent();
                    intent.putExtra("update_primary_business", true);
                    setResult(CXB_CODE_PRIMARY_BUSINESS, intent);
                    finish();
                }
                break;
            }
            case 1006: {
                boolean successAddVarieties = data.getBooleanExtra("add_varieties", false);
                // A successful spec addition also closes the screen and reports true; otherwise
                // the screen stays open with its list unchanged.
                if (successAddVarieties) {
                    Intent intent = new Intent();
                    intent.putExtra("update_primary_business", true);
                    setResult(CXB_CODE_PRIMARY_BUSINESS, intent);
                    finish();
                }
                break;
            }
            default:
                break;
        }
    }

}
