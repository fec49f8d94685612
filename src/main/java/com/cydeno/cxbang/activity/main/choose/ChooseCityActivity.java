/*
 * Lets the user pick a province and then a city from the area list held by CxbConfiguration, and
 * returns the pick as the activity result. initView fills the first list with entries whose
 * parentid is empty. A tap there refills the second list with entries whose parentid equals the
 * tapped areacode. A tap in the second list puts "root-one" under CHOOSE_AREA, sets RESULT_OK and
 * finishes. The third list starts hidden.
 */
package com.cydeno.cxbang.activity.main.choose;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.common.AreaJsonObject;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.widget.popupwindow.PopWindOrigin.AreaChildAdapter;
import com.cydeno.cxbang.widget.popupwindow.PopWindOrigin.AreaRootAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityActivity extends BaseToolbarAct {

    @Bind(R.id.lv_origin_1)
    ListView mLvOrigin1;
    @Bind(R.id.lv_origin_2)
    ListView mLvOrigin2;
    @Bind(R.id.lv_origin_3)
    ListView mLvOrigin3;

    /**
     * Flat list of every area; a child points to its parent's areacode through parentid, and a
     * root has an empty parentid.
     */
    private List<AreaJsonObject> data;
    private List<AreaJsonObject> areaRoot;
    private List<AreaJsonObject> areaOne;
    private List<AreaJsonObject> areaTwo;

    private AreaRootAdapter mRootAdapter = null;
    private AreaChildAdapter mRootOne = null;
    private AreaChildAdapter mRootTwo = null;

    /**
     * Names picked at each level, joined with "-" into the returned string.
     */
    private String root = "";
    private String one = "";
    private String two = "";
    public static final String CHOOSE_AREA = "choose_area";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_origin;
    }

    @Override
    public void initView() {
        super.initView();

        initTitle("选择省/市/区");

        // Only two levels are offered at start, so the third list is hidden before any data is
        // shown.
        mLvOrigin3.setVisibility(View.GONE);

        data = CxbConfiguration.getInstance().getAreaInfo();

        areaRoot = new ArrayList<>();
        areaOne = new ArrayList<>();
        areaTwo = new ArrayList<>();

        for (AreaJsonObject object:data){
            if(TextUtils.isEmpty(object.parentid)){
                // Each root starts unselected, since status decides whether a row is marked.
                object.status=false;
                areaRoot.add(object);
            }
        }

        // Each adapter gets the list object that the click handlers later clear and refill, so
        // notifyDataSetChanged is enough to show new contents.
        mRootAdapter = new AreaRootAdapter(this,areaRoot);
        mLvOrigin1.setAdapter(mRootAdapter);
        mRootOne = new AreaChildAdapter(this,areaOne);
        mLvOrigin2.setAdapter(mRootOne);
        mRootTwo = new AreaChildAdapter(this,areaTwo);
        mLvOrigin3.setAdapter(mRootTwo);

        mLvOrigin1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mRootAdapter.singOne(position);

                root = areaRoot.get(position).areaname;
                // Both lower lists are emptied before refilling, so a new province never shows the
                // cities of the last one. areaTwo is redrawn at once because nothing here refills
                // it.
                areaOne.clear();
                areaTwo.clear();
                mRootTwo.notifyDataSetChanged();

                // Linear scan of all areas in data order: tapping a root with areacode X adds
                // every entry whose parentid is X. Entries with an empty parentid are skipped, so
                // roots never match.
                for (AreaJsonObject object:data){
                    if(!TextUtils.isEmpty(object.parentid)&&areaRoot.get(position).areacode.equals(object.parentid)){
                        object.status=false;
                        areaOne.add(object);
                    }
                }
                mRootOne.notifyDataSetChanged();
            }
        });

        mLvOrigin2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mRootOne.singOne(position);
                one = areaOne.get(position).areaname;

                Intent intent = new Intent();
                // The result joins the names, e.g. root "A" and city "B" give "A-B".
                intent.putExtra(CHOOSE_AREA,root+"-"+ one);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mLvOrigin3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mRootTwo.singOne(position);
                two = areaTwo.get(position).areaname;

                Intent intent = new Intent();
                // Three-level form of the result, e.g. "A-B-C".
                intent.putExtra(CHOOSE_AREA,root+"-"+ one+"-" + two);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

    }
}
