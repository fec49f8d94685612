/*
 * Lets the user edit an existing packing specification and send it back to the server. The
 * passed-in specification string is parsed into parallel name and value lists, and its packing
 * text fills the edit field. The attributes of the goods type are then fetched, and the list is
 * shown only if their count matches the parsed names, with row i pairing parsed entry i with
 * fetched attribute i. Saving rebuilds the string from the lists and reports update_varieties to
 * the caller.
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
import com.cydeno.cxbang.model.entity.PackingSpecificationEntity;
import com.cydeno.cxbang.model.result.GoodsTypesAttributesResult;
import com.cydeno.cxbang.utils.StringUtils;
import com.cydeno.cxbang.widget.ListView.desclistview.ListViewForScrollView;
import com.cydeno.cxbang.widget.dialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class SpecificaitonUpdateActivity extends BaseToolbarAct {
    @Bind(R.id.lv_updateList)
    ListViewForScrollView mLvUpdateList;
    @Bind(R.id.et_update_sepcifaction)
    EditText mEtUpdateSepcifaction;
    /**
     * Attributes fetched for the goods type; row i's chooser offers the values of element i, so
     * this list must be in the same order as the parsed names.
     */
    public List<GoodsTypesAttributesEntity> speciData;
    private LayoutInflater inflater;
    private String packings;
    /**
     * Pairs written back by specInfo; after a non-empty parse they are the same list objects as
     * the temp lists, so edits made here show up in the rows.
     */
    private ArrayList<String> attributeName;
    private ArrayList<String> attributeValue;
    private ArrayList<String> tempAttributeName;
    private ArrayList<String> tempAttributeValue;
    private int goodTypesId;
    private PackingSpecificationEntity packingData;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_specificaiton_update;
    }

    @Override
    public void obtainParam(Intent intent) {
        // Both extras may be missing: packingData then stays null, and the goods type id falls
        // back to -1, which initData treats as having no id.
        packingData = (PackingSpecificationEntity) intent.getSerializableExtra("specification_packings");
        goodTypesId = intent.getExtras().getInt("goods_type_id", -1);

    }

    @Override
    public void initView() {
        initTitle(true, "修改包装规格", "保存");
        inflater = LayoutInflater.from(ct);
        attributeName = new ArrayList<>();
        attributeValue = new ArrayList<>();
        tempAttributeName = new ArrayList<>();
        tempAttributeValue = new ArrayList<>();
        // 默认结果为未修改

        Intent intent = new Intent();
        intent.putExtra("update_varieties", false);
        // Preset result, so leaving without saving tells the caller nothing was changed; a
        // successful save replaces it.
        setResult(RESULT_OK, intent);

    }

    @Override
    public void initData() {
        analysisPackingInfo(); // 解析传递过来的包装规格信息
        if (goodTypesId != -1) {
            getSpecification(goodTypesId);  // 获取根据商品类型id获取包装规格
        } else {
            showToast("没有品类id");

        }

    }

    @Override
    public void initTitleListenr(int resId) {
        super.initTitleListenr(resId);
        switch (resId) {
            case R.id.tv_title_right:
                // Without a passed-in specification there is no id to update, so the save button
                // does nothing.
                if (packingData != null)
                    updateSpecification(packingData.getSpecificationId());
                break;
            default:
                break;
        }
    }

    private void analysisPackingInfo() {
        if (packingData != null) {
            String specValues = packingData.getSpecificaitonValues();    // 读取包装规格
            if (!StringUtils.isEmpty(specValues)) {    // 进来先解析包装规格字符串的值
                // Example: 'color：red|size：L|' splits into 'color：red' and 'size：L', because
                // String.split drops the trailing empty piece; each piece is split again on the
                // full-width colon into a name and a value. Blank pieces are skipped.
                String[] tempSpecUnit = specValues.split("\\|");
                for (int i = 0; i < tempSpecUnit.length; i++) {
                    String cach = tempSpecUnit[i].trim();
                    if (cach.length() > 0) {
                        String temp[] = tempSpecUnit[i].split("：");
                        tempAttributeName.add(temp[0]);
                        tempAttributeValue.add(temp[1]);
                    }
                }
                // This is an assignment, not a copy: the attribute lists now refer to the temp
                // lists, so chooseSpeci's edits also change what setContent displays.
                attributeName = tempAttributeName;
                attributeValue = tempAttributeValue;

            }

            // Packing is stored as a prefix, a full-width colon and the text, the form
            // updateSpecification sends. Only exactly two parts, e.g. 'P：10 bags', put the text
            // after the colon in the field; otherwise the field is left empty.
            String tempPacking[] = packingData.getPacking().split("：");

            if (tempPacking.length == 2) {
                packings = tempPacking[1];
            } else {
                packings = "";
            }
        }

        initPackingEdit();
    }

    private void initPackingEdit() {

        mEtUpdateSepcifaction.setText(packings);
    }


    private void initUpdteListView() {
        Adapter adapter = new Adapter();
        mLvUpdateList.setAdapter(adapter);
    }

    /**
     * Rows for the update list. getCount follows speciData, while each row's texts come from the
     * parsed lists at the same index. getItem and getItemId return null and 0.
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

                // Index position must exist in the parsed lists; getSpecification sets the adapter
                // only when their size equals speciData's.
                tv_name.setText(tempAttributeName.get(position));  // 显示规格名称
                tv_speciInfo.setText(tempAttributeValue.get(position)); // 显示规格明细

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

    /**
     * Shows one action-sheet item per allowed value. Picking one updates the row text and swaps
     * the value at position, removing and then inserting so the list keeps its length and order.
     */
    public void chooseSpeci(List<GoodsTypesValuesEntity> values, final TextView tv_speciInfo, final int position, final String name) {
        ActionSheetDialog action = new ActionSheetDialog(ct).builder();
        for (final GoodsTypesValuesEntity entity : values) {
            action.addSheetItem(entity.getValue(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {

                    tv_speciInfo.setText(entity.getValue());
                    attributeValue.remove(position);
                    attributeValue.add(position, entity.getValue());
                }
            });
        }
        action.show();
    }


    /**
     * Fetches the attributes asynchronously. The list appears only if the attribute count equals
     * the parsed name count and is above zero: 3 parsed pairs and 3 attributes show 3 rows, while
     * 2 pairs against 3 attributes show none.
     */
    public void getSpecification(int goodsTypeId) {
        DataManager.getInstance().reqGetGoodsTypesAttributes(goodsTypeId, new ICallbackListener() {

            @Override
            public void onSuccess(IEntity entity) {
                if (entity instanceof GoodsTypesAttributesResult) {
                    GoodsTypesAttributesResult result = (GoodsTypesAttributesResult) entity;

                    speciData = result.getResponse();
                    boolean matcht = false;
                    if (tempAttributeName.size() == speciData.size()) {
                        matcht = true;
                    }
                    if (matcht && speciData.size() != 0)
                        initUpdteListView();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * Builds the specification string and the prefixed packing text, refuses an empty edit field,
     * then sends both with the specification and goods type ids.
     */
    public void updateSpecification(final int specificationId) {
        final String specificationValues = specInfo();
        final String packing = "包装：" + mEtUpdateSepcifaction.getText().toString().trim();
        if (TextUtils.isEmpty(mEtUpdateSepcifaction.getText()))
            showToast("包装不能为空");
        else {
            DataManager.getInstance().reqUpdateSpecification(specificationId, goodTypesId, specificationValues, packing, new ICallbackListener() {

                @Override
                public void onSuccess(IEntity entity) {
                    showToast("修改包装规格成功");
                    Intent intent = new Intent();
                    intent.putExtra("update_varieties", true); // 修改成功
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onError(int code, String errorMsg) {
                    // On failure the screen stays open with a false result, so the user can retry.
                    showToast(errorMsg);
                    Intent intent = new Intent();
                    intent.putExtra("update_varieties", false);
                    setResult(RESULT_OK, intent);
                }
            });
        }
    }


    /**
     * Joins each pair as name, full-width colon, value and '|'. For example, [color,size] and
     * [red,L] give 'color：red|size：L|', the form analysisPackingInfo parses. Null or
     * unequal-length lists give an empty string.
     */
    public String specInfo() {
        String specInfo = "";
        if (attributeName != null && attributeValue != null && attributeName.size() == attributeValue.size()) {
            for (int i = 0; i < attributeValue.size(); i++) {
                specInfo += attributeName.get(i) + "：" + attributeValue.get(i) + "|";

            }
        }
        return specInfo;
    }

}
