/*
 * Multi-select market screen. The caller passes a market list as the serializable extra "MARKET",
 * and it is shown through MarketAdapter when present. The right title button returns what the
 * adapter's getCheckMarketEntitis gives under CHOOSE_MARKET_ALL and finishes. A market-list reply
 * rebuilds the shown list and marks every entry selected.
 */
package com.cydeno.cxbang.activity.main.choose;

import android.content.Intent;
import android.widget.ListView;

import butterknife.Bind;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.MarketsEntity;
import com.cydeno.cxbang.model.result.MarketsListResult;

import java.io.Serializable;
import java.util.List;

/***
 * 多选市场
 */
public class ChooseMarketAllActivity extends BaseToolbarAct {
    @Bind(R.id.lv_market_all)
    ListView mLvMarketAll;
    public static final String CHOOSE_MARKET_ALL = "choose_market_all";
    private List<MarketsEntity> marketsEntities = null;
    private MarketAdapter mMarketAdapter = null;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_market_all;
    }

    @Override
    public void obtainParam(Intent intent) {
        super.obtainParam(intent);
        // The caller must start this screen with extras. If the "MARKET" key is missing the list
        // stays null and initView sets no adapter.
        marketsEntities = (List<MarketsEntity>) getIntent().getExtras().getSerializable("MARKET");
    }

    @Override
    public void initView() {
        super.initView();
        initTitle(true, "选择市场", "完成");

        if(marketsEntities!=null){
            mMarketAdapter = new MarketAdapter(this, marketsEntities);
            mLvMarketAll.setAdapter(mMarketAdapter);
        }

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initTitleListenr(int id) {
        super.initTitleListenr(id);
        switch (id) {
            case R.id.tv_title_right:


                // Without an adapter there is nothing to return, so the screen closes without
                // setting a result and the caller gets the default RESULT_CANCELED.
                if (mMarketAdapter == null) {
                    finish();
                    break;
                }
                List<MarketsEntity> markets = mMarketAdapter.getCheckMarketEntitis();
                Intent intent = new Intent();
                intent.putExtra(CHOOSE_MARKET_ALL, (Serializable) markets);
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }

    @Override
    public void responseSuccess(IEntity response) {
        super.responseSuccess(response);
        if (response instanceof MarketsListResult) {
            MarketsListResult result = (MarketsListResult) response;
            // The list is rebuilt in place: a placeholder with id 0 comes first, then the reply's
            // markets. For example, a reply of 3 markets gives 4 entries, all marked selected. The
            // list and adapter from initView must exist at this point.
            marketsEntities.clear();
            MarketsEntity markets = new MarketsEntity();
            markets.setMarketName("所有市场");
            markets.setMarketId(0);
            marketsEntities.add(markets);
            marketsEntities.addAll(result.getResponse());

            for (MarketsEntity marketsEntity : marketsEntities) {
                marketsEntity.setStatus(true);
            }
            mMarketAdapter.notifyDataSetChanged();


        }
    }

    @Override
    public void responseError(int reqId, String error) {
        super.responseError(reqId, error);
    }

}
