/*
 * Shows one main-variety record of a customer and lists its packing specifications; the record
 * arrives as a serialized MainVarietiesResult.Varieties. obtainParam stores the record, its sale
 * model and its packing list in fields. initView fills the form from the record and attaches
 * SperiAdapter, which reads those fields, so obtainParam must have run before initView. Choosing a
 * sale model from the action sheet changes salesModel and its label together, and tapping a
 * specification row or the add row opens the edit or add screen with the record's goods type id.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.activity.main.customer.add.SpecificaitonUpdateActivity;
import com.cydeno.cxbang.activity.main.customer.add.SpecificationAddActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.model.entity.PackingSpecificationEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.MainVarietiesResult;
import com.cydeno.cxbang.utils.IntentTool;
import com.cydeno.cxbang.widget.ListView.desclistview.ListViewForScrollView;
import com.cydeno.cxbang.widget.dialog.ActionSheetDialog;

import java.io.Serializable;
import java.util.List;

/**
 * @description 主营品种详情界面
 */
public class MainVarietiesActivity extends BaseToolbarAct {

    public int customerId;// 客户Id
    public int speciId;// 规格id
    public int cusTypeId;// 客户类型id
    /**
     * Sale model code 1, 2 or 3, matching the three labels in setSaleTextBySaleModel; it starts
     * from the record and is overwritten by the action sheet choice.
     */
    public int salesModel;// 销售模式
    /**
     * The bound fields are package-private so that the binder class in the same package can assign
     * them directly.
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
    @Bind(R.id.tv_show_varieties)
    TextView mTvShowVarieties;
    @Bind(R.id.lv_packing_list)
    ListViewForScrollView mLvPackingList;
    @Bind(R.id.ll_addSpeci)
    LinearLayout mLlAddSpeci;
    private UserEntity user = null;
    private MainVarietiesResult.Varieties varieties;
    /**
     * Rows shown in the specification list; this must be non-null once initView attaches the
     * adapter, because getCount calls size() on it.
     */
    private List<PackingSpecificationEntity> packingData;
    /**
     * Created in initView from the activity context, and used by the adapter to inflate each new
     * row.
     */
    private LayoutInflater inflater;
    /**
     * Sent to the add screen as the "packing_code" extra.
     */
    private final int PACKING_CODE = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main_varieties;
    }

    @Override
    public void obtainParam(Intent intent) {
        // Requires the "main_varieties_info" extra to be present, because the next line calls a
        // getter on it with no null check.
        varieties = (MainVarietiesResult.Varieties) intent.getSerializableExtra("main_varieties_info");
        // Unboxes the record's Integer sale model, so a null value there throws at this line.
        salesModel = varieties.getSaleModel();
        packingData = varieties.getSpecificaitonPacking();
    }

    @Override
    public void initView() {
        user = CxbConfiguration.getInstance().getUser();
        inflater = LayoutInflater.from(ct);
        initTitle(true, "主营产品详情", "保存");
        initEvent();
        setVarietiesInfo();
        // The adapter is attached last, after obtainParam has set packingData.
        initPackingListView();
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void initTitleListenr(int viewId) {
        super.initTitleListenr(viewId);
        // Only the right title button has handling of its own here; other ids get only the base
        // class handling called above.
        switch (viewId) {
            case R.id.tv_title_right:
                updateVarietiesInfo();
                break;
        }
    }

    public void initEvent() {
        mLlSalesModel.setOnClickListener(clik);
        mLlAddSpeci.setOnClickListener(clik);
    }

    public void setVarietiesInfo() {
        if (varieties != null) {
            mTvVariNmae.setText(varieties.getTypesName() + "-" + varieties.getProductName());
            mEtAlias.setText(varieties.getAliasModel());
            // Appending "" turns the trade number into its string form for the EditText.
            mEtYearNumber.setText(varieties.getTradeNum() + "");
            mTvSalesModelInfo.setText(setSaleTextBySaleModel(varieties.getSaleModel().intValue()));
            mEtCycle.setText(varieties.getPlantCycle());
            mEtChannel.setText(varieties.getSupplyChannel());
            mEtSettlement.setText(varieties.getSettlement());
        }

    }


    public String setSaleTextBySaleModel(int saleModel) {
        String saleText = "";
        // Unknown codes, such as 0 or 4, match no case and yield an empty label.
        switch (saleModel) {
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


    /**
     * @return void
     * @description 选择销售模式
     */
    private void salesModelChoose() {

        // The sheet lists the options in the order 3, 2, 1. Each listener ignores which and sets
        // both the code and its label, so the two stay consistent with setSaleTextBySaleModel.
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
     * One click handler is shared by the sale-model row and the add-specification row; it
     * dispatches on the view id, so any other view given this listener does nothing.
     */
    public View.OnClickListener clik = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_salesModel:
                    //选择销售模式
                    salesModelChoose();
                    break;


                case R.id.ll_addSpeci:
                    //添加规格
                    int type_id = varieties.getGoodsTypeId();
                    // Passes the record's goods type id and primary business id, together with
                    // PACKING_CODE, to the add screen under fixed extra keys.
                    int primary_id = varieties.getPrimaryBusinessId();
                    Intent pIntent = new Intent(ct, SpecificationAddActivity.class);
                    pIntent.putExtra("goods_type_id", type_id);
                    pIntent.putExtra("primary_business_id", primary_id);
                    pIntent.putExtra("packing_code", PACKING_CODE);
                    IntentTool.startActivity(ct, pIntent);
                    break;
            }
        }
    };

    /**
     * @return void
     * @description 读取主营产品输入
     */
    private void updateVarietiesInfo() {

        // The inputs are trimmed before use, so "  12 " parses as 12.0.
        String plantName = mEtAlias.getText().toString().trim();
        String yearNums = mEtYearNumber.getText().toString().trim();
        double yearNumber;
        // An empty or non-numeric year count, such as "" or "12a", throws NumberFormatException,
        // and the method then returns without reading the remaining fields.
        try {
            yearNumber = Double.parseDouble(yearNums);
        } catch (NumberFormatException e) {
            return;
        }
        String cycle = mEtCycle.getText().toString().trim();
        String channels = mEtChannel.getText().toString().trim();
        String settlement = mEtSettlement.getText().toString().trim();
    }

    /**
     * @return void
     * @description 初始化规格页面
     */
    private void initPackingListView() {
        //规格适配器
        SperiAdapter pAdapter = new SperiAdapter();
        // A new adapter is made on each call; it holds no data of its own and reads packingData on
        // every request.
        mLvPackingList.setAdapter(pAdapter);
    }

    /**
     * Rows mirror packingData by index, and a holder kept in each row's tag saves repeated view
     * lookups.
     */
    class SperiAdapter extends BaseAdapter {
        @Override
        public int getCount() {

            // A null packingData makes this size() call throw.
            return packingData.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position boxed as an Integer, not the entity, so callers must index
            // packingData themselves.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SperiHoder hoder = null;
            // A new row is inflated without a parent; xUtils then fills the holder's @ViewInject
            // fields from that row, and the holder is stored in the tag for reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_speri, null);
                hoder = new SperiHoder();
                ViewUtils.inject(hoder, convertView);
                convertView.setTag(hoder);
            } else {
                hoder = (SperiHoder) convertView.getTag();
            }
            // A null entry skips binding, so the row keeps whatever text and listener it already
            // had.
            if (packingData.get(position) != null) {
                System.out.println(" 获得的数据   " + packingData.get(position));
                hoder.setContetn(position);
            }
            return convertView;
        }


        class SperiHoder {
            @ViewInject(R.id.tv_speriInfo)
            TextView tv_speriInfo;

            /**
             * The row text is the specification values with every "|" turned into ";", then the
             * packing on a new line: "500g|red" with packing "box" gives "500g;red\nbox".
             */
            public void setContetn(final int position) {
                String speciText = packingData.get(position).getSpecificaitonValues();
                if (speciText != null) {
                    // The pipe is escaped because replaceAll takes a regex, where a bare "|" would
                    // match the empty string.
                    tv_speriInfo.setText(speciText.replaceAll("\\|", ";") + "\n" + packingData.get(position).getPacking());
                }
                // The listener is replaced on each bind, so a recycled row opens the specification
                // at its current position; it is set even when the values text is null.
                tv_speriInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent pIntent = new Intent(ct, SpecificaitonUpdateActivity.class);
                        Bundle bundle = new Bundle();
                        // Sends the entry at this position from the record's own specification
                        // list, cast to Serializable, in a Bundle together with the goods type id.
                        bundle.putSerializable("specification_packings", (Serializable) varieties.getSpecificaitonPacking().get(position));
                        bundle.putInt("goods_type_id", varieties.getGoodsTypeId());
                        pIntent.putExtras(bundle);
                        IntentTool.startActivity(ct, pIntent);
                    }
                });
            }
        }
    }

}
