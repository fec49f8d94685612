/*
 * Shows the top-level provinces from a bundled area JSON as a checkable list and returns the
 * checked names to the caller. obtainParam reads the caller's space-separated selection, initData
 * parses the area list, and initAreaOne keeps the entries without a parent id while pre-checking
 * names found in that selection. A row click flips the entry's status field, which the row's
 * checkbox mirrors. Saving joins the checked names back into one string and sets it as the result
 * extra.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.utils.AreaData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseProvinceActivity extends BaseToolbarAct {


    @Bind(R.id.lv_province_list)
    ListView mLvProvinceList;
    private LayoutInflater inflater;
    private SalesProvinceAdapter adapter;
    private List<AreaJsonObject> data;
    private List<AreaJsonObject> areaSalesProvince;
    private ArrayList<String> salesProvince;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_province;
    }

    @Override
    public void obtainParam(Intent intent) {
        super.obtainParam(intent);
        // The caller passes the provinces it shows, in the form getCheckData returns.
        String checked = intent.getStringExtra("salesProvince");
        if (!TextUtils.isEmpty(checked)) {
            // Trimming drops the leading space that getCheckData puts before the first name, so "
            // A B" splits into [A, B]; an empty or missing extra leaves salesProvince null, and
            // nothing starts checked.
            salesProvince = new ArrayList<String>(Arrays.asList(checked.trim().split(" ")));
        }
    }

    @Override
    public void initView() {
        initTitle(true, "主销省", "保存");
        inflater = LayoutInflater.from(this);
        areaSalesProvince = new ArrayList<AreaJsonObject>();

        // Sets RESULT_OK with the provinces passed in up front, so leaving without tapping save
        // still returns OK rather than RESULT_CANCELED, and keeps the caller's provinces.
        Intent newIntent = new Intent();
        newIntent.putExtra("salesProvince", getIntent().getStringExtra("salesProvince"));
        setResult(Activity.RESULT_OK, newIntent);
    }

    @Override
    public void initData() {
        Gson gson = new Gson();
        // The JSON file is parsed into the full area list, entries with and without a parent id
        // together; initAreaOne then filters it.
        data = gson.fromJson(AreaData.readFile(ct), new TypeToken<List<AreaJsonObject>>() {
        }.getType());
        initAreaOne();
    }

    @Override
    public void initTitleListenr(int resId) {
        super.initTitleListenr(resId);
        switch (resId) {
            // Tapping the right title view returns the current selection and closes the screen,
            // replacing the result that initView set.
            case R.id.tv_title_right:
                Intent newIntent = new Intent();
                newIntent.putExtra("salesProvince", getCheckData());
                setResult(Activity.RESULT_OK, newIntent);
                finish();
                break;
            default:
                break;
        }
    }

    public void initAreaOne() {
        // areaSalesProvince must already exist here; initView creates it.
        for (AreaJsonObject element : data) {
            if (TextUtils.isEmpty(element.parentid)) {
                areaSalesProvince.add(element);
            }
            // The name match runs over every entry, not only those kept as provinces, but only
            // kept entries are shown or read by getCheckData.
            if (salesProvince != null) {
                for (String text : salesProvince) {
                    if (element.areaname.equals(text)) {
                        element.status = true;
                    }
                }
            }
        }
        // The adapter is attached only after the list is filled, so the first draw already shows
        // the pre-checked state.
        adapter = new SalesProvinceAdapter();
        mLvProvinceList.setAdapter(adapter);
    }

    public String getCheckData() {
        String procince = "";
        // Names of checked provinces are appended in list order, each preceded by a space: with A
        // and C checked the result is " A C", and with none checked it is an empty string.
        for (AreaJsonObject element : areaSalesProvince) {
            if (element.status) {
                procince = procince + " " + element.areaname;
            }
        }
        return procince;
    }

    class SalesProvinceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return areaSalesProvince.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the province entry.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated and its holder stored as the tag only when there is no
            // recycled view; recycled rows reuse their holder.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_sales_province, null);
                holder = new ViewHolder(convertView);
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.setContent(position);
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_text)
            TextView mTvText;
            @Bind(R.id.box)
            CheckBox mBox;
            @Bind(R.id.ll_root)
            LinearLayout mLlRoot;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            /**
             * setContent runs on every bind, so the text, check state and click listener are reset
             * to the entry at this position, which matters when a recycled row moves to another
             * entry.
             */
            public void setContent(final int position) {
                mTvText.setText(areaSalesProvince.get(position).areaname);
                mBox.setChecked(areaSalesProvince.get(position).status);
                mBox.setBackgroundResource(areaSalesProvince.get(position).status
                        ? R.drawable.img_checked : R.drawable.img_uncheck);
                mLlRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checkbox reflects status, so its current state decides which way
                        // status flips; notifyDataSetChanged then redraws all rows from the model.
                        if (mBox.isChecked()) {
                            areaSalesProvince.get(position).status = false;
                            mBox.setChecked(false);
                            mBox.setBackgroundResource(R.drawable.img_uncheck);
                        } else {
                            areaSalesProvince.get(position).status = true;
                            mBox.setChecked(true);
                            mBox.setBackgroundResource(R.drawable.img_checked);
                        }
                        SalesProvinceAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
