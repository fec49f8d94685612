/*
 * Lets the user pick one value for every attribute of a goods type and type a packing text, then
 * either saves the pair to the server or hands it straight back to the caller, depending on
 * packing_code. Once the attributes are fetched, parallel name and value lists get one empty slot
 * per attribute. Each pick in a row's action sheet fills that row's slot, and the first pick for a
 * row counts it as checked. The save button runs checkPackings and then serialises the slots with
 * specInfo.
 */
package com.cydeno.cxbang.activity.main.customer.add;

import android.content.Intent;
import android.text.TextUtils;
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
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.GoodsTypesAttributesEntity;
import com.cydeno.cxbang.model.entity.GoodsTypesValuesEntity;
import com.cydeno.cxbang.model.result.GoodsTypesAttributesResult;
import com.cydeno.cxbang.widget.ListView.desclistview.ListViewForScrollView;
import com.cydeno.cxbang.widget.dialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装规格添加页面
 */
public class SpecificationAddActivity extends BaseToolbarAct {


    @Bind(R.id.lv_addList)
    ListViewForScrollView mLvAddList;
    @Bind(R.id.et_sepcifaction)
    EditText mEtSepcifaction;
    /**
     * Attributes of the goods type; row i and slot i of the name and value lists belong to element
     * i.
     */
    public List<GoodsTypesAttributesEntity> speciData;
    private LayoutInflater inflater;
    /**
     * Parallel lists filled with one empty entry per attribute; chooseSpeci replaces entries in
     * place.
     */
    private ArrayList<String> attributeName;
    private ArrayList<String> attributeValue;


    private int primaryBusId;     // 主营业务id
    private int goodsTypeId; // 商品类型ID
    private int packingCode; // 判断包装的类型
    public static final int PACK_VALUE = 1003;
    private int attributeCount = 0; // 规格总数
    private int attributeCheckedCount = 0; // 已经规格中选中的规格总数

    @Override
    public int getLayoutResId() {
        return R.layout.activity_specification_add;
    }

    @Override
    public void obtainParam(Intent intent) {
        // Missing extras fall back to -1. A packing_code other than 1 or 2 makes the save button
        // do nothing after the check.
        goodsTypeId = intent.getIntExtra("goods_type_id", -1);
        primaryBusId = intent.getIntExtra("primary_business_id", -1);
        packingCode = intent.getIntExtra("packing_code", -1);  // 1: 保存到服务器  2: 直接返回所选规格

    }

    @Override
    public void initView() {
        initTitle(true, "添加规格包装", "保存");
        inflater = LayoutInflater.from(ct);
        speciData = new ArrayList<GoodsTypesAttributesEntity>();
        attributeName = new ArrayList<String>();
        attributeValue = new ArrayList<String>();

    }

    @Override
    public void initData() {
        getSpecification(goodsTypeId);

        // Each setResult replaces the previous one, so until a save succeeds the caller gets
        // RESULT_OK with only add_varieties=false; the first intent's extras are not kept.
        Intent intent = new Intent();
        intent.putExtra("specifacaiont_values", "");
        intent.putExtra("packing", "");
        intent.putExtra("success_add", false);
        setResult(RESULT_OK, intent);

        intent = new Intent();
        intent.putExtra("add_varieties", false);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void initTitleListenr(int resId) {
        super.initTitleListenr(resId);
        switch (resId) {
            case R.id.tv_title_right:

                // Only a complete selection with packing text passes. With packingCode 1 the save
                // is asynchronous, and the screen closes only on success.
                boolean check = checkPackings();
                if (check) {
                    if (packingCode == 1)
                        saveSepcification();

                    if (packingCode == 2) {  // 直接返回所选规格和包装
                        Intent intent = new Intent();
                        intent.putExtra("specifacaiont_values", specInfo());
                        // Unlike saveSepcification, this returns the packing text without the
                        // '包装：' prefix.
                        intent.putExtra("packing", mEtSepcifaction.getText().toString().trim());
                        intent.putExtra("success_add", true);
                        setResult(RESULT_OK, intent);
                        showToast("添加成功");
                        finish();

                    }
                }
            default:
                break;
        }
    }


    public void getSpecification(int goodsTypeId) {
        DataManager.getInstance().reqGetGoodsTypesAttributes(goodsTypeId, new ICallbackListener() {

            @Override
            public void onSuccess(IEntity entity) {


                if (entity instanceof GoodsTypesAttributesResult) {
                    GoodsTypesAttributesResult result = (GoodsTypesAttributesResult) entity;

                    speciData = result.getResponse();
                    // Count that checkPackings uses to require one pick per attribute.
                    attributeCount = result.getResponse().size();
                    // The empty slots must exist before rows can be clicked, since chooseSpeci
                    // removes and re-inserts by index.
                    initTempPackingInfo();
                    initListView();
                }
            }

            // On failure the error is shown and the screen closes with the default result, so
            // nothing can be saved without the attributes.
            @Override
            public void onError(int code, String errorMsg) {
                showToast(errorMsg);
                finish();
            }
        });
    }


    /**
     * Adds one empty name and one empty value per attribute: 3 attributes give ['', '', ''] in
     * both lists.
     */
    private void initTempPackingInfo() {
        if (speciData != null) {
            int length = speciData.size();
            for (int i = 0; i < length; i++) {
                attributeName.add(i, "");
                attributeValue.add(i, "");
            }
        }
    }

    public void initListView() {
        Adapter adapter = new Adapter();
        mLvAddList.setAdapter(adapter);
    }

    /**
     * Rows for the attributes. Only the name is set here; the chosen value appears after a pick.
     * getItem and getItemId return null and 0.
     */
    public class Adapter extends BaseAdapter {


        @Override
        public int getCount() {
            return speciData.size();
        }

        @Override
        public Object getItem(int positon) {
            return null;
        }

        @Override
        public long getItemId(int positon) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            RootHolder holder;
            if (view == null) {
                holder = new RootHolder();
                view = inflater.inflate(R.layout.item_speci_add, null);
                // xUtils fills the holder's annotated fields from the inflated row; recycled rows
                // reuse the holder stored in the tag.
                ViewUtils.inject(holder, view);
                view.setTag(holder);
            } else {
                holder = (RootHolder) view.getTag();
            }
            holder.setContent(position, view, position);
            return view;
        }

        public class RootHolder {

            @ViewInject(R.id.tv_name)
            TextView tv_name;
            @ViewInject(R.id.ll_speci)
            LinearLayout ll_speci;

            @ViewInject(R.id.tv_speciInfo)
            TextView tv_speciInfo;

            public void setContent(final int position, View view, final int code) {

                tv_name.setText(speciData.get(position).getName());
                ll_speci.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        List<GoodsTypesValuesEntity> values = speciData.get(position).getValues();

                        chooseSpeci(values, tv_speciInfo, position, speciData.get(position).getName());

                    }
                });
            }
        }
    }

    /***
     * 功能：选择规格
     */
    public void chooseSpeci(List<GoodsTypesValuesEntity> values, final TextView tv_speciInfo, final int position, final String name) {
        ActionSheetDialog action = new ActionSheetDialog(ct).builder();
        for (final GoodsTypesValuesEntity entity : values) {
            action.addSheetItem(entity.getValue(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // A row counts as checked only on its first pick, while its text is still
                    // empty, so picking it again does not raise the count. For example, picking
                    // row 0 twice and then row 2 leaves 2 of 3 attributes checked.
                    if (TextUtils.isEmpty(tv_speciInfo.getText()))
                        attributeCheckedCount++;
                    tv_speciInfo.setText(entity.getValue());
                    // Removing and then inserting at position keeps each list's length and keeps
                    // the slots in speciData's order.
                    attributeName.remove(position);
                    attributeName.add(position, name);
                    attributeValue.remove(position);
                    attributeValue.add(position, entity.getValue());
                }
            });
        }
        action.show();
    }

    /**
     * Sends the selection and the prefixed packing text with the business and goods type ids.
     */
    public void saveSepcification() {
        final String specificationValues = specInfo();
        final String packing = "包装：" + mEtSepcifaction.getText().toString().trim();

        DataManager.getInstance().reqSaveSpecification(primaryBusId, goodsTypeId, specificationValues, packing, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                Intent intent = new Intent();
                intent.putExtra("specifacaiont_values", specificationValues);
                intent.putExtra("packing", packing);
                // The next setResult replaces this 1102 result, so the caller receives RESULT_OK
                // with add_varieties=true.
                setResult(1102, intent);
                intent = new Intent();
                intent.putExtra("add_varieties", true);
                setResult(RESULT_OK, intent);
                showToast("添加包装规格成功");
                finish();
            }

            // On failure the screen stays open with add_varieties=false, so the user can retry.
            @Override
            public void onError(int code, String errorMsg) {

                Intent intent = new Intent();
                intent.putExtra("specifacaiont_values", "");
                intent.putExtra("packing", "");
                setResult(1102, intent);
                intent = new Intent();
                intent.putExtra("add_varieties", false);
                setResult(RESULT_OK, intent);
                showToast(errorMsg);
            }
        });
    }

    /**
     * Joins each slot as name, full-width colon, value and '|'. For example, [color,size] and
     * [red,L] give 'color：red|size：L|'. An unpicked slot adds just '：|', and unequal-length lists
     * give ''.
     */
    private String specInfo() {
        String specInfo = "";
        if (attributeName != null && attributeValue != null && attributeName.size() == attributeValue.size()) {
            for (int i = 0; i < attributeValue.size(); i++) {
                specInfo += attributeName.get(i) + "：" + attributeValue.get(i) + "|";

            }
        }
        return specInfo;
    }

    /**
     * Checks in order that there is a specification, that every attribute is picked and that the
     * packing text is non-empty; the first failure shows its toast and returns false. Once
     * attributes exist the empty slots make the string non-empty, so a partial pick, such as 2 of
     * 3, is caught by the count comparison. With no attributes, specInfo is '' and both counts are
     * 0, so only the packing text is required.
     */
    private boolean checkPackings() {
        boolean flag = false;
        String specicadation = specInfo();
        String packing = mEtSepcifaction.getText().toString().trim();
        if (attributeCount != 0 && TextUtils.isEmpty(specicadation))
            showToast("请选择规格");
        else if (attributeCount != attributeCheckedCount)
            showToast("请选择所有产品规格");
        else if (TextUtils.isEmpty(packing))
            showToast("请添加包装");
        else {
            flag = true;
        }

        return flag;
    }

}
