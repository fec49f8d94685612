/*
 * Shows the customers of one type code as a list sorted by the pinyin of each name, with a letter
 * side bar, plus a drawer for filtering by customer status and type. Startup reads the title and
 * type code from the intent, fetches the status and type options when the shared configuration has
 * none, and requests the customers, keeping a base copy in oldeCustomerData. The drawer's row
 * ticks and its two "all" boxes fill the checked lists, and confirm filters the base copy into
 * customerData and rebuilds the sorted list.
 */
package com.cydeno.cxbang.activity.main.customer.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.main.customer.detail.CustomerDetailActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.CustomerStatusEntity;
import com.cydeno.cxbang.model.entity.CustomerTypesEntity;
import com.cydeno.cxbang.model.entity.CustomersEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.CustomerStatusResult;
import com.cydeno.cxbang.model.result.CustomerTypesResult;
import com.cydeno.cxbang.model.result.CustomersResult;
import com.cydeno.cxbang.utils.IntentTool;
import com.cydeno.cxbang.widget.ListView.desclistview.ListViewForScrollView;
import com.cydeno.cxbang.widget.sortlistview.CharacterParser;
import com.cydeno.cxbang.widget.sortlistview.PinyinComparator;
import com.cydeno.cxbang.widget.sortlistview.SideBar;
import com.cydeno.cxbang.widget.sortlistview.SortAdapter;
import com.cydeno.cxbang.widget.sortlistview.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CustomerListActivity extends Activity {
    @Bind(R.id.imb_title_left)
    ImageButton mImbTitleLeft;
    @Bind(R.id.tv_title_label)
    TextView mTvTitleLabel;
    @Bind(R.id.tv_title_right)
    TextView mTvTitleRight;
    @Bind(R.id.imb_title_right)
    ImageButton mImbTitleRight;
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @Bind(R.id.ll_list)
    ListView mLlList;
    @Bind(R.id.tv_dialog)
    TextView mTvDialog;
    @Bind(R.id.sb_sidrbar)
    SideBar mSbSidrbar;
    @Bind(R.id.v_view)
    View mVView;
    @Bind(R.id.tv_confirm_screen)
    TextView mTvConfirmScreen;
    @Bind(R.id.rl_confirm_content)
    RelativeLayout mRlConfirmContent;
    @Bind(R.id.cb_boxStatus)
    CheckBox mCbBoxStatus;
    @Bind(R.id.ll_statusText)
    LinearLayout mLlStatusText;
    @Bind(R.id.lv_status)
    ListViewForScrollView mLvStatus;
    @Bind(R.id.cb_boxType)
    CheckBox mCbBoxType;
    @Bind(R.id.ll_typeText)
    LinearLayout mLlTypeText;
    @Bind(R.id.lv_type)
    ListViewForScrollView mLvType;
    @Bind(R.id.ll_drawer)
    LinearLayout mLlDrawer;
    private String barTitle;
    private String coustomerId;
    private Context ct;
    private UserEntity user = null;
    private List<CustomerTypesEntity> customerTypesData;
    private List<CustomerStatusEntity> customerStatusesData;
    /**
     * customerData is the list on screen; the filter clears and refills it. oldeCustomerData
     * collects every fetched customer and is the source for each filter, so filtering never loses
     * the originals. newCustomerData holds a filter's result before it is copied over.
     */
    private List<CustomersEntity> customerData, newCustomerData, oldeCustomerData;
    /**
     * Type options whose parent id equals customerType. Its positions match the rows of mLvType
     * and the keys of typeAdapter's check map.
     */
    private List<CustomerTypesEntity> listData = new ArrayList<>();
    /**
     * Rows picked one by one in the drawer. Emptied when the drawer opens, after each confirm and
     * whenever the matching "all" box is ticked.
     */
    private List<CustomerTypesEntity> typeCheckedCustomer;
    /**
     * Status counterpart of typeCheckedCustomer, filled and emptied by taps on mLvStatus rows.
     */
    private List<CustomerStatusEntity> statusCheckedCustomer;
    /**
     * Set from the configuration each time the drawer opens. updateStatusCheck walks its
     * positions.
     */
    private List<CustomerStatusEntity> statusData;

    private CustomerStatusAdatper statusAdapter;
    private CustomerTypesAdatper typeAdapter;
    private String customerType;

    /*主要   对汉字根据全拼进行排序*/
    private List<SortModel> SourceDateList;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private SortAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
        // Views must be bound after setContentView, because the binder looks them up in the
        // inflated content. The intent is read next because initView and initData use the title
        // and the type code.
        ButterKnife.bind(this);
        initIntentData();
        initView();
        initData();
        initEvent();

    }

    private void initIntentData() {
        Intent intent = getIntent();
        // Either extra is null when the intent lacks it. CUSTOMERTYPE serves as the roles argument
        // of the customer request and as the parent id that picks type options.
        barTitle = intent.getStringExtra("ACL_TITLE");
        customerType = intent.getStringExtra("CUSTOMERTYPE");
    }

    private void initView() {
        ct = this;
        user = CxbConfiguration.getInstance().getUser();
        initTitle(barTitle, R.drawable.customer_screen);
        newCustomerData = new ArrayList<>();
        oldeCustomerData = new ArrayList<>();
        customerTypesData = new ArrayList<>();
        customerStatusesData = new ArrayList<>();
        typeCheckedCustomer = new ArrayList<>();
        statusCheckedCustomer = new ArrayList<>();
        // A down touch that reaches the drawer layout itself hides the drawer. Returning false
        // leaves the event unconsumed, so the layout's own touch handling still runs.
        mLlDrawer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mLlDrawer.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // The options are requested only when the configuration has neither types nor statuses.
        // For example, zero types and three statuses already stored means no request is made.
        if ((CxbConfiguration.getInstance().getCustomerTypes() != null && CxbConfiguration.getInstance().getCustomerTypes().size() != 0) || (CxbConfiguration.getInstance().getCustomerStatus() != null && CxbConfiguration.getInstance().getCustomerStatus().size() != 0)) {
            List<CustomerStatusEntity> re1 = CxbConfiguration.getInstance().getCustomerStatus();
            List<CustomerTypesEntity> re2 = CxbConfiguration.getInstance().getCustomerTypes();
            String res1 = (re1 != null && re1.size() != 0) ? re1.get(0).getText() : null;
            String res2 = (re2 != null && re2.size() != 0) ? re2.get(0).getText() : null;
        } else {
            getSelectInfo();
        }

        initEvent();
    }

    private void initTitle(String title, int res) {
        mTvTitleLabel.setText(title);
    }

    private void initData() {
        // Customers are requested only when the configuration holds a user. Without one, the list
        // stays empty.
        if (user != null) {
            getCustomers(user.getDesUserId(), customerType);
        }

    }

    /**
     * All views share the single click handler below, which switches on the view id.
     * setOnClickListener replaces any earlier listener, so repeated calls still leave one handler
     * per view.
     */
    public void initEvent() {
        mImbTitleLeft.setOnClickListener(click);
        mImbTitleRight.setOnClickListener(click);
        mTvConfirmScreen.setOnClickListener(click);
        mLlStatusText.setOnClickListener(click);
        mLlTypeText.setOnClickListener(click);
        mVView.setOnClickListener(click);
        mCbBoxType.setOnClickListener(click);
        mCbBoxStatus.setOnClickListener(click);
        mRlConfirmContent.setOnClickListener(click);
    }

    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imb_title_left:
                    finish();
                    break;
                case R.id.imb_title_right:            //点击展示抽屉布局
                    // The drawer opens only after both option lists exist in the configuration.
                    // Until then, for example while getSelectInfo has not yet replied, the tap
                    // does nothing. The checked lists are cleared because the adapters built next
                    // start with every row unticked.
                    if (CxbConfiguration.getInstance().getCustomerTypes() != null && CxbConfiguration.getInstance().getCustomerStatus() != null) {
                        mLlDrawer.setVisibility(View.VISIBLE);
                        typeCheckedCustomer.clear();
                        statusCheckedCustomer.clear();

                        initCustomerType(CxbConfiguration.getInstance().getCustomerTypes());
                        statusData = CxbConfiguration.getInstance().getCustomerStatus();
                        initCustomerStatus(statusData);
                    }
                    break;
                case R.id.v_view:                    //可以点击空白处关闭抽屉布局
                    mLlDrawer.setVisibility(View.GONE);
                    break;

                case R.id.tv_confirm_screen:        //当同时选择状态和类型的时候，数据取的是 交集
                    // The && short-circuits, so when no status is chosen checkType does not run
                    // and only one toast shows.
                    if (checkStatus() && checkType()) {
                        mLlDrawer.setVisibility(View.GONE);
                        selectCustomer();
                    }
                    break;

                case R.id.ll_statusText:
                    // Unticking "all" just clears the box. Ticking it also unticks every status
                    // row and empties the picked list through updateStatusCheck(false). Since a
                    // row tick in turn unticks "all", the box and single picks never hold at the
                    // same time.
                    if (mCbBoxStatus.isChecked()) {
                        mCbBoxStatus.setChecked(false);
                    } else {
                        mCbBoxStatus.setChecked(true);
                        updateStatusCheck(false);
                    }

                    break;
                case R.id.cb_boxStatus:
                    // A tap on the box has already toggled it. It is toggled back, then goes
                    // through the row handler, so both share one toggle path.
                    mCbBoxStatus.toggle();
                    mLlStatusText.performClick();
                    break;
                case R.id.ll_typeText:
                    if (mCbBoxType.isChecked()) {
                        mCbBoxType.setChecked(false);
                    } else {

                        mCbBoxType.setChecked(true);
                        updateTypeCheck(false);
                    }

                    break;
                case R.id.cb_boxType:
                    mCbBoxType.toggle();
                    mLlTypeText.performClick();
                    break;
            }
        }
    };

    public boolean checkStatus() {
        // A status choice counts when "all" is ticked or at least one row is picked. Otherwise a
        // toast asks for a status and false is returned.
        if (mCbBoxStatus.isChecked() || statusCheckedCustomer.size() != 0) {
            return true;
        } else {
            Toast.makeText(ct, "请选择客户状态!", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public boolean checkType() {
        if (mCbBoxType.isChecked() || typeCheckedCustomer.size() != 0) {
            return true;
        } else {
            Toast.makeText(ct, "请选择客户类型!", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    public void getSelectInfo() {
        // Two independent requests whose replies may arrive in either order. Each success stores
        // its list in a field and in the configuration, and the drawer button waits until both are
        // there.
        DataManager.getInstance().reqCustomerTypes(new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                if (entity instanceof CustomerTypesResult) {
                    CustomerTypesResult result = (CustomerTypesResult) entity;
                    customerTypesData = result.getResponse().getCustomerTypes();
                    CxbConfiguration.getInstance().setCustomerTypes(result.getResponse().getCustomerTypes());
                    CxbConfiguration.getInstance().getCustomerTypes();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                Toast.makeText(ct, code + ":" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
        DataManager.getInstance().reqCustomerStatus(new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                if (entity instanceof CustomerStatusResult) {
                    CustomerStatusResult result = (CustomerStatusResult) entity;
                    customerStatusesData = result.getResponse().getCustomerStatus();
                    CxbConfiguration.getInstance().setCustomerStatus(result.getResponse().getCustomerStatus());
                    CxbConfiguration.getInstance().getCustomerStatus();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                Toast.makeText(ct, code + ":" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void getCustomers(String belongUserId, String roles) {
        // On success the server list becomes customerData and is shown sorted. Then each customer
        // is appended to oldeCustomerData, a separate list, so later filtering, which clears
        // customerData, keeps the base copy. On failure a toast shows the code and message.
        DataManager.getInstance().reqCustomers(belongUserId, roles, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                if (entity instanceof CustomersResult) {
                    CustomersResult result = (CustomersResult) entity;
                    customerData = result.getResponse().getCustomers();
                    initSortView();
                    for (CustomersEntity c : customerData) {
                        oldeCustomerData.add(c);
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                Toast.makeText(ct, code + ":" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /*sort*/
    public void initSortView() {
        /*实例化汉字转拼音类*/
        characterParser = CharacterParser.getInstance();
        // Each call rebuilds the sorted rows from the current customerData and installs a new
        // adapter. The filter relies on this to show its result.
        pinyinComparator = new PinyinComparator();

        mSbSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            //设置右侧SideBar触摸监听     首先会根据当前触摸的字母去匹配ListView中的数据，同时ListView要滚动到相匹配的条目
            @Override
            public void onTouchingLetterChanged(String s) {   // 该字母首次出现的位置/*匹配 ListView里的数据*/
                // Maps the touched letter to the adapter's first row with that sort letter. -1
                // means no name starts with it, and the list then stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mLlList.setSelection(position);
                }

            }
        });

        mLlList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ct, CustomerDetailActivity.class);
                // The position indexes the sorted adapter, so the id comes from adapter.getDataId
                // rather than from customerData, whose order differs.
                intent.putExtra("CUSTOMERID", adapter.getDataId(position));
                IntentTool.startActivity(ct, intent);
            }
        });
        // Object here is the inner class declared below, holding only an id and a name, not
        // java.lang.Object.
        List<Object> list = new ArrayList<>();
        for (CustomersEntity element : customerData) {
            Object obj = new Object();
            obj.Id = element.getCustomerId();
            obj.Name = element.getName();
            list.add(obj);
        }
        SourceDateList = filledData(list);
        /*根据a-z排序*/
        Collections.sort(SourceDateList, pinyinComparator);//根据a-z进行排序源数据
        // The adapter is built over the sorted list, so its positions follow pinyin order.
        adapter = new SortAdapter(ct, SourceDateList);
        mLlList.setAdapter(adapter);
    }

    /**
     * Each row's sort letter is the first character of the pinyin of its name, uppercased. A
     * pinyin such as "li…" gives "L", and one starting with "8" fails the A–Z check and gives "#".
     */
    private List<SortModel> filledData(List<Object> date) {
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.get(i).Name);
            sortModel.Id = date.get(i).Id;
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).Name);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            //正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    private void initCustomerType(List<CustomerTypesEntity> list) {

        // listData is cleared and refilled in the original order, never replaced, so the listener
        // below and updateTypeCheck see the same list as the adapter.
        listData.clear();
        for (CustomerTypesEntity element : list) {
            if (customerType.equals(element.getParentId())) {
                listData.add(element);
            }
        }

        typeAdapter = new CustomerTypesAdatper(listData);
        mLvType.setAdapter(typeAdapter);

        mLvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {     /*click listviewItem contains of checkBox*/
                CustomerTypesAdatper.TypesViewHolder holder = (CustomerTypesAdatper.TypesViewHolder) view.getTag();
                holder.mCbItemType.toggle();
                typeAdapter.getIsSelected().put(position, holder.mCbItemType.isChecked());
                if (holder.mCbItemType.isChecked()) {
                    typeCheckedCustomer.add(listData.get(position));
                    mCbBoxType.setChecked(false);
                } else {
                    typeCheckedCustomer.remove(listData.get(position));
                }
            }
        });
    }

    private void initCustomerStatus(final List<CustomerStatusEntity> list) {
        // Unlike types, every status option is shown, with no parent-id filter. The list is final
        // so the listener below can index it by position.
        statusAdapter = new CustomerStatusAdatper(list);
        mLvStatus.setAdapter(statusAdapter);

        mLvStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomerStatusAdatper.StatusViewHolder statusHoler = (CustomerStatusAdatper.StatusViewHolder) view.getTag();
                statusHoler.mCbItemStatus.toggle();
                statusAdapter.getIsSelected().put(position, statusHoler.mCbItemStatus.isChecked());
                if (statusHoler.mCbItemStatus.isChecked()) {
                    statusCheckedCustomer.add(list.get(position));
                    mCbBoxStatus.setChecked(false);
                } else {
                    statusCheckedCustomer.remove(list.get(position));
                }
            }
        });
    }

    /*cb.check*/
    private void updateTypeCheck(boolean isChecked) {
        // Empties the picks and sets every row's map entry to isChecked, then redraws. The only
        // shown call passes false, which unticks all rows when "all" is chosen.
        typeCheckedCustomer.clear();
        for (int i = 0; i < listData.size(); i++) {
            typeAdapter.getIsSelected().put(i, isChecked);
            typeAdapter.notifyDataSetChanged();
        }
    }

    private void updateStatusCheck(boolean isChecked) {
        statusCheckedCustomer.clear();
        for (int i = 0; i < statusData.size(); i++) {
            statusAdapter.getIsSelected().put(i, isChecked);
            statusAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Rebuilds the shown list from the base copy. With both "all" boxes ticked, every customer is
     * kept. With only status "all", a customer is kept when its type equals a picked type's value.
     * With only type "all", its status must equal a picked status's value. With neither, both must
     * match. For example, picked types A and B and status X keep a type-B, status-X customer and
     * drop a type-B, status-Y one.
     */
    private void selectCustomer() {
        newCustomerData.clear();
        // With no base data, nothing is filtered and customerData keeps whatever it showed.
        if (oldeCustomerData != null && oldeCustomerData.size() > 0) {
            for (CustomersEntity element : oldeCustomerData) {
                if (!mCbBoxStatus.isChecked()) {
                    if (!mCbBoxType.isChecked()) {
                        for (int j = 0; j < typeCheckedCustomer.size(); j++) {
                            String temp = element.getType();
                            if (typeCheckedCustomer.get(j).getValue().equals(temp)) {
                                for (int k = 0; k < statusCheckedCustomer.size(); k++) {
                                    String tempStatus = element.getStatus();
                                    if (statusCheckedCustomer.get(k).getValue().equals(tempStatus)) {
                                        newCustomerData.add(element);
                                    }
                                }
                            }
                        }

                    } else {
                        for (int k = 0; k < statusCheckedCustomer.size(); k++) {
                            String tempStatus = element.getStatus();
                            if (statusCheckedCustomer.get(k).getValue().equals(tempStatus)) {
                                newCustomerData.add(element);
                            }
                        }

                    }
                } else {
                    if (!mCbBoxType.isChecked()) {
                        for (int j = 0; j < typeCheckedCustomer.size(); j++) {
                            String temp = element.getType();
                            if (typeCheckedCustomer.get(j).getValue().equals(temp)) {
                                newCustomerData.add(element);
                            }
                        }

                    } else {
                        newCustomerData.add(element);
                    }
                }
            }

            // An empty result still replaces the list, so the screen shows no rows along with a
            // toast.
            if (newCustomerData.size() == 0) {
                Toast.makeText(this, "没有符合筛选条件的数据!", Toast.LENGTH_SHORT).show();
            }
            customerData.clear();
            customerData.addAll(newCustomerData);
            initSortView();
        }
        // The picks are emptied after every confirm, so the next drawer opening starts from no
        // single picks.
        typeCheckedCustomer.clear();
        statusCheckedCustomer.clear();
    }


    /**
     * Holds the id and name that filledData copies into each SortModel. Its name hides
     * java.lang.Object in this file, which is why the adapters' getItem spell out
     * java.lang.Object.
     */
    public class Object {
        public int Id;
        public String Name;
    }

    /**
     * Keeps each row's tick in isCheckMap keyed by position rather than in the checkbox. Row views
     * are recycled, so a box's own state would follow the reused view to another position.
     */
    public class CustomerTypesAdatper extends BaseAdapter {
        private List<CustomerTypesEntity> data;
        private HashMap<Integer, Boolean> isCheckMap;  //存放listView中所有项目选择状态

        public CustomerTypesAdatper(List<CustomerTypesEntity> data) {
            this.data = data;
            isCheckMap = new HashMap<>();
            initDate();
        }

        private void initDate() {
            // Gives every position 0 to size-1 a false entry. setContent unboxes the map value, so
            // each shown position needs one.
            for (int i = 0; i < data.size(); i++) {
                getIsSelected().put(i, false);
            }

        }

        @Override
        public int getCount() {
            return (data != null) ? data.size() : 0;
        }

        @Override
        public java.lang.Object getItem(int position) {
            return (data != null) ? data.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TypesViewHolder viewHolder;
            // A new row view keeps its holder in the tag. Later calls reuse it, and the item click
            // listeners read it with view.getTag.
            if (null == convertView) {
                convertView = LayoutInflater.from(ct).inflate(R.layout.item_customer_type, null);
                viewHolder = new TypesViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (TypesViewHolder) convertView.getTag();
            }
            viewHolder.setContent(convertView, position);
            return convertView;
        }

        public HashMap<Integer, Boolean> getIsSelected() {
            return isCheckMap;
        }

        public class TypesViewHolder {

            @Bind(R.id.tv_cust_type)
            TextView mTvCustType;
            @Bind(R.id.cb_item_type)
            CheckBox mCbItemType;

            TypesViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            public void setContent(View convertView, int position) {
                if (data != null) {
                    mTvCustType.setText((data.get(position)).getText());
                    // The tick comes from the position map, so it survives view recycling and the
                    // bulk reset done by updateTypeCheck.
                    mCbItemType.setChecked(getIsSelected().get(position));
                }
            }
        }
    }

    /**
     * Same position-keyed tick tracking as the type adapter, for status rows inflated from
     * item_customer_status.
     */
    public class CustomerStatusAdatper extends BaseAdapter {
        private List<CustomerStatusEntity> data;
        private HashMap<Integer, Boolean> isCheckMap;  //存放listView中所有项目选择状态

        public CustomerStatusAdatper(List<CustomerStatusEntity> data) {
            this.data = data;
            isCheckMap = new HashMap<>();
            initDate();
        }

        private void initDate() {
            for (int i = 0; i < data.size(); i++) {
                getIsSelected().put(i, false);
            }

        }

        @Override
        public int getCount() {
            return (data != null) ? data.size() : 0;
        }

        @Override
        public java.lang.Object getItem(int position) {
            return (data != null) ? data.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StatusViewHolder viewHolder;
            if (null == convertView) {
                convertView = LayoutInflater.from(ct).inflate(R.layout.item_customer_status, null);
                viewHolder = new StatusViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (StatusViewHolder) convertView.getTag();
            }
            viewHolder.setContent(convertView, position);
            return convertView;


        }

        public HashMap<Integer, Boolean> getIsSelected() {
            return isCheckMap;
        }

        public class StatusViewHolder {

            @Bind(R.id.tv_cust_status)
            TextView mTvCustStatus;
            @Bind(R.id.cb_item_status)
            CheckBox mCbItemStatus;

            StatusViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            public void setContent(View convertView, int position) {
                if (data != null) {
                    mTvCustStatus.setText((data.get(position)).getText());
                    // Reads the tick from the map that the status item listener and
                    // updateStatusCheck write.
                    mCbItemStatus.setChecked(getIsSelected().get(position));
                }
            }
        }

    }
}
