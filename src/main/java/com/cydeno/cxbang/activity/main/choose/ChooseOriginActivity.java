/*
 * Lets the user pick a province, city and district from three side-by-side lists and returns the
 * chosen names to the caller as an activity result. All area records come from one flat list in
 * CxbConfiguration. A record with an empty parentid is top level, and any other record sits under
 * the area whose areacode equals its parentid. Clicking a row in one list refills the next list
 * from the flat list and notifies that list's adapter. Clicking a row in the third list finishes
 * the activity.
 */
package com.cydeno.cxbang.activity.main.choose;

import android.app.Activity;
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

/**
 * 选择产地
 */
public class ChooseOriginActivity extends BaseToolbarAct {

    @Bind(R.id.lv_origin_1)
    ListView mLvOrigin1;
    @Bind(R.id.lv_origin_2)
    ListView mLvOrigin2;
    @Bind(R.id.lv_origin_3)
    ListView mLvOrigin3;

    /**
     * Flat list of areas at every level; each column is filtered from it when needed.
     */
    private List<AreaJsonObject> data;

    private AreaRootAdapter mRootAdapter = null;
    private AreaChildAdapter mRootOne = null;
    private AreaChildAdapter mRootTwo = null;

    private List<AreaJsonObject> areaRoot;
    private List<AreaJsonObject> areaOne;
    private List<AreaJsonObject> areaTwo;

    /**
     * Names picked in each column, later joined with hyphens into the result.
     */
    private String root = "";
    private String one = "";
    private String two = "";


    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_origin;
    }

    /**
     * Extra key for the joined result string; the caller must read it back with this same key.
     */
    public static final String CHOOSE_AREA = "choose_area";

    @Override
    public void initView() {
        super.initView();
        initTitle("选择省/市/区");

        data = CxbConfiguration.getInstance().getAreaInfo();

        areaRoot = new ArrayList<AreaJsonObject>();
        areaOne = new ArrayList<>();
        areaTwo = new ArrayList<>();

        // Only top-level records go into the first column, and each one's status is cleared before
        // it is listed.
        for (AreaJsonObject info : data) {

            if (TextUtils.isEmpty(info.parentid)) {
                info.status = false;
                areaRoot.add(info);
            }

        }

        mRootAdapter = new AreaRootAdapter(this, areaRoot);
        mLvOrigin1.setAdapter(mRootAdapter);

        mRootOne = new AreaChildAdapter(this, areaOne);
        mLvOrigin2.setAdapter(mRootOne);

        mRootTwo = new AreaChildAdapter(this, areaTwo);
        mLvOrigin3.setAdapter(mRootTwo);

        mLvOrigin1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mRootAdapter.singOne(position);

                root = areaRoot.get(position).areaname;


                //二便更新
                areaOne.clear();
                //清一下三边
                areaTwo.clear();
                // The third column is emptied as well, so a result needs a fresh pick in the
                // second column under the new top-level area, which keeps root, one and two
                // consistent.
                mRootTwo.notifyDataSetChanged();

                for (AreaJsonObject info : data) {
                    // Children are matched on parentid equal to the clicked area's areacode; for
                    // example, clicking an area with areacode 11 lists every record whose parentid
                    // is 11.
                    if (!TextUtils.isEmpty(info.parentid) && areaRoot.get(position).areacode.equals(info.parentid)) {
                        info.status = false;
                        areaOne.add(info);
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


                areaTwo.clear();

                //三边更新
                for (AreaJsonObject info : data) {
                    if (!TextUtils.isEmpty(info.parentid) && areaOne.get(position).areacode.equals(info.parentid)) {
                        info.status = false;
                        areaTwo.add(info);
                    }
                }

                mRootTwo.notifyDataSetChanged();
            }
        });

        mLvOrigin3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mRootTwo.singOne(position);

                two = areaTwo.get(position).areaname;


                Intent intent = new Intent();

                // The result has the form root-one-two; picking A, then B, then C gives "A-B-C".
                intent.putExtra(CHOOSE_AREA, root + "-" + one + "-" + two);

                setResult(Activity.RESULT_OK, intent);

                finish();

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }
}
