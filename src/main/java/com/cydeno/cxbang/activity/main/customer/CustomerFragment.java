/*
 * Runs the customer tab: a search entry, three shortcuts that open the customer list for type code
 * "1", "2" or "3", a recently visited list, and a drawer for picking which kind of customer to
 * add. onActivityCreated creates the type lists and registers a receiver for
 * VisitInsertActivity.action, then wires the shared click listener and requests the customer
 * types. typesCategoryByParentId sorts the reply into parent groups and three child lists, which
 * the expandable adapter reads when the drawer opens. Each broadcast asks for the first five
 * recent visits and swaps in a new list adapter. Views are bound in onCreateView and cleared in
 * onDestroyView, and the receiver is unregistered in onDestroy.
 */
package com.cydeno.cxbang.activity.main.customer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseVpagerFragment;
import com.cydeno.cxbang.activity.main.customer.add.AddOtherCustomerActivity;
import com.cydeno.cxbang.activity.main.customer.add.AddProductCustomerActivity;
import com.cydeno.cxbang.activity.main.customer.add.AddSalesCustomerActivity;
import com.cydeno.cxbang.activity.main.customer.add.VisitInsertActivity;
import com.cydeno.cxbang.activity.main.customer.detail.CustomerSearchActivity;
import com.cydeno.cxbang.activity.main.customer.list.CustomerListActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.CustomerTypesEntity;
import com.cydeno.cxbang.model.entity.VisitCustomersEntity;
import com.cydeno.cxbang.model.result.CustomerTypesResult;
import com.cydeno.cxbang.model.result.MyVisitCustomerResult;
import com.cydeno.cxbang.utils.IntentTool;
import com.cydeno.cxbang.widget.ListView.desclistview.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户fragment
 */

public class CustomerFragment extends BaseVpagerFragment {


    /**
     * These are filled by ButterKnife.bind in onCreateView and set back to null in onDestroyView,
     * so asynchronous callbacks may find them null.
     */
    @Bind(R.id.add_cust_left_view)
    View mAddCustLeftView;
    @Bind(R.id.ll_cancel_add_customer)
    LinearLayout mLlCancelAddCustomer;
    @Bind(R.id.rv_add_cust_top)
    RelativeLayout mRvAddCustTop;
    @Bind(R.id.tv_add_cus_prompt)
    TextView mTvAddCusPrompt;
    @Bind(R.id.ll_add_cust_show)
    LinearLayout mLlAddCustShow;
    @Bind(R.id.elv_chose_cust_type)
    ExpandableListView mElvChoseCustType;
    @Bind(R.id.ll_add_cust_drawer)
    LinearLayout mLlAddCustDrawer;
    @Bind(R.id.imb_title_left)
    ImageButton mImbTitleLeft;
    @Bind(R.id.tv_title_label)
    TextView mTvTitleLabel;
    @Bind(R.id.tv_title_right)
    TextView mTvTitleRight;
    @Bind(R.id.rl_title_right)
    RelativeLayout mRlTitleRight;
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @Bind(R.id.tv_cutomerSearch)
    TextView mTvCutomerSearch;
    @Bind(R.id.ll_cutomerSearch)
    LinearLayout mLlCutomerSearch;
    @Bind(R.id.ll_pin)
    LinearLayout mLlPin;
    @Bind(R.id.ll_production)
    LinearLayout mLlProduction;
    @Bind(R.id.ll_other)
    LinearLayout mLlOther;
    @Bind(R.id.lv_recently_visit)
    ListViewForScrollView mLvRecentlyVisit;
    @Bind(R.id.ll_customer_content)
    LinearLayout mLlCustomerContent;


    /**
     * The hosting activity, captured in onCreate; it is the context for intents, toasts and the
     * recent-visit adapter.
     */
    protected Context ct;
    protected LayoutInflater inflater;
    /**
     * 客户分类
     */
    private List<CustomerTypesEntity> customerTypesParent;
    /**
     * Child lists by group position: index 0, 1 and 2 hold the types whose parentId is "1", "2"
     * and "3", added in that order by typesCategoryByParentId, so drawer group i shows child list
     * i.
     */
    private List<List<CustomerTypesEntity>> customerTypesChildData;
    /**
     * The same list object that customerTypesChildData refers to at index 0; it holds the entries
     * with parentId "1", and the next two fields do the same for "2" and "3".
     */
    private List<CustomerTypesEntity> customerTypesCell;
    private List<CustomerTypesEntity> customerTypesProduct;
    private List<CustomerTypesEntity> customerTypesOther;

    //记录当前展开的组的位置
    private int mCurrentOpenedGroupPosition = -1;
    private ImageButton mImbTaskRight;
    private TextView mTitleLabel;
    private RadioGroup mRadioGroup;
    private LinearLayout mLayoutTaskLeft;
    private TextView tvTitleMianRight;
    /**
     * A new CustomerAdapter replaces this each time recent visits arrive; the receiver refreshes
     * the current one before the new result lands.
     */
    private CustomerAdapter mAdapter;
    private boolean headStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ct and inflater are set before super.onCreate. This inflater is the fragment's own
        // field, used for the list header and the adapter, not the parameter of onCreateView.
        ct = getActivity();
        inflater = LayoutInflater.from(ct);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_customer, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: initView creates the lists before initData's request can fill them, and
        // initEvent runs after onCreateView has bound the views it uses.
        initView();
        initEvent();
        initData();
    }


    public void initView() {
        customerTypesParent = new ArrayList<>();
        customerTypesCell = new ArrayList<>();
        customerTypesProduct = new ArrayList<>();
        customerTypesOther = new ArrayList<>();
        customerTypesChildData = new ArrayList<>();
        // The receiver hears VisitInsertActivity.action broadcasts, which make it reload the
        // recent visits.
        IntentFilter mFilter=new IntentFilter(VisitInsertActivity.action);
        getActivity().registerReceiver(broadcastReceiver,mFilter);
    }

    public void initData() {
        getCustomerTypes();
    }

    @Override
    protected void lazyLoad() {
        // Hides the activity's shared toolbar; this fragment's layout has its own title row, bound
        // as mRlToolbar.
        initTitleBar(baseAct.getTitleBar());
    }

    public void initTitleBar(Toolbar toolbar) {
        if (toolbar == null) {
            // A null toolbar only produces a toast; nothing else changes.
            Toast.makeText(getActivity(), "无法获取标题!", Toast.LENGTH_SHORT).show();
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * mRvAddCustTop, mTvAddCusPrompt and mLlAddCustShow get the listener but match no case, so a
     * tap on them is consumed by that view and does nothing else.
     */
    private void initEvent() {
        mLlCancelAddCustomer.setOnClickListener(mOnClickListener);
        mAddCustLeftView.setOnClickListener(mOnClickListener);
        mRvAddCustTop.setOnClickListener(mOnClickListener);
        mTvAddCusPrompt.setOnClickListener(mOnClickListener);
        mLlAddCustShow.setOnClickListener(mOnClickListener);
        mRlTitleRight.setOnClickListener(mOnClickListener);
        mLlCutomerSearch.setOnClickListener(mOnClickListener);
        mTvCutomerSearch.setOnClickListener(mOnClickListener);
        mLlPin.setOnClickListener(mOnClickListener);
        mLlProduction.setOnClickListener(mOnClickListener);
        mLlOther.setOnClickListener(mOnClickListener);
    }

    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = null;
            // Dispatches on the clicked view's id, because the search, shortcut and drawer views
            // all share this one listener.
            switch (v.getId()) {
                case R.id.imb_title_mian_right:
                    mLlAddCustDrawer.setVisibility(View.VISIBLE);
                    initExpandListView();
                    break;
                case R.id.rl_title_right:
                    // Each opening builds a fresh adapter and resets the expanded group, so the
                    // drawer opens with every group collapsed.
                    mLlAddCustDrawer.setVisibility(View.VISIBLE);
                    initExpandListView();
                    break;
                case R.id.ll_cutomerSearch:
                    // The search text and its surrounding row both open the same search screen.
                    intent = new Intent(ct, CustomerSearchActivity.class);
                    IntentTool.startActivity(ct,intent);
                    break;
                case R.id.tv_cutomerSearch:
                    intent = new Intent(ct, CustomerSearchActivity.class);
                    IntentTool.startActivity(ct,intent);
                    break;
                case R.id.ll_pin:
                    intent = new Intent(ct, CustomerListActivity.class);
                    // CUSTOMERTYPE carries the codes "1", "2" and "3", which
                    // typesCategoryByParentId also uses as the parentId of the three groups;
                    // ACL_TITLE is the title for the list screen.
                    intent.putExtra("ACL_TITLE", "销地客户");
                    intent.putExtra("CUSTOMERTYPE", "1");
                    IntentTool.startActivity(ct,intent);
                    break;
                case R.id.ll_production:
                    intent = new Intent(ct, CustomerListActivity.class);
                    intent.putExtra("ACL_TITLE", "产地客户");
                    intent.putExtra("CUSTOMERTYPE", "2");
                    IntentTool.startActivity(ct,intent);
                    break;
                case R.id.ll_other:
                    intent = new Intent(ct, CustomerListActivity.class);
                    intent.putExtra("ACL_TITLE", "其他客户");
                    intent.putExtra("CUSTOMERTYPE", "3");
                    IntentTool.startActivity(ct,intent);
                    break;

                case R.id.add_cust_left_view:
                    // Tapping the area beside the drawer, or the cancel row, hides the drawer
                    // without starting anything.
                    mLlAddCustDrawer.setVisibility(View.GONE);
                    break;
                case R.id.ll_cancel_add_customer:
                    mLlAddCustDrawer.setVisibility(View.GONE);
                    break;

            }

        }

    };

    /**
     * Every broadcast, whatever its extras, reloads page 1 with five recent visits for the
     * configured user.
     */
    BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            headStatus=false;
            String userId=CxbConfiguration.getInstance().getUser().getDesUserId();
            getRecentlyVistInfo(userId,1,5);
            // Refreshes the adapter already set; the reply to getRecentlyVistInfo arrives later
            // and replaces it.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    //查询最近走访
    public void getRecentlyVistInfo(String userId,int page,int pageSize){
        // The request is asynchronous. On success the list gets a new adapter; errors are ignored,
        // so the list keeps what it showed before.
        DataManager.getInstance().reqVisitCustomer(userId, page, pageSize, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                // A null entity or another result type fails the instanceof test and is dropped.
                if(entity instanceof  MyVisitCustomerResult){
                    MyVisitCustomerResult result=(MyVisitCustomerResult)entity;
                    initRecentlyListView(result.getResponse().getVisitCustomers());
                }
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });
    }

    /**
     * Adds the header only when the list has none, so repeated calls do not stack headers; the
     * holder is bound only when its view is added.
     */
    public void initListHeadView(){
        View headView = inflater.inflate(R.layout.fragment_customer_head, null);
        int headCount=mLvRecentlyVisit.getHeaderViewsCount();

        CustomerHeadHolder headHolder = new CustomerHeadHolder(getActivity(),headView);
        if(headCount==0){
            mLvRecentlyVisit.addHeaderView(headView);
            ButterKnife.bind(headHolder, headView);
        }
    }
    public void initRecentlyListView(List<VisitCustomersEntity> data) {

       // A reply may arrive after onDestroyView has cleared the bound views, and the null check
       // drops it in that case.
       if (mLvRecentlyVisit == null) {
           return;
       }
       mAdapter = new CustomerAdapter(ct, data, inflater);
        mLvRecentlyVisit.setAdapter(mAdapter);
    }

    /**
     * 分类列表
     */
    private void getCustomerTypes() {
        // Errors show as a toast of the form code:message, for example 500:timeout, and leave the
        // type lists empty.
        DataManager.getInstance().reqCustomerTypes(new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                if (entity instanceof CustomerTypesResult) {
                    CustomerTypesResult result = (CustomerTypesResult) entity;
                    List<CustomerTypesEntity> customerTypes = result.getResponse().getCustomerTypes();
                    typesCategoryByParentId(customerTypes);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                Toast.makeText(ct, code + ":" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sorts the types by parentId: an empty or null parentId goes to the parent groups, "1", "2"
     * and "3" go to the three child lists, and any other value is dropped. For parentIds "", "1",
     * "", "2", "1" the result is two groups, with two types under "1", one under "2" and none
     * under "3". The child lists are appended to customerTypesChildData at the end of each call. A
     * null list adds nothing, leaving the drawer with no groups.
     */
    private void typesCategoryByParentId(List<CustomerTypesEntity> customerTypes) {
        if (customerTypes != null) {
            for (CustomerTypesEntity entity : customerTypes) {
                String parentId = entity.getParentId();
                if (TextUtils.isEmpty(parentId)) {
                    customerTypesParent.add(entity);
                }
                if ("1".equals(parentId)) {
                    customerTypesCell.add(entity);

                }
                if ("2".equals(parentId)) {
                    customerTypesProduct.add(entity);
                }
                if ("3".equals(parentId)) {
                    customerTypesOther.add(entity);
                }
            }
            customerTypesChildData.add(customerTypesCell);
            customerTypesChildData.add(customerTypesProduct);
            customerTypesChildData.add(customerTypesOther);
        }
    }

    /**
     * Sets a new adapter each time the drawer opens and resets mCurrentOpenedGroupPosition to -1,
     * matching the new adapter's all-collapsed state, so the group listener below keeps at most
     * one group open.
     */
    private void initExpandListView() {
        CustomerTypesChoseAdapter adapter = new CustomerTypesChoseAdapter();
        mElvChoseCustType.setAdapter(adapter);
        mCurrentOpenedGroupPosition = -1;


        mElvChoseCustType.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Example: with nothing open, tapping group 0 expands it; tapping group 2 then
            // collapses 0 and expands 2; tapping group 2 again collapses it and stores -1.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // 将当前点击的组位置的组展开，将上次展开的组关闭
                //第一次点开时，关闭的组为-1，两个不相等，展开当前
                if (mCurrentOpenedGroupPosition == -1) {
                    mElvChoseCustType.expandGroup(groupPosition);
                    //当组少的时候 跳到选中的位置
                    mElvChoseCustType.setSelectedGroup(groupPosition);
                    //记录当前展开的组的位置
                    mCurrentOpenedGroupPosition = groupPosition;
                    //点击当前展开的组时，两个相等，将其关闭
                    //不管出现多少组，都只能显示一项
                } else if (mCurrentOpenedGroupPosition == groupPosition) {
                    mElvChoseCustType.collapseGroup(groupPosition);
                    mCurrentOpenedGroupPosition = -1;
                } else {
                    //点击另一组的时候，将展开的关闭。
                    mElvChoseCustType.collapseGroup(mCurrentOpenedGroupPosition);
                    mElvChoseCustType.expandGroup(groupPosition);
                    //当组少的时候 跳到选中的位置
                    mElvChoseCustType.setSelectedGroup(groupPosition);
                    //记录当前展开的组的位置
                    mCurrentOpenedGroupPosition = groupPosition;
                }

                return true;//返回true，表示消费该事件，返回false，表示让系统保持正常操作
            }
        });

        mElvChoseCustType.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Picking a type closes the drawer and shows the main content before the add
                // screen starts.
                mLlCustomerContent.setVisibility(View.VISIBLE);
                mLlAddCustDrawer.setVisibility(View.GONE);
                Intent intent = null;
                // The target screen depends on the child's own parentId, not on its group
                // position; a parentId outside "1" to "3" leaves intent null, and nothing starts.
                String role = customerTypesChildData.get(groupPosition).get(childPosition).getParentId();
                if ("1".equals(role)) {
                    intent = new Intent(getActivity(), AddSalesCustomerActivity.class);
                }
                if ("2".equals(role)) {
                    intent = new Intent(getActivity(), AddProductCustomerActivity.class);
                }
                if ("3".equals(role)) {
                    intent = new Intent(getActivity(), AddOtherCustomerActivity.class);
                }

                if (intent!=null) {
                    // CUSTOMERROLES repeats the parentId that chose the screen.
                    intent.putExtra("CUSTOMERROLES",customerTypesChildData.get(groupPosition).get(childPosition).getParentId());//人员类型
                    intent.putExtra("CUSTOMERTYPE",customerTypesChildData.get(groupPosition).get(childPosition).getValue());//合作方式
                    intent.putExtra("CUSTOMERTYPETEXT",customerTypesChildData.get(groupPosition).get(childPosition).getText());//合作方式
                    IntentTool.startActivity(getActivity(),intent);
                }

                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field to null, while the type lists and the receiver remain, so later
        // callbacks must check the views.
        ButterKnife.unbind(this);
    }
    @Override
    public void onDestroy() {
        // getActivity is still attached in onDestroy, so the receiver that initView registered on
        // that activity can be removed here.
        getActivity().unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * The group count comes from customerTypesParent, and each group's children come from
     * customerTypesChildData at the same index. That list holds three child lists, so a group
     * position of 3 or more has no child list and getChildrenCount would index past its end.
     */
    class CustomerTypesChoseAdapter extends BaseExpandableListAdapter {
        //分组数量
        @Override
        public int getGroupCount() {
            return customerTypesParent.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return customerTypesChildData.get(groupPosition).size();
        }

        /**
         * The item and id accessors return null and 0; the row views read the lists by position
         * instead.
         */
        @Override
        public Object getGroup(int groupPosition) {
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ParentViewHolder holder;
            // A recycled row reuses the holder stored in its tag, so view binding runs once per
            // inflated row.
            if (convertView == null) {
                // Inflated with a null parent, so the row root's layout parameters are not
                // resolved against a parent.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_chose_customer_type_parent, null);
                holder = new ParentViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ParentViewHolder) convertView.getTag();
            }
            holder.setContent(groupPosition);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_chose_customer_type_chlid, null);
                holder = new ChildViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }
            holder.setContent(groupPosition, childPosition);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * An inner class, so setContent can read the fragment's child lists directly; it binds its own
     * label in the constructor.
     */
    class ChildViewHolder {
        @Bind(R.id.tv_chlid_name)
        TextView mTvChlidName;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setContent(int parentPosition, int childPosiiton) {
            mTvChlidName.setText(customerTypesChildData.get(parentPosition).get(childPosiiton).getText());
        }
    }

    class ParentViewHolder {
        @Bind(R.id.tv_parent_name)
        TextView mTvParentName;

        ParentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Shows the text of the parent type at this group position.
         */
        public void setContent(int position) {
            mTvParentName.setText(customerTypesParent.get(position).getText());
        }
    }
}
