/*
 * Hosts the main screen: a five-page pager switched by a bottom radio group, with tab locking and
 * a sign-in lookup for the SLM-AUX role. initView builds the fragments in the order task,
 * gathering, business, customer, my, and choosePage and iCheck hard-code those as indexes 0 to 4.
 * The user read in initView is shared by the role check, the sign lookup in onResume and the
 * customer tab load.
 */
package com.cydeno.cxbang.activity.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.activity.main.busines.BusinessFragment;
import com.cydeno.cxbang.activity.main.customer.CustomerFragment;
import com.cydeno.cxbang.activity.main.gathering.GatheringFragment;
import com.cydeno.cxbang.activity.main.my.MyCenterFragment;
import com.cydeno.cxbang.activity.main.task.TaskNewFragment;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.GetSignEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.GetSignResult;
import com.cydeno.cxbang.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainTableAct extends BaseToolbarAct implements TaskNewFragment.ICheckId {

    //View
    @Bind(R.id.pag_main)
    CustomViewPager mPagMain;

    @Bind(R.id.rb_task)
    RadioButton mRbTask;
    @Bind(R.id.rb_gathering)
    RadioButton mRbGathering;
    @Bind(R.id.rb_business)
    RadioButton mRbBusiness;
    @Bind(R.id.rb_customer)
    RadioButton mRbCustomer;
    @Bind(R.id.rb_my)
    RadioButton mRbMy;

    @Bind(R.id.rg_navigation)
    RadioGroup mRgNavigation;

    //Fragment
    private TaskNewFragment mTaskNewFragment;
    private GatheringFragment mGatheringFragment;
    private BusinessFragment mBusinessFragment;
    private CustomerFragment mCustomerFragment;
    private MyCenterFragment mMyCenterFragment;

    //Pager适配器
    private List<Fragment> fragments;
    private ViewPagerAdapter myPagAdapter;

    /**
     * Set in initView and null until then; while it is null, tab locking, the sign lookup and the
     * customer visit load are all skipped.
     */
    private UserEntity user = null;


    @Override
    public int customTitleLayout() {
        return R.layout.toolbar_main;
    }

    @Override
    public void customTitleListener(Toolbar toolbar) {
        super.customTitleListener(toolbar);
    }

    @Override
    public int getLayoutResId() {
       return R.layout.activity_main;
    }

    @Override
    public void initView() {
        long userId = CxbConfiguration.getInstance().getUser().getId();
        mTaskNewFragment = new TaskNewFragment();
        mTaskNewFragment.setCheckId(this);
        mGatheringFragment = new GatheringFragment();
        mBusinessFragment = new BusinessFragment();
        mCustomerFragment = new CustomerFragment();
        mMyCenterFragment = new MyCenterFragment();

        fragments = new ArrayList<>();
        fragments.add(mTaskNewFragment);
        fragments.add(mGatheringFragment);
        fragments.add(mBusinessFragment);
        fragments.add(mCustomerFragment);
        fragments.add(mMyCenterFragment);

        //初始化User
        user  = CxbConfiguration.getInstance().getUser();
        //Pager
        initPager();
        //监听
        initListener();
        //如果是AUX，改变图标
        if(user != null){
            String role = user.getRole();
            // For the SLM-AUX role the business and customer tabs are disabled and shown with grey
            // icons and grey text.
            if("SLM-AUX".equals(role)){
                mRbBusiness.setEnabled(false);
                Drawable business_opport = getResources().getDrawable(R.drawable.menu_opport_g);
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size first; with empty bounds the icon would not show.
                business_opport.setBounds(0,0,business_opport.getMinimumWidth(),business_opport.getMinimumHeight());
                mRbBusiness.setCompoundDrawables(null,business_opport,null,null);
                mRbBusiness.setTextColor(getResources().getColor(R.color.tv_999999));
                mRbCustomer.setEnabled(false);
                Drawable cust_opport = getResources().getDrawable(R.drawable.menu_cust_g);
                cust_opport.setBounds(0,0,cust_opport.getMinimumWidth(),cust_opport.getMinimumHeight());
                mRbCustomer.setCompoundDrawables(null,cust_opport,null,null);
                mRbCustomer.setTextColor(getResources().getColor(R.color.tv_999999));
            }
        }

    }

    public void initPager() {
        myPagAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mPagMain.setSlideable(false);//画面禁止滑动
        // Keeps the pages next to the current one built, so at most three of the five fragment
        // views exist at a time.
        mPagMain.setOffscreenPageLimit(1);//可预加载一个
        mPagMain.setAdapter(myPagAdapter);
    }

    public void initListener() {
        mRgNavigation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                choosePage(checkedId);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        //判断获取SLM签到地址
        if(user != null){
            String role = user.getRole();
            // The lookup runs on each resume, but only for SLM-AUX users and only while no sign-in
            // is recorded; once updateQDTag marks the user as signed, it is not repeated.
            if(!CxbConfiguration.getInstance().isSigned()){
                if("SLM-AUX".equals(role)){
                    updateQDTag();
                }
            }
        }
    }

    private void updateQDTag() {

        // The request is keyed by the user's DES id. Its result only updates the isSigned flag in
        // CxbConfiguration, which onResume checks.
        DataManager.getInstance().reqGetSign(user.getDesUserId(),new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                if(entity instanceof GetSignResult){
                    try {
                        GetSignResult signResult = (GetSignResult) entity;
                        GetSignEntity signEntity = signResult.getResponse();
                        if(signEntity != null){
                            String result_longitude = signEntity.getLongitude();
                            String result_latitude = signEntity.getLatitude();
                            String result_address = signEntity.getAddress();
                            // Signed is set only when longitude and address are both present; if
                            // either is null, the flag keeps its earlier value.
                            if(result_longitude != null && result_address != null){
                                CxbConfiguration.getInstance().setIsSigned(true);
                            }
                        }else{
                            CxbConfiguration.getInstance().setIsSigned(false);
                        }
                    }catch(NullPointerException e){
                        CxbConfiguration.getInstance().setIsSigned(false);
                    }

                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // On a failed request the flag is left unchanged and only a toast is shown, so the
                // next resume tries again.
                showToast("获取定位信息失败");
            }
        });

    }

    public void choosePage(int checkId) {
        // Maps each navigation button id to its fixed pager index. The false argument switches
        // pages without a scroll animation, and unknown ids do nothing.
        switch (checkId) {
            case R.id.rb_task:
                mPagMain.setCurrentItem(0, false);
                break;

            case R.id.rb_gathering:
                mPagMain.setCurrentItem(1, false);
                break;

            case R.id.rb_business:
                mPagMain.setCurrentItem(2, false);

                break;

            case R.id.rb_customer:
                mPagMain.setCurrentItem(3, false);
                if(user != null){
                    // Selecting the customer tab reloads its recent visit info every time, with
                    // the fixed arguments 1 and 5, but only when a user is loaded.
                    mCustomerFragment.getRecentlyVistInfo(user.getDesUserId(),1,5);
                }
                break;
            case R.id.rb_my:
                mPagMain.setCurrentItem(4, false);
                break;
            default:
                break;
        }
    }

    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     *  在主页点击 back键时回到桌面，而不是关闭主页
     */
    @Override
    public void onBackPressed() {
        // Sends the user to the home screen instead of calling super, so this activity is not
        // finished and stays in its task.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    /**
     * 实现TaskNewFragment中的接口方法，跳转到相应页面
     */
    @Override
    public void iCheck(int checkId) {
        // checkId serves as both the pager index and the RadioGroup child index, so it must be 0
        // to 4 and each child must be a RadioButton in tab order. Checking the button also fires
        // the group listener, which calls choosePage for the same page.
        mPagMain.setCurrentItem(checkId, false);
        ((RadioButton)mRgNavigation.getChildAt(checkId)).setChecked(true);
    }
}
