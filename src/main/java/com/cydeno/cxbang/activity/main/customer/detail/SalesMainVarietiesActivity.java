/*
 * Shows one main-variety record passed in through the launching intent, lets the user edit it and
 * hands the edited values to DataManager. obtainParam unpacks the serialized record and its
 * specification list, and initView fills the widgets, hides sections by customer type, attaches
 * listeners and builds one list row per specification. The fields varieties, packingData and
 * salesModel are shared: the sales-mode dialog rewrites salesModel and the save action reads it
 * along with the edited texts. A successful save, or a child screen reporting an added or changed
 * specification, sets result 1100 with update_primary_business true and closes the screen.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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

import java.io.Serializable;
import java.util.List;

/**
 * @类描述：查看跟更新主营品种信息
 */

public class SalesMainVarietiesActivity extends BaseToolbarAct {


    /**
     * Filled by SalesMainVarietiesActivity$$ViewBinder when ButterKnife binds this activity, which
     * is why these fields are package-private.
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
    @Bind(R.id.lv_packing_list)
    ListViewForScrollView mLvPackingList;
    @Bind(R.id.ll_packing_content)
    LinearLayout mLlPackingContent;
    @Bind(R.id.ll_addSpeci)
    LinearLayout mLlAddSpeci;
    @Bind(R.id.line_next_salemodel)
    View line_next_salemodel;


    /**
     * Read once in initView, and a null user makes the save action do nothing.
     */
    private UserEntity user = null;


    /**
     * Sales-mode code 1, 2 or 3, matching the labels in setSaleTextBySaleModel; it starts from the
     * record, is overwritten by the dialog choice and is sent as text on save.
     */
    public int salesModel;
    public int customerId;
    public int cusTypeId;
    public int speciId;

    /**
     * The list size taken when the screen opens, checked against the limit of 10 when adding a
     * specification.
     */
    private int packingCount;

    private MainVarietiesResult.Varieties varieties;
    private List<PackingSpecificationEntity> packingData;
    private LayoutInflater inflater;

    private final int PACKING_CODE = 1;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_sales_main_varieties;
    }

    /**
     * Expects main_varieties_info to hold a record with a non-null specification list, because
     * both are dereferenced here without checks.
     */
    @Override
    public void obtainParam(Intent intent) {
        varieties = (MainVarietiesResult.Varieties) intent.getSerializableExtra("main_varieties_info");
        salesModel = varieties.getSaleModel();
        packingData = varieties.getSpecificaitonPacking();
        cusTypeId = varieties.getCustomerType();
        packingCount = packingData.size();

    }

    /**
     * The inflater is set here before initPackingListView so SperiAdapter can inflate rows.
     */
    @Override
    public void initView() {
        user = CxbConfiguration.getInstance().getUser();
        inflater = LayoutInflater.from(ct);
        initTitle(true, "主营产品详情", "保存");
        //根据客户类型初始化界面
        initViewByType(cusTypeId);

        initEvent();
        //设置主营品种信息
        setVarietiesInfo();
        //初始化规格listview
        initPackingListView();
    }

    /**
     * Sets a default false result so that leaving without saving tells the caller nothing changed;
     * each success path replaces it with true.
     */
    @Override
    public void initData() {
        Intent intent = new Intent();
        intent.putExtra("update_primary_business", false);
        setResult(1100, intent);
    }

    /**
     * After the base handling, a click on the right title view starts the save.
     */
    @Override
    public void initTitleListenr(int resId) {
        super.initTitleListenr(resId);
        switch (resId) {
            case R.id.tv_title_right:
                updateVarietiesInfo();
                break;

        }
    }


    /**
     * 功能描述：根据客户类型初始化界面
     */
    private void initViewByType(int customerTypeId) {
        // Customer type 8 hides only the specification section.
        if (customerTypeId == 8) {
            //隐藏规格包装
            mLlPackingContent.setVisibility(View.GONE);
        }

        // Type 17 also hides sales mode, its divider and settlement, but those values are still
        // read on save, so the prefilled ones are sent unchanged.
        if (customerTypeId == 17) {
            //隐藏销售模式、结算方式
            mLlSalesModel.setVisibility(View.GONE);
            line_next_salemodel.setVisibility(View.GONE);
            mLlSettlement.setVisibility(View.GONE);
            //隐藏规格包装
            mLlPackingContent.setVisibility(View.GONE);
        }
    }


    public void initEvent() {

        //设置销售模式点击事件
        mLlSalesModel.setOnClickListener(clik);
        mLlAddSpeci.setOnClickListener(clik);
        initYearNumber();
    }

    //限制年用量的小数位数为2位数
    private void initYearNumber() {
        // Each setText below fires this watcher again with the corrected text, which then passes
        // every check, so the nested call makes no further edits.
        mEtYearNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //限制只能输入小数点后两位
                if (s.toString().contains(".")) {
                    // Counts the digits after the point: for 12.345, length 6 minus 1 minus index
                    // 2 gives 3, so the text is cut to index+3 characters, 12.34, and the cursor
                    // moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEtYearNumber.setText(s);
                        mEtYearNumber.setSelection(s.length());
                    }
                }
                //当小数点出现在第0位时，自动在第1位填充一个0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEtYearNumber.setText(s);
                    mEtYearNumber.setSelection(2);
                }

                //当0出现在第0位时，第1位只能输入小数点，不能输入数字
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
     * Dispatches on the clicked view's id; only the sales-mode row and the add-specification row
     * act.
     */
    private View.OnClickListener clik = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_salesModel: //选择销售模式
                    salesModelChoose();
                    break;
                case R.id.ll_addSpeci: //进入添加规格界面
                    int goodsTypeId = varieties.getGoodsTypeId();
                    int primaryBusId = varieties.getPrimaryBusinessId();
                    // The count comes from obtainParam, so the add screen opens only while fewer
                    // than 10 specifications existed on entry; otherwise a toast is shown.
                    if (packingCount < 10) {
                        Intent intent = new Intent(ct, SpecificationAddActivity.class);
                        intent.putExtra("goods_type_id", goodsTypeId);
                        intent.putExtra("primary_business_id", primaryBusId);
                        intent.putExtra("packing_code", PACKING_CODE);
                        // Request code 1006 routes the child's answer to the add branch of
                        // onActivityResult.
                        IntentTool.startActivityForResult((Activity) ct, intent, 1006);
                    } else {
                        showToast("最多只能有10个规格");
                    }

                    break;
            }
        }
    };

    //显示销售模式
    private void salesModelChoose() {
        // Each item sets the code that setSaleTextBySaleModel maps back to the same label, so the
        // two mappings must stay in step.
        new ActionSheetDialog(ct).builder()
                .setTitle("销售模式选项")
                .addSheetItem("不限", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        salesModel = 3;
                        mTvSalesModelInfo.setText("不限");
                    }
                })
                .addSheetItem("销购", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        salesModel = 2;
                        mTvSalesModelInfo.setText("销购");
                    }
                })
                .addSheetItem("代销", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        salesModel = 1;
                        mTvSalesModelInfo.setText("代销");
                    }
                })
                .show();
    }


    //设置主营品种信息
    public void setVarietiesInfo() {
        // Skipped when there is no record, which leaves the layout's own texts in place.
        if (varieties != null) {
            mTvVariNmae.setText(varieties.getTypesName() + "-" + varieties.getProductName());
            mEtAlias.setText(varieties.getAliasModel());
            // Concatenating with an empty string turns the amount into text for the EditText.
            mEtYearNumber.setText(varieties.getTradeNum() + "");
            //设置销售模式
            mTvSalesModelInfo.setText(setSaleTextBySaleModel(varieties.getSaleModel()));
            mEtCycle.setText(varieties.getSaleCycle());
            mEtChannel.setText(varieties.getSupplyChannel());
            mEtSettlement.setText(varieties.getSettlement());
        }
    }

    //通过销售模式ID返回销售模式的Text
    private String setSaleTextBySaleModel(int model) {
        // Codes other than 1 to 3 give an empty label.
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
        }

        return saleText;
    }

    //初始化规格packingListview
    private void initPackingListView() {
        // The adapter reads packingData directly, so obtainParam must have set it before this
        // runs.
        SperiAdapter adapter = new SperiAdapter();
        mLvPackingList.setAdapter(adapter);
    }

    //更新主营品种信息
    private void updateVarietiesInfo() {
        // Does nothing when either the user or the record is missing.
        if (user != null && varieties != null) {
            int pbId = varieties.getPrimaryBusinessId();
            int customerType = cusTypeId; //客户类型Id
            String alias = mEtAlias.getText().toString().trim();
            String yearNums = mEtYearNumber.getText().toString().trim();
            double tradeNum;
            try {
                // An empty or non-numeric entry such as "abc" throws here, so a toast is shown and
                // nothing is sent.
                tradeNum = Double.parseDouble(yearNums);
            } catch (NumberFormatException e) {
                showToast("请输入正确的年用量");
                return;
            }
            // Fixed unit ids and the empty or zero planting values below are sent as given, since
            // the screen has no inputs for them.
            int tradeUnitid = 8;
            String supplyChannel = mEtChannel.getText().toString().trim();
            String saleCycle = mEtCycle.getText().toString().trim();
            // The chosen code is sent as text, so 2 becomes "2".
            String salesModes = String.valueOf(salesModel);
            String settlement = mEtSettlement.getText().toString().trim();
            String plantScale = "";
            double plantNum = 0;
            int pnUnitId = 8;
            String plantCycle = "";
            String mainSaleProvince = "";
            DataManager.getInstance().reqUpdateVarietiesInfo(pbId, customerType, alias, tradeNum, tradeUnitid, supplyChannel, saleCycle,
                    salesModes, settlement, plantScale, plantNum, pnUnitId, plantCycle, mainSaleProvince,
                    user.getDesUserId(), new ICallbackListener() {
                        @Override
                        public void onSuccess(IEntity entity) {
                            //返回true表示主营品种已更新
                            Intent intent = new Intent();
                            intent.putExtra("update_primary_business", true);
                            setResult(1100, intent);
                            showToast("修改成功");
                            // The true result is set before finishing, so the caller receives the
                            // update flag.
                            finish();

                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            //返回false表示主营品种未更新
                            Intent intent = new Intent();
                            intent.putExtra("update_primary_business", false);
                            setResult(1100, intent);
                            // The screen stays open with a false result so the user can correct
                            // the values and save again.
                            showToast(errorMsg);
                        }
                    });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A false or absent flag from either child leaves this screen open with its current
        // result.
        switch (requestCode) {
            case 1005: { //修改规格返回结果
                // True means the specification was changed in SpecificaitonUpdateActivity, so this
                // screen reports the update to its own caller and closes.
                boolean successUpdataVarieties = data.getBooleanExtra("update_varieties", false);
                if (successUpdataVarieties) {
                    Intent intent = new Intent();
                    intent.putExtra("update_primary_business", true);
                    setResult(1100, intent);
                    finish();
                }
                break;
            }

            case 1006: { //添加规格返回的结果
                boolean successAddVarieties = data.getBooleanExtra("add_varieties", false);
                if (successAddVarieties) {
                    Intent intent = new Intent();
                    intent.putExtra("update_primary_business", true);
                    setResult(1100, intent);
                    finish();
                }
                break;
            }
        }
    }

    class SperiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return packingData.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            SperiHoder hoder;
            // A new row is inflated and its holder stored as the view tag, and a recycled row gets
            // its holder back from the tag.
            if (view == null) {
                view = inflater.inflate(R.layout.item_speri, null);
                hoder = new SperiHoder(view);
                view.setTag(hoder);
            } else {
                hoder = (SperiHoder) view.getTag();
            }
            // Null entries are skipped, so their row is returned without new content.
            if (packingData.get(position) != null) {
                System.out.println(" 获得的数据   " + packingData.get(position));
                hoder.setContetn(position);
            }

            return view;
        }


        class SperiHoder {
            @Bind(R.id.tv_speriInfo)
            TextView mTvSperiInfo;
            @Bind(R.id.rl_change_speri)
            RelativeLayout mRlChangeSperi;
            @Bind(R.id.tv_packigInfo)
            TextView mTvPackigInfo;


            /**
             * ButterKnife fills the three fields from the row view through the holder's binder.
             */
            SperiHoder(View view) {
                ButterKnife.bind(this, view);
            }

            public void setContetn(final int position) {
                String speciText = packingData.get(position).getSpecificaitonValues();
                // The pipe is escaped because replaceAll takes a regex, so "a|b" becomes "a;b",
                // whereas a bare pipe would match the empty string at every position.
                if (speciText != null)
                    mTvSperiInfo.setText(speciText.replaceAll("\\|", ";"));
                mTvPackigInfo.setText(packingData.get(position).getPacking());
                // The listener is replaced each time the row is bound, so a recycled row opens the
                // specification at its current position.
                mRlChangeSperi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ct, SpecificaitonUpdateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("specification_packings", (Serializable) varieties.getSpecificaitonPacking().get(position));
                        bundle.putInt("goods_type_id", varieties.getGoodsTypeId());
                        intent.putExtras(bundle);
                        // Request code 1005 routes the answer to the update branch of
                        // onActivityResult.
                        IntentTool.startActivityForResult((Activity) ct, intent, 1005);

                    }
                });
            }
        }
    }
}
