/*
 * Shows customers in a list sorted by the first letter of each name's pinyin spelling, with a
 * letter side bar, and a drawer that filters the loaded customers by status and type. obtainParam
 * reads the title and customer type from the intent. initView then loads the filter options from
 * the shared CxbConfiguration cache, or requests them from the server, resets the selections and
 * wires the clicks. initData requests the user's customers, and initSortView builds the sorted
 * adapter from customerData. Confirming the drawer runs checkStatus and checkType, then
 * selectCustomer, which filters the full copy into customerData and rebuilds the list. The boolean
 * status flag on each cached status and type entity marks whether it is chosen in the filter.
 */
package com.cydeno.cxbang.activity.main.customer.list;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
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
import com.cydeno.cxbang.widget.sortlistview.CharacterParser;
import com.cydeno.cxbang.widget.sortlistview.PinyinComparator;
import com.cydeno.cxbang.widget.sortlistview.SideBar;
import com.cydeno.cxbang.widget.sortlistview.SortAdapter;
import com.cydeno.cxbang.widget.sortlistview.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class OldCustomerListActivity extends BaseToolbarAct {

    // //////////////////////////////////////////界面属性///////////////////////
    private UserEntity user = null;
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
    @Bind(R.id.cb_boxStatus)
    CheckBox mCbBoxStatus;
    @Bind(R.id.ll_statusText)
    LinearLayout mLlStatusText;
    @Bind(R.id.lv_status)
    ListView mLvStatus;
    @Bind(R.id.cb_boxType)
    CheckBox mCbBoxType;
    @Bind(R.id.ll_typeText)
    LinearLayout mLlTypeText;
    @Bind(R.id.lv_type)
    ListView mLvType;
    @Bind(R.id.ll_drawer)
    LinearLayout mLlDrawer;

    // //////////////////////////////////////////属性///////////////////////

    private String barTitle;
    /**
     * The CUSTOMERTYPE extra. It is the parent id that selects which types go into listData, and
     * it is also passed as the roles argument of the customer request.
     */
    private String customerType;
    @SuppressWarnings("unused")
    private String coustomerId;
    /**
     * Holds only the types whose parent id equals customerType; the type filter and checkType look
     * at this subset, not the whole cached type list.
     */
    private List<CustomerTypesEntity> listData = new ArrayList<CustomerTypesEntity>();
    /**
     * View holders whose check boxes updateStatusCheck and updateTypeCheck set.
     */
    private List<CustomerStatusViewHolder> statusObj = new ArrayList<CustomerStatusViewHolder>();
    private List<CustomerTypeViewHolder> typeObj = new ArrayList<CustomerTypeViewHolder>();
    private List<CustomerStatusEntity> customerStatuses;
    private CharacterParser characterParser;
    /**
     * Sorted rows that the adapter shows. Item clicks index into it, so it is replaced together
     * with the adapter in initSortView.
     */
    private List<SortModel> SourceDateList;
    // 根据拼音来排列ListView里面的数据类
    private PinyinComparator pinyinComparator;
    private SortAdapter adapter;
    /**
     * customerData is what initSortView displays; oldeCustomerData is the full server list that
     * every filter starts from; newCustomerData is the scratch result of selectCustomer.
     */
    private List<CustomersEntity> customerData;
    private List<CustomersEntity> newCustomerData;
    private List<CustomersEntity> oldeCustomerData;

    // //////////////////////////////////////////基础方///////////////////////

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_list;
    }

    @Override
    public void obtainParam(Intent intent) {
        // Either extra may be absent and then stays null; initCustomerType calls equals on
        // customerType, so it needs a value.
        barTitle = intent.getStringExtra("ACL_TITLE");
        customerType = intent.getStringExtra("CUSTOMERTYPE");
    }

    @Override
    public void initView() {
        // May be null; initData then sends no customer request.
        user = CxbConfiguration.getInstance().getUser();
        initTitle(true, barTitle, R.drawable.customer_screen);
        // Created before any server callback or filter writes into them.
        newCustomerData = new ArrayList<CustomersEntity>();
        oldeCustomerData = new ArrayList<CustomersEntity>();
        customerData = new ArrayList<CustomersEntity>();
        // An ACTION_DOWN that reaches the drawer's own touch listener hides it. Returning false
        // leaves the event unconsumed by the listener.
        mLlDrawer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mLlDrawer.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // 已缓存客户类型和状态时直接使用，否则从服务器获取
        if ((CxbConfiguration.getInstance().getCustomerTypes() == null
                || CxbConfiguration.getInstance().getCustomerTypes().size() == 0)
                || (CxbConfiguration.getInstance().getCustomerStatus() == null
                || CxbConfiguration.getInstance().getCustomerStatus().size() == 0)) {
            // The fetch runs when either the cached types or the cached statuses are null or
            // empty.
            getSelectInfo();
        } else {
            // Cached path: both lists are already present, so the options are set up straight from
            // CxbConfiguration.
            initCustomerStatus(
                    CxbConfiguration.getInstance().getCustomerStatus());
            initCustomerType(
                    CxbConfiguration.getInstance().getCustomerTypes());
        }
        // Clears the flag on every cached status and on every entry in listData, so the filter
        // starts with nothing individually chosen. The status loop skips a null cache.
        updateStatusCheck(false);
        updateTypeCheck(false);
        initEvent();
    }

    @Override
    public void initData() {
        if (user != null) {
            // Sends the user's des id as belongUserId and customerType as roles.
            getCustomers(user.getDesUserId(), customerType);
        }
    }

    @Override
    public void initTitleListenr(int resId) {
        super.initTitleListenr(resId);
        switch (resId) {
            case R.id.imb_title_right:
                // The drawer opens only when both caches are non-null; unlike initView, an empty
                // list still opens it.
                if (CxbConfiguration.getInstance().getCustomerTypes() == null
                        || CxbConfiguration.getInstance().getCustomerStatus() == null) {
                } else {
                    mLlDrawer.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    // //////////////////////////////////////////自定义方法///////////////////////

    public void initEvent() {
        mTvConfirmScreen.setOnClickListener(click);
        mLlStatusText.setOnClickListener(click);
        mLlTypeText.setOnClickListener(click);
        mVView.setOnClickListener(click);
        mCbBoxType.setOnClickListener(click);
        mCbBoxStatus.setOnClickListener(click);
    }

    /**
     * Description: 客户状态检查
     */
    public boolean checkStatus() {
        // With the "all statuses" box unchecked, at least one cached status must carry a true
        // flag. Otherwise a toast is shown and false is returned. A checked box passes without
        // looking at the flags.
        if (mCbBoxStatus.isChecked() != true) {

            for (CustomerStatusEntity customerStatusEntity : CxbConfiguration.getInstance().getCustomerStatus()) {
                if (customerStatusEntity.getStatus()) {
                    return true;
                }
            }
            Toast.makeText(ct, "请选择客户状态!", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Description: 客户类型检查
     */
    public boolean checkType() {
        // The same rule for types, applied to listData: when the "all types" box is unchecked, one
        // type in it must be flagged.
        if (mCbBoxType.isChecked() != true) {
            for (CustomerTypesEntity customerTypesEntity : listData) {
                if (customerTypesEntity.getStatus()) {
                    return true;
                }
            }
            Toast.makeText(ct, "请选择客户类型!", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Description: 遍历筛选客户
     */
    public void selectCustomer() {
        // Rebuilds the shown list from oldeCustomerData. A checked box means every value passes
        // for that dimension. With the box unchecked, a customer passes if its value equals the
        // value of a flagged entry. The status test wraps the type test, and the type loop breaks
        // at its first match.
        newCustomerData.clear();
        for (CustomersEntity customersEntity : oldeCustomerData) {
            if (!mCbBoxStatus.isChecked()) {
                for (int i = 0; i < CxbConfiguration.getInstance().getCustomerStatus().size(); i++) {
                    CustomerStatusEntity customerStatusEntity = CxbConfiguration.getInstance().getCustomerStatus().get(i);
                    // An unflagged entry is compared against "-1" instead of its value, so it
                    // matches no customer. Example: statuses {value "1", flagged} and {value "2",
                    // not flagged} keep customers with status "1" and drop those with "2".
                    if (customersEntity.getStatus().equals(customerStatusEntity.getStatus() ? customerStatusEntity.getValue() : "-1")) {
                        if (!mCbBoxType.isChecked()) {
                            for (int j = 0; j < listData.size(); j++) {
                                CustomerTypesEntity customerTypesEntity = listData.get(j);
                                if (customersEntity.getType().equals(customerTypesEntity.getStatus() ? customerTypesEntity.getValue() : "-1")) {
                                    newCustomerData.add(customersEntity);
                                    break;
                                }
                            }
                        } else {
                            newCustomerData.add(customersEntity);
                        }
                    }

                }
            } else {
                if (!mCbBoxType.isChecked()) {
                    for (int j = 0; j < listData.size(); j++) {
                        CustomerTypesEntity customerTypesEntity = listData.get(j);
                        if (customersEntity.getType().equals(customerTypesEntity.getStatus() ? customerTypesEntity.getValue() : "-1")) {
                            newCustomerData.add(customersEntity);
                            break;
                        }
                    }
                } else {
                    newCustomerData.add(customersEntity);
                }
            }
        }
        // An empty result still goes on to clear and rebuild the list, so the screen shows no rows
        // after the toast.
        if (newCustomerData.size() == 0) {
            Toast.makeText(ct, "没有符合筛选项的数据!", Toast.LENGTH_SHORT).show();
        }
        // initSortView reads customerData, so it is refilled before the rebuild.
        customerData.clear();
        customerData.addAll(newCustomerData);
        System.out.println(customerData.size() + " 赛选结果 ");
        initSortView();
    }

    /**
     * Description: 获取筛选条件信息
     */
    public void getSelectInfo() {
        //获取客户类型
        DataManager.getInstance().reqCustomerTypes(new ICallbackListener() {
            // Caches the full type list in CxbConfiguration, then filters it into listData. A
            // result of any other type is ignored.
            @Override
            public void onSuccess(IEntity entity) {
                if (entity instanceof CustomerTypesResult) {
                    CustomerTypesResult result = (CustomerTypesResult) entity;
                    List<CustomerTypesEntity> customerTypesEntities = result.getResponse().getCustomerTypes();
                    CxbConfiguration.getInstance().setCustomerTypes(result.getResponse().getCustomerTypes());
                    List<CustomerTypesEntity> customerTypess = CxbConfiguration.getInstance().getCustomerTypes();
                    initCustomerType(result.getResponse().getCustomerTypes());
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Shows the error as "code:message".
                Toast.makeText(ct, code + ":" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
        //获取客户状态
        DataManager.getInstance().reqCustomerStatus(new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                // Caches the full status list; the filter reads the flags from that cache.
                if (entity instanceof CustomerStatusResult) {
                    CustomerStatusResult result = (CustomerStatusResult) entity;
                    customerStatuses = result.getResponse().getCustomerStatus();
                    CxbConfiguration.getInstance().setCustomerStatus(result.getResponse().getCustomerStatus());
                    List<CustomerStatusEntity> customerStatusess = CxbConfiguration.getInstance().getCustomerStatus();
                    initCustomerStatus(result.getResponse().getCustomerStatus());
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                Toast.makeText(ct, code + ":" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Description: 获取客户列表
     */
    public void getCustomers(String belongUserId, String roles) {
        // On success the server's list is shown at once and then copied into oldeCustomerData for
        // later filtering.
        DataManager.getInstance().reqCustomers(belongUserId, roles, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                if (entity instanceof CustomersResult) {
                    CustomersResult result = (CustomersResult) entity;
                    // customerData now refers to the response's list. selectCustomer later clears
                    // it in place, but oldeCustomerData is a separate list and still holds every
                    // customer.
                    customerData = result.getResponse().getCustomers();
                    initSortView();
                    for (CustomersEntity customersEntity : customerData) {
                        oldeCustomerData.add(customersEntity);
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                Toast.makeText(ct, code + ":" + errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Description: 关于sort方法
     */
    public void initSortView() {
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        // Each call rebuilds the listeners, the sorted rows and a new adapter from customerData.
        pinyinComparator = new PinyinComparator();
        mSbSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getPositionForSection returns -1 when no row has that letter; in that case the
                // list is not scrolled.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mLlList.setSelection(position);
                }
            }
        });
        mLlList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is an index into SourceDateList, which the adapter shows in the
                // same order.
                Intent intent = new Intent(ct, CustomerDetailActivity.class);
                // 列表显示的是排序后的数据，按排序后的位置取客户ID
                intent.putExtra("CUSTOMERID", SourceDateList.get(position).Id);
                IntentTool.startActivity(ct, intent);
            }
        });
        // Object here is the inner class declared below, with Id and Name, not java.lang.Object.
        List<Object> list = new ArrayList<Object>();
        for (CustomersEntity customersEntity : customerData) {
            Object object = new Object();
            object.Id = customersEntity.getCustomerId();
            object.Name = customersEntity.getName();
            list.add(object);
        }
        SourceDateList = filledData(list);
        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        adapter = new SortAdapter(ct, SourceDateList);
        mLlList.setAdapter(adapter);
    }

    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(List<Object> date) {
        // Builds one SortModel per entry with its name and id, plus a section letter taken from
        // the first character of the name's pinyin spelling.
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.get(i).Name);
            sortModel.Id = date.get(i).Id;
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).Name);
            // The spelling must be non-empty, because substring(0, 1) throws on an empty string.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }


    /**
     * Description: 客户类型初始化方法
     */
    private void initCustomerType(List<CustomerTypesEntity> customerTypesEntities) {
        // Appends matching types to listData without clearing it, so each call adds its matches
        // after the existing entries.
        for (CustomerTypesEntity customerTypesEntity : customerTypesEntities) {
            if (customerType.equals(customerTypesEntity.getParentId())) {
                listData.add(customerTypesEntity);
            }
        }
    }

    /**
     * Description: 客户状态初始化方法
     */
    private void initCustomerStatus(List<CustomerStatusEntity> customerStatusEntities) {
        for (int i = 0; i < customerStatusEntities.size(); i++) {

        }
    }

    /**
     * Description:改变客户状态复选框的方法
     */
    public void updateStatusCheck(boolean checked) {
        // Sets each holder's box to checked, but always clears the entity flags, whatever the
        // argument.
        for (CustomerStatusViewHolder customerStatusViewHolder : this.statusObj) {
            customerStatusViewHolder.setStatusBox(checked);
        }
        if (CxbConfiguration.getInstance().getCustomerStatus() != null) {
            for (int i = 0; i < CxbConfiguration.getInstance().getCustomerStatus().size(); i++) {
                CxbConfiguration.getInstance().getCustomerStatus().get(i).setStatus(false);
            }
        }
    }

    /**
     * Description:改变客户类型复选框的方法
     */
    public void updateTypeCheck(boolean checked) {
        // Same as updateStatusCheck, for the type holders and the entries in listData.
        for (CustomerTypeViewHolder customerTypeViewHolder : this.typeObj) {
            customerTypeViewHolder.setTypeBox(checked);
        }
        for (CustomerTypesEntity customerTypesEntity : listData) {
            customerTypesEntity.setStatus(false);
        }
    }

    /**
     * One listener for the six drawer views, dispatched by view id.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // A tap on the v_view overlay closes the drawer without applying the filter.
                case R.id.v_view:
                    mLlDrawer.setVisibility(View.GONE);
                    break;
                case R.id.tv_confirm_screen:
                    // Because of && short-circuiting, checkType does not run when checkStatus
                    // fails, so at most one toast appears.
                    if (checkStatus() && checkType()) {
                        selectCustomer();
                        mLlDrawer.setVisibility(View.GONE);
                    }
                    break;
                case R.id.ll_statusText:
                    // Unchecking "all" keeps the individual flags. Checking it clears them, so
                    // "all" replaces any individual picks.
                    if (mCbBoxStatus.isChecked()) {
                        mCbBoxStatus.setChecked(false);
                    } else {
                        mCbBoxStatus.setChecked(true);
                        updateStatusCheck(false);
                    }
                    break;
                case R.id.cb_boxStatus:
                    // A click on the box has already toggled it. It is toggled back and routed to
                    // the row's handler.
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
                    // Same toggle-back and reroute as the status box, routed to the type row.
                    mCbBoxType.toggle();
                    mLlTypeText.performClick();
                    break;
            }
        }
    };

    /**
     * Shadows java.lang.Object, so every use of the simple name Object in this activity means this
     * id and name holder.
     */
    public class Object {
        public int Id;
        public String Name;
    }

}
