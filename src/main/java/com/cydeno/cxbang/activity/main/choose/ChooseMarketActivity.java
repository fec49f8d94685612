/*
 * Two-pane market picker. The left list shows the root areas from CxbConfiguration. Tapping one
 * requests that area's markets by name through DataManager, and the reply reaches responseSuccess,
 * which sets a new MarketAdapter on the right list. Tapping a market returns the MarketsEntity
 * under CHOOSE_MARKETS and the tapped area's name under "market_city", then finishes. The inner
 * adapters share areaOne and areaPosition: the area adapter sets areaPosition and the market
 * adapter reads it when it builds the result.
 */
package com.cydeno.cxbang.activity.main.choose;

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

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.common.AreaJsonObject;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.MarketsEntity;
import com.cydeno.cxbang.model.result.MarketsListResult;
import com.cydeno.cxbang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 地址联动
 */
public class ChooseMarketActivity extends BaseToolbarAct {
    @Bind(R.id.lv_root)
    ListView mLvRoot;
    @Bind(R.id.lv_child)
    ListView mLvChild;


    /**
     * Root areas shown in the left list; both inner adapters read this list directly rather than
     * holding their own copy.
     */
    private List<AreaJsonObject> areaOne;
    private List<AreaJsonObject> data;
    private String area;

    /**
     * Index into areaOne of the last tapped area. It starts at 0, so a market picked before any
     * tap is paired with the first area.
     */
    private int areaPosition=0;
    private AreaOneAdapter adapterOne;

    public static final String CHOOSE_MARKETS = "chooseMarkets";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_market;
    }

    @Override
    public void obtainParam(Intent intent) {
        super.obtainParam(intent);

    }

    @Override
    public void initView() {
        super.initView();
        initTitle("选择市场");

        areaOne = new ArrayList<>();

        data = CxbConfiguration.getInstance().getAreaInfo();

        // Must run after data is loaded, because initAreaOne filters that list.
        initAreaOne();
    }

    /**
     * 获取省
     */
    public void initAreaOne() {

        // Keeps only entries with an empty parentid, resetting status so that no row is
        // highlighted at start.
        for (AreaJsonObject object : data) {
            if (TextUtils.isEmpty(object.parentid)) {
                object.status = false;
                areaOne.add(object);
            }
        }
        // Created after areaOne is filled; the adapter reads the list live, so later status
        // changes show after notifyDataSetChanged.
        adapterOne = new AreaOneAdapter();
        mLvRoot.setAdapter(adapterOne);

    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void responseSuccess(IEntity response) {
        super.responseSuccess(response);
        // Only market-list replies are handled here; any other reply type is left to the base
        // class.
        if (response instanceof MarketsListResult) {
            MarketsListResult markets = (MarketsListResult) response;
            List<MarketsEntity> marketsEntities = markets.getResponse();
            updataMarket(marketsEntities);

        }

    }

    @Override
    public void responseError(int reqId, String error) {
        super.responseError(reqId, error);
    }

    /**
     * 市场
     *
     * @param str 省名
     */
    public void initMarket(String str) {
        // An empty name sends no request, so the right list stays empty after the caller cleared
        // it.
        if (!StringUtils.isEmpty(str)) {
            DataManager.getInstance().reqGetMarkets(str, getCallBack());
        }

    }

    public void updataMarket(List<MarketsEntity> mes) {
        // Each reply gets a fresh adapter, so the previous list's selection index does not carry
        // over.
        MarketAdapter adapter = new MarketAdapter(mes);
        mLvChild.setAdapter(adapter);
    }

    public class MarketAdapter extends BaseAdapter {
        List<MarketsEntity> marketsEntities;
        /**
         * Position last marked by singOne, or -1 before any tap.
         */
        private int oneIndex = -1;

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
         * Marks only the tapped market: every status is cleared first, the one at position is set
         * true, then the list is redrawn so ssetContent repaints the highlight.
         */
        public void singOne(int position) {
            for (MarketsEntity object : marketsEntities) {
                object.setStatus(false);

            }

            if (oneIndex != -1)
                if (oneIndex <= marketsEntities.size()) {
                    marketsEntities.get(oneIndex).setStatus(false);
                }
            marketsEntities.get(position).setStatus(true);
            //刷新Adapter
            notifyDataSetChanged();
            oneIndex = position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are inflated once and reused; the holder kept as the view's tag saves looking
            // up the text view again.
            if (convertView == null) {
                convertView = LayoutInflater.from(ChooseMarketActivity.this).inflate(R.layout.item_market_root, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Text, colours and click handler are set on every call, because a reused row may last
            // have shown another position.
            viewHolder.ssetContent(position, convertView);
            return convertView;

        }

        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView mTvName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            public void ssetContent(final int position, View view) {
                mTvName.setText(marketsEntities.get(position).getMarketName());
                // Status is a boxed Boolean here, and null counts as not selected.
                if (marketsEntities.get(position).getStatus()!=null&&marketsEntities.get(position).getStatus()) {
                    view.setBackgroundColor(getResources().getColor(R.color.color_c0cac6));
                    mTvName.setTextColor(getResources().getColor(R.color.white));

                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.bj));
                    mTvName.setTextColor(getResources().getColor(R.color.black));
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //选择市场并返回
                        singOne(position);
                        // A result is returned only while areaPosition is a valid index. For
                        // example, with 5 areas and areaPosition 2, the name of areaOne entry 2
                        // goes out as "market_city".
                        if (areaOne.size()>areaPosition) {
                            Intent intent = new Intent();
                            intent.putExtra(CHOOSE_MARKETS, marketsEntities.get(position));
                            intent.putExtra("market_city",areaOne.get(areaPosition).areaname);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    }
                });
            }
        }

    }

    /*一级分类*/
    public class AreaOneAdapter extends BaseAdapter {
        /**
         * Position last marked by singOne in the area list, or -1 before any tap.
         */
        private int oneIndex = -1;

        public AreaOneAdapter() {
        }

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

        /**
         * Same single-selection scheme as the market list, acting on the status flag of areaOne
         * entries.
         */
        public void singOne(int position) {
            for (AreaJsonObject object : areaOne) {
                object.status = false;
            }

            if (oneIndex != -1)
                if (oneIndex <= areaOne.size()) {
                    areaOne.get(oneIndex).status = false;
                }
            areaOne.get(position).status = true;
            //刷新Adapter
            notifyDataSetChanged();
            oneIndex = position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(ChooseMarketActivity.this).inflate(R.layout.item_market_root, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.ssetContent(position, convertView);
            return convertView;

        }

        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView mTvName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            public void ssetContent(final int position, View view) {
                mTvName.setText(areaOne.get(position).areaname);
                // Here status is a plain boolean, so no null check is needed.
                if (areaOne.get(position).status) {
                    view.setBackgroundColor(getResources().getColor(R.color.color_a6bad6));
                    mTvName.setTextColor(getResources().getColor(R.color.white));

                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    mTvName.setTextColor(getResources().getColor(R.color.black));
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //选择市场
                        areaPosition=position;
                        // The old list of markets is cleared here, and the new one is shown
                        // when responseSuccess receives the reply.
                        mLvChild.setAdapter(null);
                        // The request is sent first and its reply arrives later in
                        // responseSuccess. singOne then highlights the tapped area at once.
                        initMarket(areaOne.get(position).areaname);
                        singOne(position);
                    }
                });
            }
        }

    }


}
