/*
 * Runs a customer search screen built from a search box in a custom toolbar, three category
 * shortcuts, a list of recent keywords and two result sections. Pressing Enter in the box or
 * tapping a history row puts the keyword at the front of historicalRecordList, saves the whole
 * list as JSON under "history_code" and asks DataManager for matches. The success callback stores
 * the customer and enterprise lists, and checkSearchData decides which sections to show and binds
 * new adapters to them. Tapping a result row also records its name in history, then opens
 * CustomerDetailActivity with that row's customer id.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.activity.main.customer.list.CustomerListActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.SearchCustomerEntity;
import com.cydeno.cxbang.model.entity.SearchEnterpriseEntity;
import com.cydeno.cxbang.model.result.SearchCustomerResult;
import com.cydeno.cxbang.utils.GsonUtil;
import com.cydeno.cxbang.utils.IntentTool;
import com.cydeno.cxbang.utils.SharedPreferencesTool;
import com.cydeno.cxbang.utils.ViewTool;
import com.cydeno.cxbang.widget.ListView.desclistview.ListViewForScrollView;
import com.cydeno.cxbang.widget.sortlistview.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 描 述：搜索客户界面
 */
public class CustomerSearchActivity extends BaseToolbarAct {
    @Bind(R.id.tv_cust_search_menu)
    TextView mTvCustSearchMenu;
    @Bind(R.id.tv_cust_search_product)
    TextView mTvCustSearchProduct;
    @Bind(R.id.tv_cust_search_other)
    TextView mTvCustSearchOther;
    @Bind(R.id.ll_cust_search_showimg)
    LinearLayout mLlCustSearchShowimg;
    @Bind(R.id.lv_historicalRecord)
    ListView mLvHistoricalRecord;
    @Bind(R.id.tv_clean)
    TextView mTvClean;
    @Bind(R.id.ll_historicalRecordRoot)
    LinearLayout mLlHistoricalRecordRoot;
    @Bind(R.id.lv_search_customer)
    ListViewForScrollView mLvSearchCustomer;
    @Bind(R.id.ll_search_customer)
    LinearLayout mLlSearchCustomer;
    @Bind(R.id.lv_search_linkman)
    ListViewForScrollView mLvSearchLinkman;
    @Bind(R.id.ll_search_linkman)
    LinearLayout mLlSearchLinkman;

    /**
     * Every handler that edits historicalRecordList calls notifyDataSetChanged on this adapter. It
     * is created in getHistoricalRecord during initView, which runs before any search can be
     * started.
     */
    private HistoricalRecordAdapter adapter;
    /**
     * searchInfo holds the trimmed text of the search box and is read again on every key event.
     */
    private String searchInfo, searchInfoOld;
    /**
     * Recent keywords with the newest at index 0. Every path that adds to it keeps it at six
     * entries at most, and the same keyword may appear more than once.
     */
    private ArrayList<String> historicalRecordList;
    private LayoutInflater inflater;

    /**
     * Results of the latest successful search; both fields stay null until then. Each response
     * replaces them, and the result adapters read these fields directly.
     */
    private List<SearchCustomerEntity> mCustomerData;
    private List<SearchEnterpriseEntity> mEnterpriseData;

    @Override
    public int customTitleLayout() {
        return R.layout.toolbar_customer_search;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_search;
    }

    @Override
    public void obtainParam(Intent intent) {
        super.obtainParam(intent);

    }

    @Override
    public void initView() {

        // The list must exist before getHistoricalRecord runs, because that method checks its size
        // when nothing is saved. A saved list, if there is one, then replaces it.
        historicalRecordList = new ArrayList<>();
        // The history adapter inflates its rows with this inflater.
        inflater = LayoutInflater.from(ct);
        initEvent();
        getHistoricalRecord();

        // The clear button shares the click listener; its case hides the history block and empties
        // the list.
        mTvClean.setOnClickListener(click);
    }

    @Override
    public void initData() {

        super.initData();
    }

    @Override
    public void customTitleListener(Toolbar toolbar) {
        final ClearEditText clearEditText = (ClearEditText) toolbar.findViewById(R.id.cet_search);
        ImageButton imageLeft = (ImageButton) toolbar.findViewById(R.id.imb_title_left);

        imageLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomerSearchActivity.this.finish();
            }
        });
        // Shows a search action on the soft keyboard. The key listener below does the actual
        // searching.
        clearEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        clearEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the box hides the image block and shows the history block in its place.
                mLlCustSearchShowimg.setVisibility(View.GONE);
                mLlHistoricalRecordRoot.setVisibility(View.VISIBLE);

            }
        });
        clearEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // This runs on every key event, so any key press hides the image block, not only
                // Enter.
                mLlCustSearchShowimg.setVisibility(View.GONE);
                searchInfo = clearEditText.getText().toString().trim();
                // A search runs only for non-empty trimmed text, on Enter's down event. The
                // matching up event therefore does not search a second time.
                if (!TextUtils.isEmpty(searchInfo) && keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Below six entries the list simply grows. With six entries [a,b,c,d,e,f],
                    // typing g drops f at index 5 and then inserts g at the front, giving
                    // [g,a,b,c,d,e].
                    if (historicalRecordList.size() < 6) {
                        historicalRecordList.add(0, searchInfo);
                    } else {
                        historicalRecordList.remove(5);
                        historicalRecordList.add(0, searchInfo);
                    }

                    searchCustomerByKey(searchInfo);
                    // The whole list is saved as a JSON array string under history_code, and
                    // getHistoricalRecord parses that string back into the list.
                    SharedPreferencesTool.setEditor(ct, "history_code", GsonUtil.toJson(historicalRecordList));
                    ViewTool.hideSoftInputFromWindow(clearEditText);
                    adapter.notifyDataSetChanged();
                }
                // Returning false lets the edit text go on handling the key in its usual way.
                return false;
            }
        });
    }

    private void initEvent() {
        mTvCustSearchMenu.setOnClickListener(click);
        mTvCustSearchProduct.setOnClickListener(click);
        mTvCustSearchOther.setOnClickListener(click);


    }

    /**
     * Each of the three category shortcuts opens CustomerListActivity with a title and a
     * CUSTOMERTYPE code of "1", "2" or "3".
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cust_search_menu:
                    Intent menuIntent = new Intent(ct, CustomerListActivity.class);
                    menuIntent.putExtra("ACL_TITLE", "销地客户");
                    menuIntent.putExtra("CUSTOMERTYPE", "1");
                    IntentTool.startActivity(ct, menuIntent);
                    break;
                case R.id.tv_cust_search_product:
                    Intent productItent = new Intent(ct, CustomerListActivity.class);
                    productItent.putExtra("ACL_TITLE", "产地客户");
                    productItent.putExtra("CUSTOMERTYPE", "2");
                    IntentTool.startActivity(ct, productItent);
                    break;
                case R.id.tv_cust_search_other:
                    Intent otherIntent = new Intent(ct, CustomerListActivity.class);
                    otherIntent.putExtra("ACL_TITLE", "其他客户");
                    otherIntent.putExtra("CUSTOMERTYPE", "3");
                    IntentTool.startActivity(ct, otherIntent);
                    break;
                // Hides the history block and empties the history and its saved copy.
                case R.id.tv_clean://清除所有历史
                    mLlHistoricalRecordRoot.setVisibility(View.GONE);
                    historicalRecordList.clear();
                    SharedPreferencesTool.clearEditor(ct);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 搜索客户
     *
     * @param key
     */
    private void searchCustomerByKey(String key) {
        // The keyword is sent together with the id returned by getDesUserId for the current user
        // in CxbConfiguration.
        String userid = CxbConfiguration.getInstance().getUser().getDesUserId();
        DataManager.getInstance().reqCustomerSearch(key, userid, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                // Only a SearchCustomerResult is handled. Any other entity is ignored, which
                // leaves the earlier results on screen.
                if (entity instanceof SearchCustomerResult) {
                    SearchCustomerResult result = (SearchCustomerResult) entity;
                    result.getResponse().getCustomers();
                    mCustomerData = result.getResponse().getCustomers();
                    mEnterpriseData = result.getResponse().getEnterprises();
                    checkSearchData();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // An error only shows its message in a toast. Earlier results and section
                // visibility are left as they were.
                showToast(errorMsg);
            }
        });

    }

    /**
     * 查询显示数据
     */
    private void checkSearchData() {
        // The four checks below are mutually exclusive on whether each list is null or empty. Each
        // non-empty list gets its section shown and a fresh adapter bound; the sections of an
        // earlier search are hidden first. When both are empty, only a toast is shown.
        mLlHistoricalRecordRoot.setVisibility(View.GONE);
        mLlSearchCustomer.setVisibility(View.GONE);
        mLlSearchLinkman.setVisibility(View.GONE);
        if (!isEmpty(mCustomerData) && !isEmpty(mEnterpriseData)) {
            mLlSearchCustomer.setVisibility(View.VISIBLE);
            mLlSearchLinkman.setVisibility(View.VISIBLE);
            mLvSearchCustomer.setAdapter(new SearchCustomerAdapter());
            mLvSearchLinkman.setAdapter(new SearchLinkmanAdapter());
        }
        if (!isEmpty(mCustomerData) && isEmpty(mEnterpriseData)) {
            mLlSearchCustomer.setVisibility(View.VISIBLE);
            mLvSearchCustomer.setAdapter(new SearchCustomerAdapter());

        }
        if (isEmpty(mCustomerData) && !isEmpty(mEnterpriseData)) {
            mLlSearchLinkman.setVisibility(View.VISIBLE);
            mLvSearchLinkman.setAdapter(new SearchLinkmanAdapter());

        }
        if (isEmpty(mCustomerData) && isEmpty(mEnterpriseData)) {
            showToast("没有该客户，请重新输入搜索关键字...");
        }
    }

    /**
     * A null list counts as empty, so a response missing one list behaves like an empty one: null
     * gives true, [] gives true, [x] gives false.
     */
    private <E> boolean isEmpty(List<E> data) {
        return (data == null) || (data.size() == 0) ? true : false;
    }


    /**
     * 判断历史记录有没有数据
     */
    public void getHistoricalRecord() {
        // Reads the saved JSON array. The empty-string default means nothing has been saved yet.
        String hrInfo = SharedPreferencesTool.getSharedPreferences(ct, "history_code", "");
        System.out.println("缓存的历史记录  " + hrInfo);
        if (!TextUtils.isEmpty(hrInfo)) {
            Gson gson = new Gson();
            // The TypeToken makes Gson build an ArrayList of String. The parsed list replaces the
            // one created in initView.
            historicalRecordList = gson.fromJson(hrInfo, new TypeToken<ArrayList<String>>() {
            }.getType());
        } else if (historicalRecordList.size() == 0) {
            // With nothing saved and an empty list, the history block is hidden. When a saved
            // string exists, the block keeps the visibility set by its layout.
            mLlHistoricalRecordRoot.setVisibility(View.GONE);
        }
        // The adapter is built after the list is assigned, but it reads the field each time it is
        // called anyway.
        adapter = new HistoricalRecordAdapter();
        mLvHistoricalRecord.setAdapter(adapter);
    }


    /**
     * 历史记录
     */
    class HistoricalRecordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The row count comes from historicalRecordList at call time, so edits show up on the
            // next notifyDataSetChanged.
            return historicalRecordList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the keyword. Code that needs the text reads
            // historicalRecordList.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            HolderView holder = null;
            // A row is inflated, and its holder injected by xUtils, only the first time. A
            // recycled row gets its holder back from the tag.
            if (view == null) {
                holder = new HolderView();

                view = inflater.inflate(R.layout.item_customer_list, null);
                ViewUtils.inject(holder, view);
                view.setTag(holder);
            } else {
                holder = (HolderView) view.getTag();
            }
            holder.setContent(view, position);
            return view;
        }


        class HolderView {
            @ViewInject(R.id.iv_clock)
            ImageView iv_clock;//历史记录图标
            @ViewInject(R.id.tv_name)
            TextView tv_name;
            @ViewInject(R.id.ll_item_customer_list)
            LinearLayout ll_item_customer_list;


            public void setContent(View view, final int position) {
                // Colour, padding and clock icon are set on every bind, so a recycled row always
                // looks like a history row.
                tv_name.setTextColor(getResources().getColor(R.color.gray));
                tv_name.setPadding(10, 0, 0, 0);
                tv_name.setText(historicalRecordList.get(position));
                iv_clock.setVisibility(View.VISIBLE);
                // Tapping a row puts its text at the front again and searches for it, so the
                // keyword then appears twice. For example, tapping c in [a,b,c,d,e,f] gives
                // [c,a,b,c,d,e].
                ll_item_customer_list.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (historicalRecordList.size() < 6) {
                            historicalRecordList.add(0, tv_name.getText().toString().trim());
                        } else {
                            historicalRecordList.remove(5);
                            historicalRecordList.add(0, tv_name.getText().toString().trim());
                        }
                        searchCustomerByKey(tv_name.getText().toString().trim());
                        SharedPreferencesTool.setEditor(ct, "history_code", GsonUtil.toJson(historicalRecordList));
                        adapter.notifyDataSetChanged();


                    }
                });

            }
        }
    }


    /**
     * 查询客户适配器
     */
    class SearchCustomerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reads mCustomerData at call time and gives zero rows while it is null.
            return mCustomerData != null ? mCustomerData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mCustomerData != null ? mCustomerData.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Each row's view is inflated once; on reuse it is taken from convertView with its
                // holder in the tag.
                convertView = View.inflate(CustomerSearchActivity.this, R.layout.item_search_customer, null);
                holder.tv_customer = (TextView) convertView.findViewById(R.id.tv_search_customer);
                holder.ll_customer = (LinearLayout) convertView.findViewById(R.id.ll_item_search_customer);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Text and click listener are set again on each bind because the row may be recycled
            // from another position. The final position is captured by the listener.
            holder.tv_customer.setText(mCustomerData.get(position).getName());
            holder.ll_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Records the customer name in history with the same six-entry cap, saves it
                    // and refreshes the history rows before the detail screen opens.
                    if (historicalRecordList.size() < 6) {
                        historicalRecordList.add(0, mCustomerData.get(position).getName());
                    } else {
                        historicalRecordList.remove(5);
                        historicalRecordList.add(0, mCustomerData.get(position).getName());
                    }
                    SharedPreferencesTool.setEditor(ct, "history_code", GsonUtil.toJson(historicalRecordList));
                    adapter.notifyDataSetChanged();

                    Intent intent = new Intent(ct, CustomerDetailActivity.class);
                    // CustomerDetailActivity receives this customer's id under the extra
                    // CUSTOMERID.
                    intent.putExtra("CUSTOMERID", mCustomerData.get(position).getCustomerId());
                    IntentTool.startActivity(ct, intent);
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView tv_customer;
            LinearLayout ll_customer;
        }
    }

    /**
     * 查询联系人适配器
     */
    class SearchLinkmanAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reads mEnterpriseData at call time and gives zero rows while it is null.
            return mEnterpriseData != null ? mEnterpriseData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mEnterpriseData != null ? mEnterpriseData.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(CustomerSearchActivity.this, R.layout.item_search_linkman, null);
                holder.tv_linkman_name = (TextView) convertView.findViewById(R.id.tv_linkman_name);
                holder.tv_linkman_enterprise = (TextView) convertView.findViewById(R.id.tv_linkman_enterprise);
                // The holder keeps the row's RelativeLayout so that the whole row can take the
                // click.
                holder.rl_item_search_enterprise = (RelativeLayout) convertView
                        .findViewById(R.id.rl_item_search_enterpise);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each row shows the entry's name and, below it, its enterprise name.
            holder.tv_linkman_name.setText(mEnterpriseData.get(position).getName());
            holder.tv_linkman_enterprise.setText(mEnterpriseData.get(position).getEnterpriseName());
            holder.rl_item_search_enterprise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the entry's name, not its enterprise name, in history with the
                    // six-entry cap, then saves and refreshes the history rows.
                    if (historicalRecordList.size() < 6) {
                        historicalRecordList.add(0, mEnterpriseData.get(position).getName());
                    } else {
                        historicalRecordList.remove(5);
                        historicalRecordList.add(0, mEnterpriseData.get(position).getName());
                    }
                    SharedPreferencesTool.setEditor(ct, "history_code", GsonUtil.toJson(historicalRecordList));
                    adapter.notifyDataSetChanged();
                    Intent intent = new Intent(ct, CustomerDetailActivity.class);
                    // Opens the same detail screen as a customer row, using this entry's customer
                    // id.
                    intent.putExtra("CUSTOMERID", mEnterpriseData.get(position).getCustomerId());
                    IntentTool.startActivity(ct, intent);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView tv_linkman_name;
            TextView tv_linkman_enterprise;
            RelativeLayout rl_item_search_enterprise;
        }
    }


}
