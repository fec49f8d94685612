/*
 * Shows two paged lists of business listings, supply and purchase, behind a radio-group title row,
 * and keeps a separate set of page and filter values for each list. Tab changes, pull-to-refresh,
 * scroll-to-end loading, filter choices arriving at mHandler and a successful return from a
 * publish screen all end in reqSupplyBusinessOpportunitiesList or
 * reqPurchaseBusinessOpportunitiesList, called with that list's fields. Each of these methods
 * shows its own frame, hides the other one, asks DataManager for a page, and in the callback
 * replaces or appends rows, ends the refresh and sets whether more pages remain. curr_business
 * records which list is shown and decides which branch popup choices and activity results take.
 * View fields are filled by ButterKnife between onCreateView and onDestroyView.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseVpagerFragment;
import com.cydeno.cxbang.common.AreaJsonObject;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.GoodsTypesEntity;
import com.cydeno.cxbang.model.entity.MarketsEntity;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;
import com.cydeno.cxbang.model.result.GoodsTypesResult;
import com.cydeno.cxbang.model.result.PurchaseBusinessListResult;
import com.cydeno.cxbang.model.result.SupplyBusinessListResult;
import com.cydeno.cxbang.utils.LanuchUtils;
import com.cydeno.cxbang.widget.dialog.ActionSheetDialog;
import com.cydeno.cxbang.widget.popupwindow.PopWindCategroy;
import com.cydeno.cxbang.widget.popupwindow.PopWindOrigin;
import com.cydeno.cxbang.widget.popupwindow.PopWindPurchase;

import in.srain.cube.util.LocalDisplay;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusinessFragment extends BaseVpagerFragment {

    @Bind(R.id.tv_title_mian_label)
    TextView mTvTitleMianLabel;
    @Bind(R.id.rb_title_mian_business)
    RadioButton mRbTitleMianBusiness;
    @Bind(R.id.rb_title_mian_feedback)
    RadioButton mRbTitleMianFeedback;
    @Bind(R.id.rg_title_mian)
    RadioGroup mRgTitleMian;
    @Bind(R.id.layout_title_mian_left)
    LinearLayout mLayoutTitleMianLeft;
    @Bind(R.id.imb_title_mian_right)
    ImageButton mImbTitleMianRight;
    @Bind(R.id.tv_title_mian_right)
    TextView mTvTitleMianRight;
    @Bind(R.id.tv_category)
    TextView mTvCategory;
    @Bind(R.id.tv_origin)
    TextView mTvOrigin;
    @Bind(R.id.ll_query)
    LinearLayout mLlQuery;
    /**
     * Anchor view passed to every filter popup as the position it is shown at.
     */
    @Bind(R.id.pup_show_location)
    View mPupShowLocation;
    @Bind(R.id.lv_business)
    ListView mLvBusiness;
    @Bind(R.id.imageView)
    ImageView mImageView;
    @Bind(R.id.lay_category)
    RelativeLayout mLayCategory;
    @Bind(R.id.v_line)
    View mVLine;
    @Bind(R.id.imageView2)
    ImageView mImageView2;
    @Bind(R.id.lay_origin)
    RelativeLayout mLayOrigin;
    @Bind(R.id.lv_business_load_more_list)
    LoadMoreListViewContainer mLvBusinessLoadMoreList;
    @Bind(R.id.lv_business_load_more_list_ptr_frame)
    PtrClassicFrameLayout mLvBusinessLoadMoreListPtrFrame;
    @Bind(R.id.lv_business_purchase)
    ListView mLvBusinessPurchase;
    @Bind(R.id.lv_business_purchase_load_more_list)
    LoadMoreListViewContainer mLvBusinessPurchaseLoadMoreList;
    @Bind(R.id.lv_business_purchase_load_more_list_ptr_frame)
    PtrClassicFrameLayout mLvBusinessPurchaseLoadMoreListPtrFrame;

    /**
     * These two values serve three roles: the state held in curr_business, the request codes for
     * the publish screens, and the MAIN_BUSINESS extra handed to those screens.
     */
    public static final int MAIN_BUSINESS_SUPPLY = 1;
    public static final int MAIN_BUSINESS_PURCHASE = 2;

    /**
     * Holds MAIN_BUSINESS_SUPPLY or MAIN_BUSINESS_PURCHASE. It starts as supply because
     * onActivityCreated loads the supply list first, and only the radio listener changes it.
     */
    private int curr_business = 1; //当前是供应商机
    private ArrayList mBusiness = new ArrayList();
    /**
     * The two backing lists are never reassigned, only cleared and filled in place, and each
     * change is followed by a notify call on the matching adapter.
     */
    private List<PurchaseBusinessEntity> mSupplyBusinessEntities = new ArrayList<>();//供应商机
    private List<PurchaseBusinessEntity> mPurchaseBusinessEntities = new ArrayList<>();//采购商机
    private BusinessAdapter mBusinessAdapter = null;
    private BusinessAdapter mPurchaseBusinessAdapter = null;

    /**
     * Choices for the category popup: a leading 不限 entry with id 0 followed by the types the
     * server returns. It stays null until reqGoodsTypes runs.
     */
    List<GoodsTypesEntity> mGoodsTypesEntities = null;
    /**
     * The most recently shown popup of each kind, kept so that opening another filter or switching
     * tabs can dismiss it. Each stays null until its popup is first shown.
     */
    private PopupWindow popCategory;
    private PopupWindow popOrigin;
    private PopupWindow popPurchase;

    /**
     * Handles the filter-choice messages of the popups that onClick hands mHandler to. msg.what
     * selects the filter and the Bundle carries the chosen item. Each message first clears the
     * three open flags, then sets the affected list back to page 1 and reloads it with isClear
     * true, so the old rows are replaced rather than appended.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            isOpenCategory = false;
            isOpenOrigin = false;
            isOpenPurchase = false;
            switch (msg.what) {
                // Category choice: the GoodsTypesEntity under key p sets the category of whichever
                // list curr_business names, so one popup serves both tabs. Picking the 不限 entry
                // gives typesId 0, the same value as no category filter.
                case 1:
                    Bundle bundle = msg.getData();
                    GoodsTypesEntity entity = (GoodsTypesEntity) bundle.get("p");
                    mTvCategory.setText(entity.getTypesName());

                    if(curr_business == MAIN_BUSINESS_SUPPLY){ //供应商机

                        supply_page = 1;
                        supply_productTypesId = entity.getTypesId();

                        reqSupplyBusinessOpportunitiesList(supply_page, supply_pageSize, supply_productTypesId, supply_province, supply_city, true);

                    }else{ //采购商机
                        purchase_page  = 1;
                        purchase_productTypesId = entity.getTypesId();
                        reqPurchaseBusinessOpportunitiesList(purchase_page, purchase_pageSize, purchase_productTypesId, purchase_purchaseMarketId, purchase_marketCity, true);
                    }
                    break;
                // Supply origin at city level: the province comes from parentName and the city
                // from areaname. For example, choosing a named city sends both values, while 全国 or
                // 不限 under a province sends that province with an empty city.
                case 2: //产地
                    Bundle bundle1 = msg.getData();
                    AreaJsonObject entity1 = (AreaJsonObject) bundle1.get("area");
                    mTvOrigin.setText(entity1.areaname);

                    // The blanking comes after setText, so the label still shows the chosen text
                    // while the request gets an empty city. The change is written into the entity
                    // itself.
                    if("全国".equals(entity1.areaname) || "不限".equals(entity1.areaname)){
                        entity1.areaname = "";
                    }
                    supply_page  = 1;
                    supply_province = entity1.parentName;
                    supply_city = entity1.areaname;

                    reqSupplyBusinessOpportunitiesList(supply_page, supply_pageSize, supply_productTypesId, supply_province, supply_city, true);

                    break;
                // Province-level origin: areaname becomes the province and the city filter is
                // cleared. 全国 leaves both as empty strings, the same as the defaults set in
                // onActivityCreated.
                case 22:
                    Bundle bundle2 = msg.getData();
                    AreaJsonObject entity2 = (AreaJsonObject) bundle2.get("area");
                    mTvOrigin.setText(entity2.areaname);

                    if("全国".equals(entity2.areaname)){
                        entity2.areaname = "";
                    }
                    supply_page  = 1;
                    supply_province = entity2.areaname;
                    supply_city = "";

                    reqSupplyBusinessOpportunitiesList(supply_page, supply_pageSize, supply_productTypesId, supply_province, supply_city, true);

                    break;
                // Purchase city: 全国 sends an empty city, and here the entity is left unchanged,
                // unlike cases 2 and 22. Any market filter is cleared because a new city was
                // chosen.
                case 3: //采购地
                    Bundle bundle3 = msg.getData();
                    AreaJsonObject entity3 = (AreaJsonObject) bundle3.get("area");
                    mTvOrigin.setText(entity3.areaname);

                    if("全国".equals(entity3.areaname)){
                        purchase_marketCity = "";
                    }else{
                        purchase_marketCity = entity3.areaname;
                    }

                    purchase_page  = 1;
                    purchase_purchaseMarketId = "";

                    reqPurchaseBusinessOpportunitiesList(purchase_page, purchase_pageSize, purchase_productTypesId, purchase_purchaseMarketId, purchase_marketCity, true);

                    break;
                // Purchase market: the city comes from the Bundle's city string, not from the
                // market entity. 不限 clears the market id; any other market sends its numeric id as
                // text, so market 12 is sent as "12".
                case 4://采购市场 处理
                    Bundle bundleMarkets = msg.getData();
                    MarketsEntity marketsEntity = (MarketsEntity) bundleMarkets.get("marketsEntity");
                    purchase_marketCity = bundleMarkets.getString("city");

                    String marketName = marketsEntity.getMarketName();
                    mTvOrigin.setText(marketsEntity.getMarketName());

                    if("不限".equals(marketName)){
                        purchase_purchaseMarketId = "";
                    }else{
                        purchase_purchaseMarketId = String.valueOf(marketsEntity.getMarketId());
                    }
                    purchase_page  = 1;


                    reqPurchaseBusinessOpportunitiesList(purchase_page, purchase_pageSize, purchase_productTypesId, purchase_purchaseMarketId, purchase_marketCity, true);

                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Area tree read from CxbConfiguration in onActivityCreated and passed to both the origin
     * popup and the purchase-location popup.
     */
    private List<AreaJsonObject> data = null;

    public BusinessFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        // Binding straight after inflating fills the fields before onActivityCreated uses them.
        View view = inflater.inflate(R.layout.fragment_business, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs after onCreateView, so the bound views exist for the init methods. The title and both
     * lists are wired first, then the category list request starts and the area data is read.
     * Every filter is reset before the first supply page is requested.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initTitle();
        initSupplyView();
        initPurchaseView();
        reqGoodsTypes();

        data = CxbConfiguration.getInstance().getAreaInfo();

        // The values are reset here, not left to the field initializers, so a view recreated for
        // the same fragment instance also starts on page 1 with no filters.
        supply_page = 1;
        supply_productTypesId = 0;
        supply_province = "";
        supply_city = "";
        purchase_page = 1;
        purchase_productTypesId = 0;
        purchase_purchaseMarketId = "";
        purchase_marketCity = "";

        reqSupplyBusinessOpportunitiesList(supply_page, supply_pageSize, supply_productTypesId, supply_province, supply_city, true);
    }

    /**
     * Puts the shared title row in tab mode. It hides the plain label, the left area and the right
     * image button, shows the supply/purchase radio group, and turns the right-hand text into a 发布
     * button that leads to releaseBusiness.
     */
    public void initTitle(){
        mTvTitleMianLabel.setVisibility(View.GONE);
        mRgTitleMian.setVisibility(View.VISIBLE);
        mRgTitleMian.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mLayoutTitleMianLeft.setVisibility(View.GONE);
        mImbTitleMianRight.setVisibility(View.GONE);
        mTvTitleMianRight.setVisibility(View.VISIBLE);
        mTvTitleMianRight.setText("发布");
        mTvTitleMianRight.setOnClickListener(mOnClickListener);
    }


    public void initSupplyView(){
        // A blank 20dp header spaces the list from the filter bar. It takes adapter position 0, so
        // item clicks subtract one to reach the entity.
        View headerMarginView = new View(getActivity());
        headerMarginView.setLayoutParams(new AbsListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mLvBusiness.addHeaderView(headerMarginView);
        mBusinessAdapter = new BusinessAdapter(getActivity(), mSupplyBusinessEntities);
        mLvBusiness.setAdapter(mBusinessAdapter);

        mLvBusiness.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position > 0 skips the header, and size >= position keeps position - 1 inside
                // the list. For example, with 3 entities position 3 opens index 2 and position 4
                // is ignored. curr_business travels with the entity so the detail screen knows
                // which kind of listing it received.
                if(mSupplyBusinessEntities != null && mSupplyBusinessEntities.size() >= position && position > 0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("curr_business", curr_business);
                    bundle.putSerializable("business", (Serializable) mSupplyBusinessEntities.get(position - 1));
                    LanuchUtils.toAct(getActivity(), SupplyBusinessDetailAct.class, bundle, false);
                }
            }
        });


        // Keeps the refresh header visible for at least 1000 ms, even when the reply arrives
        // sooner.
        mLvBusinessLoadMoreListPtrFrame.setLoadingMinTime(1000);
        mLvBusinessLoadMoreListPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests mLvBusiness instead of content, so pulling down starts a refresh only when
                // that list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvBusiness, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Log.i("test", "-----onRefreshBegin-----");
                // After 500 ms this reloads page 1 with the current filters and replaces the rows.
                // refreshComplete in the request callback closes the header, on success or on
                // error.
                mLvBusinessLoadMoreListPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        supply_page  = 1;

                        reqSupplyBusinessOpportunitiesList(supply_page, supply_pageSize, supply_productTypesId, supply_province, supply_city, true);

                    }
                }, 500);
            }
        });
        // With auto load-more on, reaching the end of the list calls the handler below without a
        // tap on the footer.
        mLvBusinessLoadMoreList.setAutoLoadMore(true);
        mLvBusinessLoadMoreList.useDefaultHeader();

        mLvBusinessLoadMoreList.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // After 1000 ms this advances supply_page and appends with isClear false. For
                // example, once page 1 has loaded, reaching the end requests page 2 with the same
                // category and area.
                mLvBusinessLoadMoreList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        supply_page++;
                        reqSupplyBusinessOpportunitiesList(supply_page, supply_pageSize, supply_productTypesId, supply_province, supply_city, false);
                    }
                }, 1000);
            }
        });
        // The second argument is hasMore. Starting it as true lets the first scroll to the end
        // trigger load-more before any reply has set it.
        mLvBusinessLoadMoreList.loadMoreFinish(false, true);

    }

    /**
     * Mirrors initSupplyView for the purchase list, using its own frame, its own adapter and the
     * purchase_* paging and filter values.
     */
    public void initPurchaseView(){

        View headerMarginView = new View(getActivity());
        headerMarginView.setLayoutParams(new AbsListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mLvBusinessPurchase.addHeaderView(headerMarginView);
        mPurchaseBusinessAdapter = new BusinessAdapter(getActivity(), mPurchaseBusinessEntities);
        mLvBusinessPurchase.setAdapter(mPurchaseBusinessAdapter);

        mLvBusinessPurchase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same header rule, so position 1 maps to index 0. Purchase listings open
                // the same SupplyBusinessDetailAct, told apart only by the curr_business extra.
                if(mPurchaseBusinessEntities != null && mPurchaseBusinessEntities.size() >= position && position > 0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("curr_business", curr_business);
                    bundle.putSerializable("business", (Serializable) mPurchaseBusinessEntities.get(position - 1));
                    LanuchUtils.toAct(getActivity(), SupplyBusinessDetailAct.class, bundle, false);
                }
            }
        });

        mLvBusinessPurchaseLoadMoreListPtrFrame.setLoadingMinTime(1000);
        mLvBusinessPurchaseLoadMoreListPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvBusinessPurchase, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Log.i("test", "-----onRefreshBegin-----");
                mLvBusinessPurchaseLoadMoreListPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        purchase_page = 1;
                        reqPurchaseBusinessOpportunitiesList(purchase_page, purchase_pageSize, purchase_productTypesId, purchase_purchaseMarketId, purchase_marketCity, true);
                    }
                }, 500);
            }
        });
        mLvBusinessPurchaseLoadMoreList.setAutoLoadMore(true);
        mLvBusinessPurchaseLoadMoreList.useDefaultHeader();

        mLvBusinessPurchaseLoadMoreList.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                mLvBusinessPurchaseLoadMoreList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        purchase_page++;
                        reqPurchaseBusinessOpportunitiesList(purchase_page, purchase_pageSize, purchase_productTypesId, purchase_purchaseMarketId, purchase_marketCity, false);

                    }
                }, 1000);
            }
        });
        mLvBusinessPurchaseLoadMoreList.loadMoreFinish(false, true);
    }

    /**
     * Rebuilds mGoodsTypesEntities with a local 不限 entry first (id 0, level 1), so the popup
     * always offers a way to clear the category. The server's types are appended when they arrive;
     * on error the list keeps only that entry.
     */
    public void reqGoodsTypes(){
        mGoodsTypesEntities = new ArrayList<>();
        GoodsTypesEntity goodsTypesEntity = new GoodsTypesEntity();
        goodsTypesEntity.setTypesId(0);
        goodsTypesEntity.setLbllevend(1);
        goodsTypesEntity.setTypesName("不限");
        mGoodsTypesEntities.add(goodsTypesEntity);
        DataManager.getInstance().reqGoodsTypes(0, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity mResultEntity) {

                if (mResultEntity instanceof GoodsTypesResult) {
                    GoodsTypesResult goodsTypesResult = (GoodsTypesResult) mResultEntity;
                    mGoodsTypesEntities.addAll(goodsTypesResult.getResponse());
                }

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // getActivity() returns null once the fragment is detached, and the Toast needs a
                // Context, so the message is skipped then.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), errorCode + " " + errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 请求 供应商机列表<br>
     * @param page  页数
     * @param pageSize 页大小
     * @param province   省份
     * @param productTypesId    品类ID
     * @param city  城市
     * */
    public void reqSupplyBusinessOpportunitiesList(int page, int pageSize, int productTypesId, String province, String city, final boolean isClear){

        // Showing the supply frame and hiding the purchase frame means every supply request also
        // switches the visible list. Rows are cleared only when the reply arrives, so the old rows
        // stay on screen until then. isClear true replaces the rows and false appends.
        mLvBusinessLoadMoreListPtrFrame.setVisibility(View.VISIBLE);
        mLvBusinessPurchaseLoadMoreListPtrFrame.setVisibility(View.GONE);

        DataManager.getInstance().reqSupplyBusinessOpportunitiesList(page, pageSize, productTypesId, province, city, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity mResultEntity) {
                // The view may have been destroyed and unbound before the reply came.
                if (mLvBusinessLoadMoreListPtrFrame == null) {
                    return;
                }
                // Only a SupplyBusinessListResult changes the rows, the refresh header or the
                // load-more state.
                if (mResultEntity instanceof SupplyBusinessListResult) {
                    SupplyBusinessListResult list = (SupplyBusinessListResult) mResultEntity;

                    if(isClear) {
                        mSupplyBusinessEntities.clear();
                    }
                    List<PurchaseBusinessEntity> response = list.getResponse();
                    mSupplyBusinessEntities.addAll(response);

                    mLvBusinessLoadMoreListPtrFrame.refreshComplete();
                    // A full page of 10 rows, the page size every caller passes, means more may
                    // exist. Fewer rows or a null list ends load-more. For example, pages of 10
                    // and then 4 rows stop loading after page 2.
                    if(response != null && response.size() == 10){
                        mLvBusinessLoadMoreList.loadMoreFinish(false, true);
                    }else{
                        mLvBusinessLoadMoreList.loadMoreFinish(false, false);
                    }
                    mBusinessAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Same guard as in onSuccess: ButterKnife.unbind in onDestroyView sets this field
                // to null.
                if (mLvBusinessLoadMoreListPtrFrame == null) {
                    return;
                }
                mLvBusinessLoadMoreListPtrFrame.refreshComplete();
                // hasMore false stops load-more until a refresh, a tab switch or a filter change
                // reloads page 1 and sets it again.
                mLvBusinessLoadMoreList.loadMoreFinish(false, false);

            }
        });
    }


    /**
     * 请求 采购商机列表<br>
     * @param page  页数
     * @param pageSize 页大小
     * @param productTypesId    品类ID
     * @param purchaseMarketId  采购市场ID
     * @param marketCity    采购地城市
     * */
    public void reqPurchaseBusinessOpportunitiesList(int page, int pageSize, int productTypesId, String purchaseMarketId, String marketCity, final boolean isClear){
        // Unlike the supply request, the rows are cleared and the adapter invalidated before
        // sending, so the list empties at once. The callback clears again for isClear before
        // adding the new rows.
        if(isClear) {
            mPurchaseBusinessEntities.clear();
            mPurchaseBusinessAdapter.notifyDataSetInvalidated();
        }

        // Shows the purchase frame and hides the supply frame, so calling this method also
        // switches the visible list.
        mLvBusinessLoadMoreListPtrFrame.setVisibility(View.GONE);
        mLvBusinessPurchaseLoadMoreListPtrFrame.setVisibility(View.VISIBLE);

        DataManager.getInstance().reqPurchaseBusinessOpportunitiesList(page, pageSize, productTypesId, purchaseMarketId, marketCity, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity mResultEntity) {
                // Returns early once unbind has set the frame to null after the view was
                // destroyed.
                if (mLvBusinessPurchaseLoadMoreListPtrFrame == null) {
                    return;
                }
                if (mResultEntity instanceof PurchaseBusinessListResult) {
                    PurchaseBusinessListResult list = (PurchaseBusinessListResult) mResultEntity;

                    List<PurchaseBusinessEntity> response = list.getResponse();
                    if(isClear){
                        mPurchaseBusinessEntities.clear();
                    }
                    mPurchaseBusinessEntities.addAll(response);

                    mLvBusinessPurchaseLoadMoreListPtrFrame.refreshComplete();
                    // Uses the same full-page rule as the supply list: exactly 10 rows keeps
                    // load-more on.
                    if(response != null && response.size() == 10){
                        mLvBusinessPurchaseLoadMoreList.loadMoreFinish(false, true);
                    }else{
                        mLvBusinessPurchaseLoadMoreList.loadMoreFinish(false, false);
                    }
                    mPurchaseBusinessAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (mLvBusinessPurchaseLoadMoreListPtrFrame == null) {
                    return;
                }
                mLvBusinessPurchaseLoadMoreListPtrFrame.refreshComplete();
                mLvBusinessPurchaseLoadMoreList.loadMoreFinish(false, false);
            }
        });
    }

    /**
     * Record which filter popup was opened last. onClick sets them, and lazyLoad, the radio
     * listener and every handler message reset them.
     */
    boolean isOpenCategory = false, isOpenOrigin = false, isOpenPurchase = false;

    /**
     * Hides the host activity's toolbar, since this fragment uses its own title row, and clears
     * the popup flags.
     */
    @Override
    protected void lazyLoad() {
        initTitleBar(baseAct.getTitleBar());

        isOpenCategory = false;
        isOpenOrigin = false;
        isOpenPurchase = false;
    }

    /**
     * 供应商机、采购商机的分页及筛选参数
     */
    private int supply_page = 1;
    /**
     * Fixed at 10. The callbacks compare the reply size with the literal 10, so the page size and
     * that test must change together.
     */
    private int supply_pageSize = 10;
    /**
     * 0 means no category filter and matches the id of the 不限 entry. Empty strings in the area
     * fields below mean no area filter.
     */
    private int supply_productTypesId = 0;
    private String supply_city = "";
    private String supply_province = "";

    private int purchase_page = 1;
    private int purchase_pageSize = 10;
    private int purchase_productTypesId = 0;
    /**
     * Kept as a String so that an empty value can stand for any market. Case 4 of mHandler
     * converts the numeric id to text.
     */
    private String purchase_purchaseMarketId = "";
    private String purchase_marketCity = "";

    /**
     * A null toolbar only produces a toast; otherwise the toolbar is hidden.
     */
    public void initTitleBar(Toolbar toolbar){
        if(null == toolbar){
            Toast.makeText(getActivity(), "无法获取标题!", Toast.LENGTH_SHORT).show();
        }else{
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * On a real tab change this resets the labels, the filters and the page of the newly chosen
     * list and loads its first page. Checking the tab that is already shown only closes popups and
     * clears the flags. curr_business is set last, after the request, which does not read it.
     */
    public RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_title_mian_business: // 商机
                    if(curr_business != MAIN_BUSINESS_SUPPLY){
                        mTvCategory.setText("品类");
                        mTvOrigin.setText("产地");

                        supply_page  = 1;
                        supply_productTypesId = 0;
                        supply_city = "";
                        supply_province = "";

                        reqSupplyBusinessOpportunitiesList(supply_page, supply_pageSize, supply_productTypesId, supply_city, supply_province, true);
                    }
                    isOpenCategory = false;
                    isOpenOrigin = false;
                    isOpenPurchase = false;

                    // Any open popup is closed here because a choice made in it would now go to
                    // the other list.
                    if (popOrigin != null) {
                        if (popOrigin.isShowing()) {
                            popOrigin.dismiss();
                        }
                    }
                    if (popCategory != null) {
                        if (popCategory.isShowing()) {
                            popCategory.dismiss();
                        }
                    }
                    if (popPurchase != null) {
                        if (popPurchase.isShowing()) {
                            popPurchase.dismiss();
                        }
                    }

                    curr_business = MAIN_BUSINESS_SUPPLY;
                    break;
                case R.id.rb_title_mian_feedback: // 采购
                    if(curr_business !=MAIN_BUSINESS_PURCHASE) {
                        mTvCategory.setText("品类");
                        mTvOrigin.setText("采购地");

                        purchase_page = 1;
                        purchase_productTypesId = 0;
                        purchase_purchaseMarketId = "";
                        purchase_marketCity = "";

                        reqPurchaseBusinessOpportunitiesList(purchase_page, purchase_pageSize, purchase_productTypesId, purchase_purchaseMarketId, purchase_marketCity, true);
                    }

                    isOpenCategory = false;
                    isOpenOrigin = false;
                    isOpenPurchase = false;

                    if (popOrigin != null) {
                        if (popOrigin.isShowing()) {
                            popOrigin.dismiss();
                        }
                    }
                    if (popCategory != null) {
                        if (popCategory.isShowing()) {
                            popCategory.dismiss();
                        }
                    }
                    if (popPurchase != null) {
                        if (popPurchase.isShowing()) {
                            popPurchase.dismiss();
                        }
                    }

                    curr_business = MAIN_BUSINESS_PURCHASE;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only the publish text uses this listener, and any other view id is ignored.
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_title_mian_right://发布
                    releaseBusiness();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Offers two actions. Each opens its publish screen with the business type in the
     * MAIN_BUSINESS extra and uses the same value as the request code, which onActivityResult
     * reads back.
     */
    public void releaseBusiness() {
        new ActionSheetDialog(getActivity())
                .builder()
                .addSheetItem("供应商机", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("MAIN_BUSINESS", MAIN_BUSINESS_SUPPLY);
                                Intent intent = new Intent(getActivity(), PublishSupplyBusinessActivity.class);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, MAIN_BUSINESS_SUPPLY);
                            }
                        })
                .addSheetItem("采购商机", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("MAIN_BUSINESS", MAIN_BUSINESS_PURCHASE);
                                Intent intent = new Intent(getActivity(), PublishPurchaseBusinessActivity.class);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, MAIN_BUSINESS_PURCHASE);
                            }
                        }).show();
    }

    /**
     * Unbinding sets the view fields to null. Pending DataManager callbacks check that and return
     * early. The data lists and filter fields are kept on the fragment instance.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The view binder calls this through a debouncing listener for the two filter rows. Each
     * branch closes popups that could overlap before showing a new one at mPupShowLocation, with
     * mHandler receiving the choice.
     */
    @OnClick({R.id.lay_category, R.id.lay_origin})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.lay_category:
                if (popOrigin != null) {
                    if (popOrigin.isShowing()) {
                        popOrigin.dismiss();
                    }
                }

                if (popOrigin != null) {
                    if (popOrigin.isShowing()) {
                        popOrigin.dismiss();
                    }
                }

                if (popPurchase != null) {
                    if (popPurchase.isShowing()) {
                        popPurchase.dismiss();
                    }
                }

                isOpenOrigin = false;
                isOpenPurchase = false;
                // A new category popup is built on every tap, using the current contents of
                // mGoodsTypesEntities.
                popCategory = new PopWindCategroy().showPopupWindowCategory(getActivity(), mGoodsTypesEntities, mPupShowLocation, mHandler);

                isOpenCategory = true;

                break;
            case R.id.lay_origin:
                if(popCategory != null){
                    if(popCategory.isShowing()){
                        popCategory.dismiss();
                    }
                }
                isOpenCategory = false;

                // The second filter depends on the tab: supply shows the origin popup and purchase
                // shows the purchase-location popup. Both read the same area data.
                if(curr_business == MAIN_BUSINESS_SUPPLY){
                    popOrigin = new PopWindOrigin().showPopupOrigin(getActivity(), data, mPupShowLocation, mHandler);
                    isOpenOrigin = true;
                }else{
                    popPurchase = new PopWindPurchase().showPopupPurchase(getActivity(), data, mPupShowLocation, mHandler);
                    isOpenPurchase = true;
                }

                break;
            default:
                break;
        }
    }

    /**
     * Reloads page 1 only when a publish screen returns RESULT_OK for a list's request code while
     * that list is shown. A cancelled result, or a result for the hidden tab, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case MAIN_BUSINESS_SUPPLY://供应商机
                    if(curr_business == MAIN_BUSINESS_SUPPLY){//供应商机
                        supply_page  = 1;
                        reqSupplyBusinessOpportunitiesList(supply_page, supply_pageSize, supply_productTypesId, supply_province, supply_city, true);
                    }

                    break;

                case MAIN_BUSINESS_PURCHASE://采购商机
                    if(curr_business == MAIN_BUSINESS_PURCHASE) {//采购商机
                        purchase_page = 1;
                        reqPurchaseBusinessOpportunitiesList(purchase_page, purchase_pageSize, purchase_productTypesId, purchase_purchaseMarketId, purchase_marketCity, true);
                    }
                    break;

            }

        }
    }

}
