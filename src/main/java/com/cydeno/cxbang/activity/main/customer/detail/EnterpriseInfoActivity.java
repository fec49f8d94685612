/*
 * Shows one screen for adding a new enterprise record for a customer or for viewing and editing an
 * existing one. obtainParam reads the ids from the intent, and initView sets the title and a
 * disabled right-hand action, builds the date picker and wires the listeners. initData then loads
 * the record and fills the form through initEnterprise. The area picker's answer arrives in
 * onActivityResult, while the date picker writes straight into the time view. The title action
 * sends either an update or an add request built from the form and the shared area fields, then
 * returns an OK result and closes one second later.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.CustomerEnterpriseInfoEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.CustomerEnterpriseResult;
import com.cydeno.cxbang.utils.DialogHelper;
import com.cydeno.cxbang.utils.IntentTool;
import com.cydeno.cxbang.widget.view.TipsToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 企业信息
 */
public class EnterpriseInfoActivity extends BaseToolbarAct {

    /**
     * Request code for the area picker, matched again in onActivityResult.
     */
    private static final int AREA_CODE = 140;

    @Bind(R.id.et_name)
    EditText mEtName;

    @Bind(R.id.tv_timeInfo)
    TextView mTvTimeInfo;

    @Bind(R.id.ll_time)
    LinearLayout mLlTime;

    @Bind(R.id.tv_areaInfo)
    TextView mTvAreaInfo;

    @Bind(R.id.ll_area)
    LinearLayout mLlArea;

    @Bind(R.id.et_adress)
    EditText mEtAdress;

    @Bind(R.id.et_lagal)
    EditText mEtLagal;

    @Bind(R.id.et_lagalPhone)
    EditText mEtLagalPhone;

    /**
     * 0 selects the add flow; -1 is the value read when the extra is absent; any other value loads
     * and updates that record.
     */
    private int enterpriseId;
    /**
     * Read only by the add request.
     */
    private int customerid;
    /**
     * Province, city and county; set from the loaded record or the area picker and sent unchanged
     * by both requests, so they stay "" if never set.
     */
    private String AreaOne = "";//省份
    private String AreaTwo = "";//市
    private String AreaThree = "";//县、区
    /**
     * Written by the date picker as unpadded year-month-day, and by initEnterprise as the full
     * loaded string.
     */
    private String regtime = "";

    private String actionText;

    /**
     * Created on first use in showTips and reused afterwards.
     */
    private TipsToast tipsToast;

    /**
     * Posts the delayed finish after a successful save.
     */
    protected Handler mHandler = new Handler();
    /**
     * Snapshot taken in initView; while it is null, add and update do nothing and show no message.
     */
    private UserEntity user = null;
    private Toolbar mToolbar;

    /**
     * Built once in initView with today's date as its starting selection.
     */
    private DatePickerDialog dataTime;

    /**
     * Right-hand title action; it is clickable only while the name field is non-empty.
     */
    private TextView tv_right;

    private CustomerEnterpriseInfoEntity enterpriseInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_enterprise_info;
    }

    @Override
    public void obtainParam(Intent intent) {
        // A missing extra yields -1 for either id.
        enterpriseId = intent.getIntExtra("EnterpriseId", -1);
        customerid = intent.getIntExtra("customerid",-1);
    }


    @Override
    public void initView() {
        user = CxbConfiguration.getInstance().getUser();
        // Only 0 gets the add title; every other id, -1 included, gets the edit title.
        if (enterpriseId == 0) {
            initTitle(true, "添加企业信息", "添加");
        } else {
            initTitle(true, "企业信息", "保存");
        }

        mToolbar = getTitleBar();
        tv_right = (TextView) mToolbar.findViewById(R.id.tv_title_right);
        // Starts disabled. initEvent runs here, before initData's load, so the name set by
        // initEnterprise fires the watcher and enables the action.
        tv_right.setTextColor(Color.GRAY);
        tv_right.setClickable(false);

        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, the same as the picker's month argument.
        dataTime = new DatePickerDialog(ct, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar, mDateSetListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        initEvent();
    }

    @Override
    public void initData() {
        // Also runs for 0; in that case the error handler stays silent.
        if (enterpriseId != -1) {
            getEnterpriseInfo(enterpriseId);
        }
    }

    @Override
    public void initTitleListenr(int resId) {
        switch (resId) {
            case R.id.imb_title_left:
                // Leaving with the back button needs confirmation; the screen closes only from the
                // dialog's click handler.
                DialogHelper.promptDialog(ct, "提示", "还没保存，是否退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
            case R.id.tv_title_right:
                // Every non-zero id, -1 included, takes the update path.
                if (enterpriseId != 0) {
                    updateEnterpriseInfo();
                } else {
                    addEnterpriseInfo();
                }
                break;
            default:
                break;
        }
    }


    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The picker's month is zero-based, so 2021, 0, 9 becomes "2021-1-9" with no zero
            // padding.
            regtime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            mTvTimeInfo.setText(regtime);
        }
    };

    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The result comes back to onActivityResult under AREA_CODE.
                case R.id.ll_area:
                    Intent inArea = new Intent(ct, ChooseAreaActivity.class);
                    inArea.putExtra("args_title", "公司所在地址");
                    inArea.putExtra("area_status_code", 2);
                    IntentTool.startActivityForResult((Activity) ct, inArea, AREA_CODE);
                    break;
                case R.id.ll_time:
                    dataTime.show();
                    break;
            }
        }
    };


    //添加时间和其它地址选择响应事件
    public void initEvent() {

        mLlTime.setOnClickListener(click);
        mLlArea.setOnClickListener(click);

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // One character is enough to enable saving; clearing the field disables it again.
                if (s.length() > 0) {
                    tv_right.setClickable(true);
                    tv_right.setTextColor(Color.WHITE);
                } else {
                    tv_right.setClickable(false);
                    tv_right.setTextColor(Color.GRAY);
                }
            }
        });
    }


    //获取企业信息
    public void getEnterpriseInfo(int enterpriseId) {
        // On failure to load an existing record, a message is shown and the screen closes.
        DataManager.getInstance().reqCustomerEnterprise(enterpriseId, new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                // Responses of any other type are ignored without feedback.
                if (entity instanceof CustomerEnterpriseResult) {
                    CustomerEnterpriseResult result = (CustomerEnterpriseResult) entity;
                    result.getResponse().getEnterpriseName();
                    // initEnterprise ignores a null response.
                    initEnterprise(result.getResponse());
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // This checks the parameter, which shadows the field; a failed load with id 0
                // leaves the add form open.
                if (enterpriseId != 0) {
                    showToast("获取企业信息失败");
                    finish();
                }
            }
        });

    }

    public void updateEnterpriseInfo() {
        if (user != null) {
            // Reads the user again from the configuration instead of the field checked above.
            String userId = CxbConfiguration.getInstance().getUser().getDesUserId();

            int enterpriseId_tpId = enterpriseId;//企业id
            String registTime = "";//注册时间

            Date date = new Date();
            // The current time of day is appended to the chosen date, so "2021-1-9" becomes
            // "2021-1-9 14:05:30"; an empty date view leaves registTime "".
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String times = sdf.format(date);

            if (!TextUtils.isEmpty(mTvTimeInfo.getText())) {
                registTime = mTvTimeInfo.getText().toString() + " " + times;
            }

            String one = AreaOne;
            String two = AreaTwo;
            String three = AreaThree;

            // Despite its name, this holds the detailed address text.
            String months = mEtAdress.getText().toString();
            String lagalName = mEtLagal.getText().toString();
            String lagalPhone = mEtLagalPhone.getText().toString();
            // The enterprise name is not sent here; it is locked once a record loads.
            DataManager.getInstance().reqUpdateEnterpriseInfo(enterpriseId_tpId, registTime, one, two, three, months, lagalName, lagalPhone, userId, new ICallbackListener() {
                @Override
                public void onSuccess(IEntity entity) {
                    showTips(R.drawable.customer_save_right, "保存成功");
                    Intent intent = new Intent();
                    intent.putExtra("is_complete", true);
                    // -1 is RESULT_OK; the caller can read is_complete as true.
                    setResult(-1, intent);
                    // Finishing is delayed 1000 ms so the success tip stays on screen.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }

                @Override
                public void onError(int code, String errorMsg) {
                    showToast("更新失败");
                }
            });
        }
    }

    public void addEnterpriseInfo() {
        if (user != null) {
            // The check returns true when the name is empty, and then no request is sent.
            if (checkAddEntperise()) {
                showToast("企业用户名不能为空");
            } else {
                String name = mEtName.getText().toString();
                String registTime = "";
                String one = "";
                String two = "";
                String three = "";

                Date date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                String times = sdf.format(date);

                if (!TextUtils.isEmpty(mTvTimeInfo.getText())) {
                    registTime = mTvTimeInfo.getText().toString() + " " + times;
                }
                one = AreaOne;
                two = AreaTwo;
                three = AreaThree;

                String months = mEtAdress.getText().toString();
                String lagalName = mEtLagal.getText().toString();
                String lagalPhone = mEtLagalPhone.getText().toString();
                // Unlike update, this sends the customer id and the name, and takes the user id
                // from the field.
                DataManager.getInstance().reqAddEnterpriseInfo(customerid, name, registTime, one, two, three, months, lagalName, lagalPhone, user.getDesUserId(), new ICallbackListener() {
                    @Override
                    public void onSuccess(IEntity entity) {
                        showTips(R.drawable.customer_save_right, "新增成功");
                        Intent intent = new Intent();
                        intent.putExtra("is_complete", true);
                        setResult(-1, intent);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        showToast("添加失败");
                    }
                });
            }
        }
    }

    /**
     * Returns true for invalid input, meaning an empty name.
     */
    private boolean checkAddEntperise() {
        if (TextUtils.isEmpty(mEtName.getText())) {
            return true;
        }
        return false;
    }


    public void initEnterprise(CustomerEnterpriseInfoEntity info) {
        if (info != null) {
            mEtName.setText(info.getEnterpriseName());//企业名称
            String regisTime = info.getRegistrationTime();//注册时间

            if (!TextUtils.isEmpty(regisTime)) {
                // Keeps only the part before the first space, so "2021-1-9 14:05:30" shows as
                // "2021-1-9".
                mTvTimeInfo.setText(regisTime.split(" ")[0]);//注册时间
            }

            // Addresses over 15 characters are left-aligned.
            if (!TextUtils.isEmpty(info.getAddress()) && info.getAddress().length() > 15) {
                mEtAdress.setGravity(Gravity.LEFT);
            }

            if (!TextUtils.isEmpty(info.getCompanyDistrictProvince())) {
                mTvAreaInfo.setText(info.getCompanyDistrictProvince() + "-" + info.getCompanyDistrictMunicipality() + "-" + info.getCompanyDistrictCounty());
            }

            mEtAdress.setText(info.getAddress());//公司详细地址
            mEtLagal.setText(info.getLegalPerson());//法人代表
            mEtLagalPhone.setText(info.getLegalPhone());//法人手机

            // Each area field is overwritten only by a non-empty value, so earlier values survive
            // blanks.
            if (!TextUtils.isEmpty(info.getCompanyDistrictProvince())) {
                AreaOne = info.getCompanyDistrictProvince();//当前管理企业地区
            }
            if (!TextUtils.isEmpty(info.getCompanyDistrictMunicipality())) {
                AreaTwo = info.getCompanyDistrictMunicipality();//当前管理企业地区
            }
            if (!TextUtils.isEmpty(info.getCompanyDistrictCounty())) {
                AreaThree = info.getCompanyDistrictCounty();//当前管理企业地区
            }
            if (!TextUtils.isEmpty(info.getRegistrationTime())) {
                regtime = info.getRegistrationTime();//注册时间
            }
            // The name is locked after a load because update never sends it.
            mEtName.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results leave the area unchanged.
        if (resultCode == -1) {
            switch (requestCode) {
                case AREA_CODE:
                    AreaOne = data.getStringExtra("areaOne");
                    AreaTwo = data.getStringExtra("areaTwo");
                    AreaThree = data.getStringExtra("areaThree");
                    // All three extras must be present, since length() is called on each. Only the
                    // display is shortened: province to 3 characters, city and county to 4, while
                    // the fields keep the full strings for the requests.
                    mTvAreaInfo.setText((AreaOne.length() > 3 ? AreaOne.substring(0, 3) : AreaOne) + "-" + (AreaTwo.length() > 4 ? AreaTwo.substring(0, 4) : AreaTwo) + "-" + (AreaThree.length() > 4 ? AreaThree.substring(0, 4) : AreaThree));
                    break;
            }
        }
    }


    public void showTips(int iconResId, String msg) {
        // An existing tip is reused; only below SDK 14 is it cancelled before being shown again.
        if (tipsToast != null) {
            if (Build.VERSION.SDK_INT < 14) {
                tipsToast.cancel();
            }
        } else {
            tipsToast = TipsToast.makeText(getApplication()
                    .getBaseContext(), msg, 0);
        }
        // The icon and text are set after show, so a reused tip updates its content in place.
        tipsToast.show();
        tipsToast.setIcon(iconResId);
        tipsToast.setText(msg);
    }
}
