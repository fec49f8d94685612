/*
 * Shows a customer's main products in a swipe-to-delete list that refreshes on pull and loads more
 * pages on reaching the end. Pages of count rows come from DataManager.reqMainVarieties. start
 * holds the last page asked for and is shared by three paths: refresh resets it to 1, load-more
 * advances it before each request and steps it back on failure, and the page-1 reloads after an
 * add or edit reset it. Every response replaces or extends varietiesData, which the adapter reads
 * directly, then calls notifyDataSetChanged. customerRoles "1" or "2" picks the sales or product
 * screens for adding and for details, whose results return under request codes 1000 and 1001.
 */
package com.cydeno.cxbang.activity.main.customer.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.activity.main.customer.add.ProductCustomerAddPrimaryBusinessActivity;
import com.cydeno.cxbang.activity.main.customer.add.SalesCustomerAddPrimaryBusinessActivity;
import com.cydeno.cxbang.activity.main.customer.detail.ProductMainVarietiesActivity;
import com.cydeno.cxbang.activity.main.customer.detail.SalesMainVarietiesActivity;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.result.MainVarietiesResult;
import com.cydeno.cxbang.utils.IntentTool;
import com.cydeno.cxbang.widget.CustomListView;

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

public class MainVarietiesListActivity extends BaseToolbarAct {

    @Bind(R.id.lv_varieties_list)
    CustomListView mLvVarietiesList;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer mLoadMoreListViewContainer;
    @Bind(R.id.load_more_list_view_ptr_frame)
    PtrClassicFrameLayout mLoadMoreListViewPtrFrame;

    private LayoutInflater inflater;

    /**
     * One-based number of the last page requested; load-more asks for start + 1.
     */
    private int start = 1;
    private int count = 10;
    private VarietiesLoadMoreAdapter adapter;
    /**
     * The adapter reads this field at every call, so reassigning it on refresh or reload takes
     * effect at the next notifyDataSetChanged.
     */
    private List<MainVarietiesResult.Varieties> varietiesData = new ArrayList<>();
    private List<MainVarietiesResult.Varieties> loadMoreData = new ArrayList<>();

    private boolean success_save_priamry_business = false;

    private int customerId;
    private String customerType;
    private String customerRoles;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main_varieties_list;
    }

    @Override
    public void obtainParam(Intent intent) {
        // -1 when the extra is absent; onActivityResult skips its reloads in that case.
        customerId = intent.getIntExtra("CUSTOMERID", -1);
        customerType = intent.getStringExtra("CUSTOMERTYPE");
        customerRoles = intent.getStringExtra("CUSTOMERROLES");
    }

    @Override
    public void initView() {
        inflater = LayoutInflater.from(this);
        initTitle(true, "主营产品", R.drawable.customer_add);
        initListView();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initTitleListenr(int id) {
        super.initTitleListenr(id);
        switch (id) {
            case R.id.imb_title_right:
                Intent intent = null;
                // Role "1" opens the sales add screen and "2" the product add screen. The customer
                // id and type are passed on, and the result comes back under request code 1000.
                if ("1".equals(customerRoles)) {
                    intent = new Intent(ct, SalesCustomerAddPrimaryBusinessActivity.class);
                }
                if ("2".equals(customerRoles)) {
                    intent = new Intent(ct, ProductCustomerAddPrimaryBusinessActivity.class);
                }
                intent.putExtra("CUSTOMERID", customerId);
                intent.putExtra("CUSTOMERTYPE", customerType);
                IntentTool.startActivityForResult((Activity) ct, intent, 1000);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the whole list with the given page, and load-more goes on after it. It is used to
     * reload page 1 after an add or an edit.
     */
    private void getVarietiiesListInfo(final int customerId, int page, int pageSize) {
        // Resetting start to the loaded page keeps paging in step: after reloading page 1, the
        // next load-more requests page 2.
        start = page;
        DataManager.getInstance().reqMainVarieties(customerId, page, pageSize, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity result) {
                if (result instanceof MainVarietiesResult) {
                    MainVarietiesResult varitiesResult = (MainVarietiesResult) result;
                    // This one page replaces the whole list, so rows from earlier load-mores are
                    // dropped.
                    varietiesData = varitiesResult.getResponse();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                showToast(msg);
            }
        });
    }

    public void initListView() {
        //添加上空隙
        View headerMarginView = new View(MainVarietiesListActivity.this);
        // A blank 20 dp header view leaves a gap above the first row; header views sit outside the
        // adapter, so adapter positions still start at 0.
        headerMarginView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mLvVarietiesList.addHeaderView(headerMarginView);

        adapter = new VarietiesLoadMoreAdapter();
        mLvVarietiesList.setAdapter(adapter);
        // ptr
        mLoadMoreListViewPtrFrame.setLoadingMinTime(1000);
        // Pull-to-refresh starts only when checkCanDoRefresh finds the list itself scrolled to its
        // top.
        mLoadMoreListViewPtrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvVarietiesList, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Log.i("test", "-----onRefreshBegin-----");
                // After a 500 ms delay, page 1 is requested again and replaces the list.
                mLoadMoreListViewPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        start = 1;
                        DataManager.getInstance().reqMainVarieties(customerId, start, count, new ICallbackListener() {
                            @Override
                            public void onSuccess(IEntity result) {
                                if (result instanceof MainVarietiesResult) {
                                    MainVarietiesResult moreResult = (MainVarietiesResult) result;
                                    varietiesData.clear();
                                    varietiesData = moreResult.getResponse();
                                    // update view
                                    mLoadMoreListViewPtrFrame.refreshComplete();
                                    // Load-more is re-armed as having more data, so reaching the
                                    // end afterwards asks for page 2.
                                    mLoadMoreListViewContainer.loadMoreFinish(false, true);

                                    adapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                showToast(msg);
                                // On failure both indicators are reset as well, and the old rows
                                // stay in place.
                                mLoadMoreListViewPtrFrame.refreshComplete();
                                mLoadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        });
                    }
                }, 500);
            }
        });
        // The first load is this automatic refresh 100 ms after setup, which runs onRefreshBegin;
        // initData loads nothing.
        mLoadMoreListViewPtrFrame.postDelayed(new Runnable() {

            @Override
            public void run() {
                mLoadMoreListViewPtrFrame.autoRefresh(false);
            }
        }, 100);

        // Looks up the same id the binder already bound to this field.
        mLoadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        // Load-more fires on its own when the list is scrolled to its end.
        mLoadMoreListViewContainer.setAutoLoadMore(true);
        mLoadMoreListViewContainer.useDefaultHeader();
        mLoadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(final LoadMoreContainer loadMoreContainer) {
                mLoadMoreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // start is advanced before the request, and page remembers which page this
                        // call asked for.
                        start++;
                        final int page = start;
                        DataManager.getInstance().reqMainVarieties(customerId, start, count, new ICallbackListener() {
                            @Override
                            public void onSuccess(IEntity result) {
                                if (result instanceof MainVarietiesResult) {
                                    MainVarietiesResult moreResult = (MainVarietiesResult) result;
                                    List<MainVarietiesResult.Varieties> loadData = moreResult.getResponse();
                                    // A null or empty page appends nothing and only tells the user
                                    // everything is loaded; load-more stays enabled either way.
                                    if (loadData != null && loadData.size() > 0) {
                                        varietiesData.addAll(moreResult.getResponse());
                                        mLoadMoreListViewContainer.loadMoreFinish(false, true);
                                    } else {
                                        showToast("所有数据已经加载完成");
                                        mLoadMoreListViewContainer.loadMoreFinish(false, true);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(int errorCode, String msg) {
                                // Shows a retry message (cube-sdk 1.0.44 has no footer error state). start
                                // steps back so the retry requests the same page again.
                                if (start == page) {
                                    // Stepped back only while start still equals this request's
                                    // page. From start 2, a load-more asks for page 3; on failure
                                    // start returns to 2, so the retry asks for 3 again. If a
                                    // refresh has reset start to 1 meanwhile, 1 differs from 3 and
                                    // start is left alone.
                                    start--;
                                }
                                showToast("加载失败，点击加载更多");
                                mLoadMoreListViewContainer.loadMoreFinish(false, true);
                            }
                        });
                    }
                }, 1000);
            }
        });
    }

    /**
     * Swipe adapter over varietiesData: generateView builds a row with its delete button once, and
     * fillValues fills it for each position it is used for.
     */
    class VarietiesLoadMoreAdapter extends BaseSwipeAdapter {

        @Override
        public int getCount() {
            return varietiesData.size();
        }

        @Override
        public Object getItem(int position) {
            return varietiesData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids shift when a row is deleted.
            return position;
        }

        public void deleteItem(int position) {
            // An out-of-range position changes nothing but still refreshes the list. Otherwise the
            // delete request is sent with the row's primary business id and the row is removed at
            // once, without waiting for the server, whose reply only shows a toast.
            if (position < varietiesData.size()) {
                int pnId = varietiesData.get(position).getPrimaryBusinessId();
                deleteVarietiesItem(pnId);
                varietiesData.remove(position);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }

        @Override
        public View generateView(final int position, ViewGroup parent) {
            View v = LayoutInflater.from(ct).inflate(R.layout.item_swipe_delete, null);
            // The SwipeLayout is found by the same id getSwipeLayoutResourceId returns, so the
            // delete click can close the swiped row.
            final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
            v.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row view can be reused for other positions. The position is therefore
                    // read from the tag that fillValues sets each time, not from the position this
                    // view was first built for.
                    deleteItem((Integer) v.getTag());
                    swipeLayout.close();
                }
            });
            return v;
        }

        @Override
        public void fillValues(final int position, View convertView) {
            ImageView mIvVaritiesCustomerType = (ImageView) convertView.findViewById(R.id.iv_varities_customer_type);
            TextView mTvVaritiesTypeName = (TextView) convertView.findViewById(R.id.tv_varities_type_name);
            TextView mTvVaritiesModelName = (TextView) convertView.findViewById(R.id.tv_varities_model_name);
            RelativeLayout mRlVaritiesContent = (RelativeLayout) convertView.findViewById(R.id.rl_varities_content);
            // Refreshed on every fill so the delete button refers to the row now shown.
            convertView.findViewById(R.id.delete).setTag(position);
            if (varietiesData != null) {
                mTvVaritiesTypeName.setText(varietiesData.get(position).getTypesName());
                mTvVaritiesModelName.setText(varietiesData.get(position).getProductName());
                int saleModel = varietiesData.get(position).getSaleModel();
                // Sale models 1, 2 and 3 get their own icons; any other value sets no image, so
                // the view keeps whichever icon it showed before.
                switch (saleModel) {
                    case 1:
                        // 代销
                        mIvVaritiesCustomerType.setImageResource(R.drawable.product_agent);
                        break;
                    case 2:
                        //  买断
                        mIvVaritiesCustomerType.setImageResource(R.drawable.product_buy);
                        break;
                    case 3:
                        // 都有
                        mIvVaritiesCustomerType.setImageResource(R.drawable.product_all);
                        break;
                    default:
                        break;
                }
                mRlVaritiesContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = null;
                        // Same role split as the add button, here choosing the sales or product
                        // detail screen.
                        if ("1".equals(customerRoles)) {
                            intent = new Intent(ct, SalesMainVarietiesActivity.class);

                        }
                        if ("2".equals(customerRoles)) {
                            intent = new Intent(ct, ProductMainVarietiesActivity.class);

                        }
                        Bundle bundle = new Bundle();
                        // The item goes to the detail screen as a Serializable extra; the cast
                        // throws ClassCastException if Varieties doesn't implement Serializable.
                        bundle.putSerializable("main_varieties_info", (Serializable) varietiesData.get(position));
                        intent.putExtras(bundle);
                        // Request code 1001 brings the result back to onActivityResult, which
                        // reloads only if the screen reports an update.
                        IntentTool.startActivityForResult((Activity) ct, intent, 1001);
                    }
                });
            }
        }
    }

    private void deleteVarietiesItem(int pnId) {
        // Server-side delete only: success and failure both just show a toast, and the local list
        // is not touched here.
        DataManager.getInstance().reqDeleteVarities(pnId, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity result) {
                showToast("删除主营产品成功");
            }

            @Override
            public void onError(int errorCode, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1000:
                // After the add screen, page 1 is reloaded whenever the customer id is known,
                // whatever the flag says; a null data counts as false.
                success_save_priamry_business = data != null && data.getBooleanExtra("success_save_primary_business", false);
                if (customerId != -1) {
                    getVarietiiesListInfo(customerId, 1, count);
                }
                break;
            case 1001:
                // After the detail screen, page 1 is reloaded only when it set
                // update_primary_business to true and the customer id is known.
                boolean isUpdate = data != null && data.getBooleanExtra("update_primary_business", false);
                // 更新
                if (customerId != -1 && isUpdate) {
                    getVarietiiesListInfo(customerId, 1, count);
                }
                break;
            default:
                break;
        }

    }

}
