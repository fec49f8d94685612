/*
 * Two-column area picker: the left column lists top-level areas, and the right column lists the
 * children of whichever left row was tapped. `initView` parses the bundled area file with Gson,
 * and `initData` then fills the left column. A left tap rebuilds the shared `areaTwo` list from
 * entries whose `parentid` equals that row's `areacode`. A right tap marks the row and records its
 * position. Only when the `area_status_code` extra is 1 does it return the parent name and child
 * name under "areaOne" and "areaTwo", then finish with `RESULT_OK`. Selection flags are stored on
 * the `AreaJsonObject` instances in `data`, so both adapters read and write the same objects.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.common.AreaJsonObject;
import com.cydeno.cxbang.utils.AreaData;

import java.util.ArrayList;
import java.util.List;

public class ChooseNativeActivity extends BaseToolbarAct {


    /**
     * Top-level areas, in the order they appear in `data`.
     */
    private List<AreaJsonObject> areaOne;
    /**
     * Children of the tapped top-level area; it is refilled in place and is also the list
     * `adapterTwo` shows.
     */
    private List<AreaJsonObject> areaTwo;
    private List<AreaJsonObject> areaThree;
    /**
     * Flat area list parsed from the bundled file on each start, with no cached copy consulted.
     */
    private List<AreaJsonObject> data;

    @Bind(R.id.lv_area1)
    ListView mLvArea1;

    @Bind(R.id.lv_area2)
    ListView mLvArea2;

    private String args_title;
    /**
     * Read from `area_status_code` with a default of -1; only the value 1 makes a right-column tap
     * return a result.
     */
    private int statusCode;
    private AreaOneAdapter adapterOne;
    private AreaTwoAdapter adapterTwo;
    private LayoutInflater inflater;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_native;
    }

    @Override
    public void obtainParam(Intent intent) {
        this.args_title = (String) intent.getStringExtra("args_title");
        this.statusCode = intent.getIntExtra("area_status_code",-1);

        // The title is required, and without it the activity shows a toast and finishes.
        if (args_title == null) {
            showToast("参数不完整！");
            finish();
        }
    }

    @Override
    public void initView() {
        inflater = LayoutInflater.from(ct);
        initTitle(args_title);
        Gson gson = new Gson();
        areaOne = new ArrayList<>();
        areaTwo = new ArrayList<>();
        areaThree = new ArrayList<>();
        data = gson.fromJson(AreaData.readFile(ct),new TypeToken<List<AreaJsonObject>>(){}.getType());
    }

    @Override
    public void initData() {
        initAreaOne();
    }

    /**
     * Collects every entry with an empty `parentid` and resets its `status`, so the left column
     * starts with nothing selected.
     */
    public void initAreaOne(){
        for (AreaJsonObject model : data) {
            if (TextUtils.isEmpty(model.parentid)) {
                model.status = false;
                areaOne.add(model);
            }
        }
        adapterOne = new AreaOneAdapter();

        mLvArea1.setAdapter(adapterOne);
    }

    /**
     * For example, tapping an area whose `areacode` is X collects every entry whose `parentid` is
     * X. The first call creates `adapterTwo` on `areaTwo`, and later calls reset `twoIndex` and
     * pass the same list back through `setData`, which redraws.
     */
    public void initAreaTwo(String code){
        // Cleared first, so children of a previously tapped area do not remain in the list.
        if (areaTwo.size() > 0 ) areaTwo.clear();
        for (AreaJsonObject model : data) {
            if (!TextUtils.isEmpty(model.parentid)) {
                if (code.equals(model.parentid)) {
                    model.status = false;
                    areaTwo.add(model);
                }
            }
        }

        if (adapterTwo == null) {
            adapterTwo = new AreaTwoAdapter(areaTwo);
            mLvArea2.setAdapter(adapterTwo);
        }else {
            // `twoIndex` pointed into the old list, and resetting it stops `singTwo` from indexing
            // a row that may not exist in the new one.
            adapterTwo.twoIndex = -1;
            adapterTwo.setData(areaTwo);
        }
    }

    /**
     * `getItem` and `getItemId` return fixed values, so rows are known only by their position in
     * `areaOne`.
     */
    private class AreaOneAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return areaOne.size();
        }

        @Override
        public Object getItem(int positon) {
            return null;
        }

        @Override
        public long getItemId(int positon) {
            return 0;
        }

        private int oneIndex = -1;

        /**
         * Linear search of `areaOne` for the entry whose `areacode` equals `parentid`; returns
         * null when none matches, and `parentid` must be non-null.
         */
        public String getAreaOneName(String parentid){
            String areaname = null;
            for (AreaJsonObject i : areaOne){
                if(parentid.equals(i.areacode)){
                    areaname = i.areaname;
                    break;
                }
            }
            return areaname;
        }

        /**
         * Clears every top-level flag, sets the tapped one and redraws, so one left row at most
         * appears selected.
         */
        private void singOne(int position){
            for(AreaJsonObject moder : areaOne) {
                  moder.status = false;}
            if (oneIndex != -1) areaOne.get(oneIndex).status = false;

            areaOne.get(position).status = true;
            notifyDataSetChanged();
            oneIndex = position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            RootHolder holder;
            if (view == null) {
                holder = new RootHolder();
                view = inflater.inflate(R.layout.item_market_root_two,null);
                ViewUtils.inject(holder, view);
                view.setTag(holder);
            }else{
                holder = (RootHolder) view.getTag();
            }
            holder.ssetContent(position,view);
            return view;
        }

        public class RootHolder {
            @ViewInject(R.id.tv_name)
            TextView tv_name;

            public void ssetContent(final int position, View view) {
                tv_name.setText(areaOne.get(position).areaname);
                // The selected row gets a different background and text colour, and the others get
                // the default pair.
                if (areaOne.get(position).status) {//选中
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_name.setTextColor(Color.parseColor("#9b8583"));
                } else {                               //未选中
                    view.setBackgroundColor(getResources().getColor(R.color.f2f2f2));
                    tv_name.setTextColor(getResources().getColor(R.color.cust_text));
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The children are rebuilt before the left row is marked, and both happen
                        // on the same tap.
                        initAreaTwo(areaOne.get(position).areacode);
                        singOne(position);
                    }
                });

            }
        }
    }

    /**
     * Adapter over `data2`, which `initAreaTwo` always points at the shared `areaTwo` list.
     */
    private class AreaTwoAdapter extends BaseAdapter{

        List<AreaJsonObject> data2;

        public AreaTwoAdapter(List<AreaJsonObject> data2) {
            this.data2 = data2;
        }

        @Override
        public int getCount() {
            return data2.size();
        }

        @Override
        public Object getItem(int positon) {
            return null;
        }

        @Override
        public long getItemId(int positon) {
            return 0;
        }

        /**
         * Replaces the list reference and redraws; in this class it is always handed `areaTwo`
         * again.
         */
        public void setData(List<AreaJsonObject> data2){
            this.data2 = data2;
            notifyDataSetChanged();
        }

        /**
         * An int field, so it starts at 0 when the adapter is created and is set to -1 only when
         * the children are rebuilt later.
         */
        public int twoIndex;

        /**
         * Works on `areaTwo`, which is the same list as `data2`; it keeps at most one child
         * flagged.
         */
        private void singTwo(int position){
            for(AreaJsonObject moder : areaTwo) {
                moder.status = false;}
            if (twoIndex != -1) areaTwo.get(twoIndex).status = false;

            areaTwo.get(position).status = true;
            notifyDataSetChanged();
            twoIndex = position;
        }

        /**
         * Set by `getAreaTwoName` on a match, and it keeps its previous value when nothing
         * matches.
         */
        public String AreaTwoCode;
        public String getAreaTwoName(String parentid){
            String areaname = null;
            for (AreaJsonObject i : data2){
                if(parentid.equals(i.areacode)){
                    AreaTwoCode = i.areacode;
                    areaname = i.areaname;
                    break;
                }
            }
            return areaname;
        }

        public String getAreaTwoCode(){
            // Returns the `parentid` of the last tapped child, that is, the left-column area's
            // code; before any tap `areaTwoPosition` is 0.
            return data2.get(areaTwoPosition).parentid;
        }

        public int areaTwoPosition;

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            RootHolder holder;
            if (view == null) {
                holder = new RootHolder();
                view = inflater.inflate(R.layout.item_market_root_three,null);
                ViewUtils.inject(holder, view);
                view.setTag(holder);
            }else{
                holder = (RootHolder) view.getTag();
            }
            holder. setContent(position,view);

            return view;

        }

        public class RootHolder {
            @ViewInject(R.id.tv_name)
            TextView tv_name;

            public void setContent(final int position, View view) {
                tv_name.setText(data2.get(position).areaname);
                // Here only the text colour marks the selection, and the row background is left
                // unchanged.
                if (data2.get(position).status) {
                    tv_name.setTextColor(Color.parseColor("#9b8583"));
                } else {
                    tv_name.setTextColor(getResources().getColor(R.color.cust_text));
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        singTwo(position);
                        // Recorded for `getAreaTwoCode` whether or not a result is returned.
                        areaTwoPosition = position;
                        if(statusCode == 1){
                            Intent intent = new Intent();
                            // The parent's name is looked up in `adapterOne` by the child's
                            // `parentid`, so the result carries names rather than codes.
                            intent.putExtra("areaOne",adapterOne.getAreaOneName(data2.get(position).parentid));
                            intent.putExtra("areaTwo",data2.get(position).areaname);
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    }
                });
            }
        }
    }
}
