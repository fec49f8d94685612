/*
 * Lets the user pick one market under a province name given in the launching intent, and hands the
 * chosen market back to the caller. `initView` loads the flat area list, preferring cached
 * configuration and falling back to parsing the bundled file with Gson. It then finds the
 * top-level area with that name and requests its markets. When the request succeeds,
 * `responseSuccess` installs a `MarketAdapter`. Tapping a row marks it selected, puts its
 * `MarketsEntity` into the result under `CHOOSE_MARKETS` and finishes with `RESULT_OK`.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.common.AreaJsonObject;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.MarketsEntity;
import com.cydeno.cxbang.model.result.MarketsListResult;
import com.cydeno.cxbang.utils.AreaData;
import com.cydeno.cxbang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseCustomerMarketActivity extends BaseToolbarAct{

    /**
     * Extra key under which the chosen `MarketsEntity` is returned to the caller.
     */
    public static final String CHOOSE_MARKETS = "chooseMarkets";

    /**
     * Top-level areas whose name equals `areOneText`; only the first one drives the market
     * request.
     */
    private List<AreaJsonObject> areaOne;

    /**
     * Flat list of all areas, where top-level entries are those with an empty `parentid`.
     */
    private List<AreaJsonObject> data;

    @Bind(R.id.lv_child)
    ListView mLvChild;
    private String areOneText;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_customer_market;
    }

    @Override
    public void obtainParam(Intent intent) {
        areOneText = (String) intent.getStringExtra("market_province");
    }

    @Override
    public void initView() {
        initTitle("市场");
        Gson gson = new Gson();
        areaOne = new ArrayList<>();
        // The cached list wins, and the bundled file is parsed only when the cache is null or
        // empty.
        data = CxbConfiguration.getInstance().getAreaInfo();

        if(data == null || data.size() == 0){
            data = gson.fromJson(AreaData.readFile(ct),new TypeToken<List<AreaJsonObject>>(){}.getType());
        }

        // Must run last, because it reads both `data` and `areaOne`, which are set just above.
        initAreaOne();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initTitleListenr(int resId) {
        super.initTitleListenr(resId);
    }

    @Override
    public void responseSuccess(IEntity entity) {
        super.responseSuccess(entity);
        // Other result types get only the base class handling.
        if(entity instanceof MarketsListResult){
            MarketsListResult result = (MarketsListResult) entity;
            List<MarketsEntity> marketsEntities = result.getResponse();

            // A non-empty list replaces the adapter, while an empty list leaves the current rows
            // and shows a toast naming the province.
            if(marketsEntities.size() != 0){
                updataMarket(marketsEntities);
            }else{
                showToast(areOneText +" 还没有下属市场");
            }
        }
    }

    @Override
    public void responseError(int code, String errorMsg) {
        super.responseError(code, errorMsg);
    }

    /**
     * Scans `data` for entries with an empty `parentid` whose `areaname` equals `areOneText`,
     * resets their `status` and collects them. If any matched, the first match's name starts the
     * request. An empty `areOneText` means nothing is scanned and no markets are loaded.
     */
    public void initAreaOne(){
        if(!"".equals(areOneText)){
            for (AreaJsonObject model : data) {
                if (TextUtils.isEmpty(model.parentid)) {
                    if(areOneText.equals(model.areaname)) {
                        model.status = false;
                        areaOne.add(model);
                    }
                }
            }

            if(areaOne != null && !areaOne.isEmpty()){
                // The name passed on equals `areOneText`, so the scan only makes sure the province
                // is present in the area list before asking for its markets.
                initMarket(areaOne.get(0).areaname);
            }
        }
    }

    /**
     * Asynchronous: the market list comes back through `getCallBack()` into `responseSuccess`.
     */
    public void initMarket(String province){
        if (!StringUtils.isEmpty(province)) {
            DataManager.getInstance().reqGetMarkets(province, getCallBack());
        }
    }

    /**
     * A new adapter is built for each response, so its selection index starts again at -1.
     */
    public void updataMarket(List<MarketsEntity> marketsEntities){
        MarketAdapter adapter = new MarketAdapter(marketsEntities);
        mLvChild.setAdapter(adapter);
    }

    /**
     * Adapter over the response's market list; it keeps the list it is given and reads it by
     * position.
     */
    public class MarketAdapter extends BaseAdapter{
        List<MarketsEntity> marketsEntities;

        public MarketAdapter(List<MarketsEntity> marketsEntities) {
            this.marketsEntities = marketsEntities;
        }

        @Override
        public int getCount() {
            return marketsEntities.size();
        }

        @Override
        public Object getItem(int positon) {
            return marketsEntities.get(positon);
        }

        @Override
        public long getItemId(int positon) {
            return positon;
        }

        /**
         * Position of the last tapped row, or -1 before any tap.
         */
        private int oneIndex = -1;

        /**
         * Clears `status` on every entity, then sets it on the tapped position and redraws, so at
         * most one row shows as selected.
         */
        public void singOne(int position){
         for(MarketsEntity moder : marketsEntities) {
        moder.setStatus(false);}
        if (oneIndex != -1)
        marketsEntities.get(oneIndex).setStatus(false);
        marketsEntities.get(position).setStatus(true);
        notifyDataSetChanged();
        oneIndex = position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                // Rows are inflated without a parent, and their holder is kept in the view tag for
                // recycling.
                view = LayoutInflater.from(ChooseCustomerMarketActivity.this).inflate(R.layout.item_market_root, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Called on every bind, so a recycled row gets text, colours and a click listener for
            // its new position.
            holder. ssetContent(position,view);
            return view;
        }

        class ViewHolder{

            @Bind(R.id.tv_name)
            TextView mTvName;

            ViewHolder(View view){
                ButterKnife.bind(this,view);
            }

            public void ssetContent(final int position, final View view) {
                mTvName.setText(marketsEntities.get(position).getMarketName());

                // `status` may be null, and null is treated the same as not selected.
                if (marketsEntities.get(position).getStatus() != null &&
                        marketsEntities.get(position).getStatus()) {//选中
                    view.setBackgroundColor(ChooseCustomerMarketActivity.this.getResources().getColor(R.color.f2f2f2));
                    mTvName.setTextColor(ChooseCustomerMarketActivity.this.getResources().getColor(R.color.white));
                } else {                               //未选中
                    view.setBackgroundColor(ChooseCustomerMarketActivity.this.getResources().getColor(R.color.bj));
                    mTvName.setTextColor(ChooseCustomerMarketActivity.this.getResources().getColor(R.color.black));
                }
                // The listener captures this bind's position, which is why it is set again each
                // time the row is reused.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        singOne(position);
                        Intent intent = new Intent();
                        // The entity is put into the result intent as is, and the caller reads it
                        // back under `CHOOSE_MARKETS`.
                        intent.putExtra(CHOOSE_MARKETS,marketsEntities.get(position));
                        ChooseCustomerMarketActivity.this.setResult(RESULT_OK,intent);
                        // Selecting and returning happen in one tap, so the redraw from `singOne`
                        // is visible only until the activity closes.
                        finish();
                    }
                });
            }
        }
    }
}
