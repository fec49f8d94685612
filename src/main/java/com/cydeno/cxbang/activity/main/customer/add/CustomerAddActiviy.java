/*
 * Collects a new customer's details on a form and submits them through DataManager.reqAddCustomer,
 * then closes the screen on success. Tapping a row does one of two things: it opens an action
 * sheet that writes a code string into a field and a label into the row, or it starts a chooser
 * activity for result. onActivityResult routes each result by its request code and stores the
 * chosen native place, area levels or market. An area result clears the chosen market when the
 * province differs from the previous one, and shows the market row for customer type "4" or "8".
 * Saving reads the text inputs at that moment and sends them along with the stored codes.
 */
package com.cydeno.cxbang.activity.main.customer.add;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.activity.main.customer.detail.ChooseAreaActivity;
import com.cydeno.cxbang.activity.main.customer.detail.ChooseCustomerMarketActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.MarketsEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.utils.DialogHelper;
import com.cydeno.cxbang.utils.IntentTool;
import com.cydeno.cxbang.widget.dialog.ActionSheetDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：添加客户
 */

public class CustomerAddActiviy extends BaseToolbarAct {
    @Bind(R.id.et_fuZeRen)
    EditText mEtFuZeRen;
    @Bind(R.id.ed_jobInfo)
    EditText mEdJobInfo;
    @Bind(R.id.ll_job)
    LinearLayout mLlJob;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_tellphone)
    EditText mEtTellphone;
    @Bind(R.id.ll_tellphone)
    LinearLayout mLlTellphone;
    @Bind(R.id.et_otherphone)
    EditText mEtOtherphone;
    @Bind(R.id.ll_otherphone)
    LinearLayout mLlOtherphone;
    @Bind(R.id.tv_NativePlace)
    TextView mTvNativePlace;
    @Bind(R.id.ll_native_place)
    LinearLayout mLlNativePlace;
    @Bind(R.id.et_hobby)
    EditText mEtHobby;
    @Bind(R.id.tv_area)
    TextView mTvArea;
    @Bind(R.id.ll_area)
    LinearLayout mLlArea;
    @Bind(R.id.tv_lkInfo)
    TextView mTvLkInfo;
    @Bind(R.id.ll_lengKu)
    LinearLayout mLlLengKu;
    @Bind(R.id.tv_marketInfo)
    TextView mTvMarketInfo;
    @Bind(R.id.ll_choose_market)
    LinearLayout mLlChooseMarket;
    @Bind(R.id.et_stallname)
    EditText mEtStallname;
    @Bind(R.id.ll_gear)
    LinearLayout mLlGear;
    @Bind(R.id.sts_num5)
    TextView mStsNum5;
    @Bind(R.id.tv_customerStatusInfo)
    TextView mTvCustomerStatusInfo;
    @Bind(R.id.ll_customerStatus)
    LinearLayout mLlCustomerStatus;
    @Bind(R.id.tv_registerInfo)
    TextView mTvRegisterInfo;
    @Bind(R.id.ll_register)
    LinearLayout mLlRegister;
    @Bind(R.id.tv_certificationCooperationInfo)
    TextView mTvCertificationCooperationInfo;
    @Bind(R.id.ll_certificationCooperation)
    LinearLayout mLlCertificationCooperation;
    @Bind(R.id.et_protocolno)
    EditText mEtProtocolno;
    @Bind(R.id.ll_argementNuber)
    LinearLayout mLlArgementNuber;
    @Bind(R.id.et_remark)
    EditText mEtRemark;
    @Bind(R.id.tv_save_customer_info)
    TextView mTvSaveCustomerInfo;
    /**
     * These request codes must stay distinct, because onActivityResult picks its branch only by
     * requestCode.
     */
    public static final int NATIVE_PLACE_CODE = 467;
    public static final int AREA_CODE = 477;
    public static final int MAREKT_CODE = 579;
    /**
     * Each starts as an empty string, so saving without using a chooser sends "" and never null
     * for these values.
     */
    private String NativePlaceOne = "", NativePlaceTwo = "", AreaOne = "", AreaTwo = "", AreaThree = "";//籍贯两级，所在区域三级
    /**
     * Read in obtainParam from the launching intent and sent unchanged on save. It is null if the
     * intent has no such extra.
     */
    private String customerType;//客户类型编码
    private String customerTypeText;//客户类型
    /**
     * A copy of customerType, used only for the "4"/"8" test that decides whether the market row
     * is shown.
     */
    private String customerValue = "";
    /**
     * Holds a code from "1" to "5", set by updateCustomerStatus; it stays "" until a status is
     * picked.
     */
    private String customerStatus = "";//客户状态
    private String isRegister = "";//是否注册
    private String isAuth = "";//是否认证合作
    private String roles;//客户角色
    /**
     * Set to "1" or "0" by updateIsNo when sta is 1.
     */
    private String isRefrigera = "";//是否有冷库
    /**
     * Stays 0 until a market is returned, and goes back to 0 when a new area result has a
     * different province.
     */
    private int marketId;
    private Map<String, Integer> mapOne = new HashMap<>();
    /**
     * Keyed by the third-level area name. Counts rise on every area result and are never reset
     * while the activity lives.
     */
    private Map<String, Integer> mapTwo = new HashMap<>();//所在区选择过多
    /**
     * Keyed by the market name, and counted the same way as mapTwo.
     */
    private Map<String, Integer> mapThree = new HashMap<>();//区域市场选择过多
    private Map<String, Integer> mapFour = new HashMap<>();
    /**
     * This field must be updated only after checkAreaInfo has run, because that comparison needs
     * the previous province.
     */
    private String area = "";//上次选择的所在省


    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_add_activiy;
    }

    @Override
    public void obtainParam(Intent intent) {
        // All three extras are read as strings, and customerValue is copied from customerType so
        // the area branch can test it later.
        roles = intent.getStringExtra("CUSTOMERROLES");
        customerType = intent.getStringExtra("CUSTOMERTYPE");
        customerTypeText = intent.getStringExtra("CUSTOMERTYPETEXT");
        customerValue = customerType;
    }

    @Override
    public void initView() {
        // The toolbar title comes from the intent text; listeners are then attached to the bound
        // rows.
        initTitle(customerTypeText);
        initEvent();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initTitleListenr(int resId) {
        // Only the left title button is handled here, and it closes the screen only after the user
        // confirms the unsaved-changes prompt. Any other id is ignored.
        switch (resId) {
            case R.id.imb_title_left:
                DialogHelper.promptDialog(this, "提示", "尚未保存，确认退出？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
        }
    }

    private void initEvent() {
        // All eight clickable views share the single click listener below, which tells them apart
        // by view id.
        mLlNativePlace.setOnClickListener(click);
        mLlArea.setOnClickListener(click);
        mLlLengKu.setOnClickListener(click);
        mLlCustomerStatus.setOnClickListener(click);
        mLlRegister.setOnClickListener(click);
        mLlCertificationCooperation.setOnClickListener(click);
        mTvSaveCustomerInfo.setOnClickListener(click);
        mLlChooseMarket.setOnClickListener(click);
    }

    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each case either starts a chooser whose result comes back through onActivityResult,
            // opens an action sheet, or saves. Ids that are not listed do nothing.
            switch (v.getId()) {
                case R.id.ll_native_place://籍贯选择
                    Intent inNativePlace = new Intent(CustomerAddActiviy.this.ct, ChooseAreaActivity.class);
                    inNativePlace.putExtra("args_title", "籍贯选择");
                    // A result from this request is read as two levels, areaOne and areaTwo.
                    inNativePlace.putExtra("area_status_code", 1);
                    IntentTool.startActivityForResult((Activity) CustomerAddActiviy.this.ct, inNativePlace, NATIVE_PLACE_CODE);
                    break;
                case R.id.ll_area://所在地
                    Intent inArea = new Intent(CustomerAddActiviy.this.ct, ChooseAreaActivity.class);
                    inArea.putExtra("args_title", "所在区域选择");
                    // A result from this request is read as three levels: areaOne, areaTwo and
                    // areaThree.
                    inArea.putExtra("area_status_code", 2);
                    IntentTool.startActivityForResult((Activity) CustomerAddActiviy.this.ct, inArea, AREA_CODE);
                    break;
                case R.id.ll_lengKu://冷库弹窗
                    updateIsNo("选择是否有冷库", 1);
                    break;
                case R.id.ll_choose_market://区域市场选择
                    Intent chooseMarket = new Intent(CustomerAddActiviy.this.ct, ChooseCustomerMarketActivity.class);
                    // Passes the currently stored province, which is "" if no area has been chosen
                    // yet.
                    chooseMarket.putExtra("market_province", AreaOne);
                    IntentTool.startActivityForResult((Activity) CustomerAddActiviy.this.ct, chooseMarket, MAREKT_CODE);
                    break;
                case R.id.ll_customerStatus://客户状态弹窗
                    updateCustomerStatus();
                    break;
                case R.id.ll_register://是否注册
                    updateIsNo("选择是否注册示例商城", 2);
                    break;
                case R.id.ll_certificationCooperation://是否合作
                    updateIsNo("选择是否与示例商城合作", 3);
                    break;
                case R.id.tv_save_customer_info://保存客户信息
                    saveCustomerInfo();
                    break;
            }
        }
    };

    //客户状态弹窗
    private void updateCustomerStatus() {
        // Every item has its own listener, so the which index is not read. Each one sets the
        // visible label and the matching code, from "1" for the first item to "5" for the last.
        new ActionSheetDialog(ct).builder()
                .setTitle("客户状态选项")
                .addSheetItem("VIP", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mTvCustomerStatusInfo.setText("VIP");
                        customerStatus = "1";
                    }
                })
                .addSheetItem("普通客户", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mTvCustomerStatusInfo.setText("普通客户");
                        customerStatus = "2";
                    }
                })
                .addSheetItem("潜在客户", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mTvCustomerStatusInfo.setText("潜在客户");
                        customerStatus = "3";
                    }
                })
                .addSheetItem("无意向客户", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mTvCustomerStatusInfo.setText("无意向客户");
                        customerStatus = "4";
                    }
                })
                .addSheetItem("流失客户", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mTvCustomerStatusInfo.setText("流失客户");
                        customerStatus = "5";
                    }
                })
                .show();
    }


    //是/否弹窗
    private void updateIsNo(String title, final int sta) {
        // sta picks which value the answer goes to: 1 sets isRefrigera, 2 sets isRegister and 3
        // sets isAuth. For example, sta 3 with "是" stores "1" and shows the protocol-number row,
        // while "否" stores "0" and hides it. Any other sta value changes nothing.
        new ActionSheetDialog(ct).builder()
                .setTitle(title)
                .addSheetItem("是", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (sta == 1) {
                            mTvLkInfo.setText("是");
                            isRefrigera = "1";
                        } else if (sta == 2) {
                            mTvRegisterInfo.setText("是");
                            isRegister = "1";
                        } else if (sta == 3) {
                            mTvCertificationCooperationInfo.setText("是");
                            isAuth = "1";
                            mLlArgementNuber.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .addSheetItem("否", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (sta == 1) {
                            mTvLkInfo.setText("否");
                            isRefrigera = "0";
                        } else if (sta == 2) {
                            mTvRegisterInfo.setText("否");
                            isRegister = "0";
                        } else if (sta == 3) {
                            mTvCertificationCooperationInfo.setText("否");
                            isAuth = "0";
                            mLlArgementNuber.setVisibility(View.GONE);
                        }
                    }
                })
                .show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK, such as RESULT_CANCELED, leaves every stored value as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case NATIVE_PLACE_CODE:
                    NativePlaceOne = data.getStringExtra("areaOne");
                    NativePlaceTwo = data.getStringExtra("areaTwo");
                    // Only the label is shortened. The first level keeps at most 3 characters and
                    // the second at most 4, so "ABCDE" and "ABCDEF" display as "ABC-ABCD", while
                    // the stored fields keep the full text. Both extras are expected to be
                    // non-null strings.
                    mTvNativePlace.setText((NativePlaceOne.length() > 3 ? NativePlaceOne.substring(0, 3) : NativePlaceOne) + "-" + (NativePlaceTwo.length() > 4 ? NativePlaceTwo.substring(0, 4) : NativePlaceTwo));
                    break;
                case AREA_CODE:
                    AreaOne = data.getStringExtra("areaOne");//省
                    AreaTwo = data.getStringExtra("areaTwo");
                    AreaThree = data.getStringExtra("areaThree");
                    mTvArea.setText((AreaOne.length() > 3 ? AreaOne.substring(0, 3) : AreaOne) + "-" + (AreaTwo.length() > 4 ? AreaTwo.substring(0, 4) : AreaTwo) + "-" + (AreaThree.length() > 4 ? AreaThree.substring(0, 4) : AreaThree));
                    // The market row is shown only when a province came back and the customer type
                    // is "4" or "8".
                    if (!"".equals(AreaOne) && (TextUtils.equals(customerValue, "4") || TextUtils.equals(customerValue, "8"))) {
                        mLlChooseMarket.setVisibility(View.VISIBLE);
                    }
                    checkAreaCount(AreaThree);
                    // Example: the first area result compares the previous "" with the new
                    // province. They differ, so the market label and marketId are cleared. A later
                    // result with the same province keeps the chosen market.
                    if (!checkAreaInfo(AreaOne)) {
                        mTvMarketInfo.setText("");
                        marketId = 0;
                    }
                    area = AreaOne;
                    break;
                case MAREKT_CODE:
                    // If the extra is missing, the previously chosen market and its count stay
                    // unchanged.
                    MarketsEntity marketsEntity = (MarketsEntity) data.getSerializableExtra("chooseMarkets");
                    if (marketsEntity != null) {
                        marketId = marketsEntity.getMarketId();
                        mTvMarketInfo.setText(marketsEntity.getMarketName());
                        checkMarketChooseCount(marketsEntity.getMarketName());
                    }
                    break;
            }
        }
    }

    /**
     * Adds one to the count for key and toasts once the count passes 2. Picking the same market
     * three times gives counts 1, 2 and 3, so the toast first appears on the third pick and then
     * on every pick after it.
     */
    private void checkMarketChooseCount(String key) {
        Integer integer = mapThree.get(key);
        if (integer == null) {
            mapThree.put(key, 1);
        } else {
            mapThree.put(key, integer + 1);
        }
        Integer newInteger = mapThree.get(key);
        if (newInteger > 2) {
            Toast.makeText(ct, "你已经连续" + newInteger + "次选择“" + key + "”了", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Compares the remembered province area with the field AreaOne; the argument is not read.
     */
    private boolean checkAreaInfo(String areaOne) {
        return area.equals(AreaOne);
    }

    /**
     * Works the same way as checkMarketChooseCount but counts in mapTwo. For example, the third
     * result with the same district name shows "3".
     */
    private void checkAreaCount(String key) {
        Integer integer = mapTwo.get(key);
        if (integer == null) {
            mapTwo.put(key, 1);
        } else {
            mapTwo.put(key, integer + 1);
        }
        Integer newInteger = mapTwo.get(key);
        if (newInteger > 2) {
            Toast.makeText(ct, "你已经连续" + newInteger + "次选择“" + key + "”了", Toast.LENGTH_LONG).show();
        }
    }

    //保存客户信息
    private void saveCustomerInfo() {
        // This method does not check the inputs: every text field is trimmed and sent as it is,
        // including empty ones.
        String name = mEtFuZeRen.getText().toString().trim();
        // The portrait value is always sent as an empty string.
        String protrait = "";
        String position = mEdJobInfo.getText().toString().trim();
        String cellPhone = mEtPhone.getText().toString().trim();
        String telePhone = mEtTellphone.getText().toString().trim();
        String otherPhone = mEtOtherphone.getText().toString().trim();
        String hobby = mEtHobby.getText().toString().trim();
        String stallName = mEtStallname.getText().toString().trim();
        String protocolNo = mEtProtocolno.getText().toString().trim();
        String description = mEtRemark.getText().toString().trim();
        UserEntity userEntity = CxbConfiguration.getInstance().getUser();

        // The arguments are matched by position to reqAddCustomer's parameters, so the order must
        // follow that method. marketId goes out as 0 when no market was chosen, and the user id
        // comes from the configured user.
        DataManager.getInstance().reqAddCustomer(roles, name, protrait, position, cellPhone, telePhone, otherPhone, NativePlaceOne, NativePlaceTwo, hobby, customerType, AreaOne, AreaTwo, AreaThree, isRefrigera, stallName, customerStatus, isRegister, isAuth, protocolNo, marketId, description, userEntity.getDesUserId(), new ICallbackListener() {
            @Override
            public void onSuccess(IEntity entity) {
                // The screen closes only after the request succeeds.
                showToast("添加客户成功");
                finish();
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });

    }
}
