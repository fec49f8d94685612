/*
 * Collects the details of a new customer of one type, validates them and submits them through
 * DataManager. obtainParam stores the role, the type code and the title from the starting intent,
 * and initView relies on those values to set the title and hide rows for the type. initEvent then
 * points every tappable row at one shared listener. The picker rows either start an activity for a
 * result, read back in onActivityResult by request code, or open an ActionSheetDialog that writes
 * a code string into a field. On save, three checks run, and reqAddCustomer is called only when
 * all three pass.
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

public class AddProductCustomerActivity extends BaseToolbarAct {
    /**
     * Request codes for the three pickers evaluate to the distinct compile-time constants 467, 477
     * and 579. onActivityResult switches on them, so they must stay distinct for each result to
     * reach its own case.
     */
    public static final int NATIVE_PLACE_CODE = 1001 - 534;
    /**
     * The native place names come from the area picker's result; they stay empty until one arrives
     * and are sent as they are on save.
     */
    private String NativePlaceOne = "";
    private String NativePlaceTwo = "";
    /**
     * The three area levels come from the area picker. AreaOne also seeds the market picker and
     * drives the province-change check.
     */
    private String AreaOne = "";
    private String AreaTwo = "";
    private String AreaThree = "";
    public static final int AREA_CODE = 1000 - 523;
    /**
     * roles, customerType and customerTypeText come from intent extras. customerValue is a copy of
     * customerType and is read only when deciding whether to show the market row.
     */
    private String roles;
    private String customerType;
    private String customerValue = "";
    private String customerTypeText;
    /**
     * Selection codes stay empty until the user picks in an action sheet, and the save checks look
     * for exactly that empty value. customerStatus holds 1 to 5, and the other three hold 1 for
     * yes or 0 for no.
     */
    private String customerStatus = "";
    private String isRegister = "";
    private String isAuth = "";
    private String isRefrigera = "";
    public static final int MAREKT_CODE = 2000 - 1421;
    @Bind(R.id.line_next_area)
    View line_next_area;
    @Bind(R.id.line_next_certificationCooperation)
    View line_next_certificationCooperation;
    @Bind(R.id.line_next_lengku)
    View line_next_lengku;
    @Bind(R.id.line_next_market)
    View line_next_market;
    @Bind(R.id.line_next_principal)
    View line_next_principal;
    @Bind(R.id.et_fuZeRen)
    EditText mEtFuZeRen;//负责人
    @Bind(R.id.ed_jobInfo)
    EditText mEdJobInfo;//职务
    @Bind(R.id.ll_job)
    LinearLayout mLlJob;//职务
    @Bind(R.id.et_phone)
    EditText mEtPhone;//电话
    @Bind(R.id.et_tellphone)
    EditText mEtTellphone;//固定电话
    @Bind(R.id.ll_tellphone)
    LinearLayout mLlTellphone;//固定电话
    @Bind(R.id.et_otherphone)
    EditText mEtOtherphone;//其他电话
    @Bind(R.id.ll_otherphone)
    LinearLayout mLlOtherphone;//其他电话
    @Bind(R.id.et_hobby)
    EditText mEtHobby;//爱好
    @Bind(R.id.tv_NativePlace)
    TextView mTvNativePlace;//籍贯
    @Bind(R.id.ll_native_place)
    LinearLayout mLlNativePlace;//籍贯根布局
    @Bind(R.id.tv_area)
    TextView mTvArea;//所在地区
    @Bind(R.id.ll_area)
    LinearLayout mLlArea;//所在地区根布局
    @Bind(R.id.tv_lkInfo)
    TextView mTvLkInfo;//是否有冷库
    @Bind(R.id.ll_lengKu)
    LinearLayout mLlLengKu;//是否有冷库根布局
    @Bind(R.id.tv_marketInfo)
    TextView mTvMarketInfo;//选择市场
    @Bind(R.id.ll_choose_market)
    LinearLayout mLlChooseMarket;//选择市场
    @Bind(R.id.et_stallname)
    EditText mEtStallname;//摊位名称
    @Bind(R.id.ll_gear)
    LinearLayout mLlGear;//摊位名称
    @Bind(R.id.sts_num5)
    TextView mStsNum5;
    @Bind(R.id.tv_customerStatusInfo)
    TextView mTvCustomerStatusInfo;//客户状态
    @Bind(R.id.ll_customerStatus)
    LinearLayout mLlCustomerStatus;//客户状态
    @Bind(R.id.tv_registerInfo)
    TextView mTvRegisterInfo;//是否注册
    @Bind(R.id.ll_register)
    LinearLayout mLlRegister;//是否注册
    @Bind(R.id.tv_certificationCooperationInfo)
    TextView mTvCertificationCooperationInfo;//是否认证合作
    @Bind(R.id.ll_certificationCooperation)
    LinearLayout mLlCertificationCooperation;//是否认证合作
    @Bind(R.id.et_protocolno)
    EditText mEtProtocolno;//所签协议编号
    @Bind(R.id.ll_argementNuber)
    LinearLayout mLlArgementNuber;//所签协议编号
    @Bind(R.id.et_remark)
    EditText mEtRemark;//备注
    @Bind(R.id.tv_save_customer_info)
    TextView mTvSaveCustomerInfo;//保存客户信息按钮
    /**
     * The chosen market's id is 0 when no market is chosen or after the province changes, and it
     * is sent with the request.
     */
    int marketId;
    /**
     * mapTwo counts area picks by district name and mapThree counts market picks by market name.
     * Entries are only ever incremented, so counts accumulate for the life of the activity.
     */
    private Map<String, Integer> mapOne = new HashMap<>();//统计次数
    private Map<String, Integer> mapTwo = new HashMap<>();//统计次数
    private Map<String, Integer> mapThree = new HashMap<>();//统计次数
    private Map<String, Integer> mapFour = new HashMap<>();//统计次数

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_product_customer;
    }

    /**
     * A missing extra leaves its field null. customerValue then becomes null too, which simply
     * keeps the market row hidden.
     */
    @Override
    public void obtainParam(Intent intent) {
        roles = intent.getStringExtra("CUSTOMERROLES");
        customerType = intent.getStringExtra("CUSTOMERTYPE");
        customerTypeText = intent.getStringExtra("CUSTOMERTYPETEXT");
        customerValue = customerType;
    }

    /**
     * Order matters here. The certification separator and the product-only rows are hidden first,
     * and the type rules after them only hide further rows. Listeners are attached last.
     */
    @Override
    public void initView() {
        initTitle(customerTypeText);
        line_next_certificationCooperation.setVisibility(View.GONE);
        //隐藏产品客户不需要的布局
        initProductView();
        //根据客户类型显示隐藏布局
        initViewByCustomerType(customerType);
        initEvent();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * The title's back button opens a confirmation prompt, and finish is called only from the
     * listener handed to that prompt.
     */
    @Override
    public void initTitleListenr(int key) {
        switch (key) {
            case R.id.imb_title_left:// back
                DialogHelper.promptDialog(
                        ct,
                        "提示",
                        "确定要退出这次编辑",
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Hides the cold-storage separator, the market row with its separator, and the stall row for
     * every type. The market row can reappear later when an area result arrives for customer value
     * 4 or 8.
     */
    private void initProductView() {
        //是否有冷库
        line_next_lengku.setVisibility(View.GONE);
        //选择市场
        mLlChooseMarket.setVisibility(View.GONE);
        line_next_market.setVisibility(View.GONE);
        //摊位名称-档口数量
        mLlGear.setVisibility(View.GONE);
    }

    /**
     * Type codes 11, 12 and 19 drop the job row and its separator. Code 16 also drops the
     * cold-storage row and the area separator. Any other code, including null, leaves the layout
     * unchanged.
     */
    private void initViewByCustomerType(String customerType) {
        if ("11".equals(customerType) || "12".equals(customerType) || "19".equals(customerType)) {
            //去掉职务
            mLlJob.setVisibility(View.GONE);
            line_next_principal.setVisibility(View.GONE);
        }
        if ("16".equals(customerType)) {
            //去掉职务
            mLlJob.setVisibility(View.GONE);
            line_next_principal.setVisibility(View.GONE);
            mLlLengKu.setVisibility(View.GONE);
            line_next_area.setVisibility(View.GONE);
        }
    }

    /**
     * All rows share the single listener below, which tells them apart by view id.
     */
    private void initEvent() {
        mLlNativePlace.setOnClickListener(click);
        mLlArea.setOnClickListener(click);
        mLlLengKu.setOnClickListener(click);
        mLlCustomerStatus.setOnClickListener(click);
        mLlRegister.setOnClickListener(click);
        mLlCertificationCooperation.setOnClickListener(click);
        mLlChooseMarket.setOnClickListener(click);
        mTvSaveCustomerInfo.setOnClickListener(click);
    }

    View.OnClickListener click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_native_place:
                    Intent inNativePlace = new Intent(ct, ChooseAreaActivity.class);
                    inNativePlace.putExtra("args_title", "籍贯选择");
                    // The same picker gets status code 1 here and 2 from the area row. Its results
                    // come back under different request codes, so onActivityResult can tell native
                    // place from area.
                    inNativePlace.putExtra("area_status_code", 1);
                    IntentTool.startActivityForResult((Activity) ct, inNativePlace, AddProductCustomerActivity.NATIVE_PLACE_CODE);
                    break;
                case R.id.ll_area:
                    Intent inArea = new Intent(ct, ChooseAreaActivity.class);
                    inArea.putExtra("args_title", "所在区域选择");
                    inArea.putExtra("area_status_code", 2);
                    IntentTool.startActivityForResult((Activity) ct, inArea, AddProductCustomerActivity.AREA_CODE);
                    break;
                case R.id.ll_lengKu:
                    // The integer selects the field updateIsNo writes: 1 for cold storage, 2 for
                    // registration and 3 for certification.
                    updateIsNo("选择是否有冷库", 1);
                    break;
                case R.id.ll_choose_market:
                    Intent chooseMarket = new Intent(ct, ChooseCustomerMarketActivity.class);
                    // Passes the province currently chosen, which is empty until an area result
                    // has arrived.
                    chooseMarket.putExtra("market_province", AreaOne);
                    IntentTool.startActivityForResult((Activity) ct, chooseMarket, AddProductCustomerActivity.MAREKT_CODE);
                    break;
                case R.id.ll_customerStatus:
                    updateCustomerStatus();
                    break;
                case R.id.ll_register:
                    updateIsNo("选择是否注册示例平台", 2);
                    break;
                case R.id.ll_certificationCooperation:
                    updateIsNo("选择是否与示例平台合作", 3);
                    break;
                case R.id.tv_save_customer_info:
                    saveCustomerInfo();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each sheet item sets both the visible label and the customerStatus code, from 1 for VIP up
     * to 5. The code changes only inside these item listeners.
     */
    private void updateCustomerStatus() {
        new ActionSheetDialog(ct)
                .builder()
                .setTitle("客户状态选项")
                .addSheetItem("VIP",
                        null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mTvCustomerStatusInfo.setText("VIP");
                                customerStatus = "1";
                            }
                        })
                .addSheetItem("普通客户",
                        null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mTvCustomerStatusInfo.setText("普通客户");
                                customerStatus = "2";
                            }
                        })
                .addSheetItem("潜在客户",
                        null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mTvCustomerStatusInfo.setText("潜在客户");
                                customerStatus = "3";
                            }
                        })
                .addSheetItem("无意向客户",
                        null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mTvCustomerStatusInfo.setText("无意向客户");
                                customerStatus = "4";
                            }
                        })
                .addSheetItem("流失客户",
                        null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mTvCustomerStatusInfo.setText("流失客户");
                                customerStatus = "5";
                            }
                        }).show();
    }

    /**
     * sta is final so the anonymous listeners can read it. A value outside 1 to 3 makes both items
     * do nothing.
     */
    private void updateIsNo(String title, final int sta) {
        new ActionSheetDialog(ct).builder()
                .setTitle(title)
                .addSheetItem("是", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                if (sta == 1) {
                                    mTvLkInfo.setText("是");
                                    isRefrigera = "1";
                                } else if (sta == 2) {
                                    mTvRegisterInfo.setText("是");
                                    isRegister = "1";
                                } else if (sta == 3) {
                                    // A yes for certification reveals the agreement-number row and
                                    // its separator, because checkByIsAuth then requires that
                                    // number.
                                    mTvCertificationCooperationInfo.setText("是");
                                    isAuth = "1";
                                    mLlArgementNuber.setVisibility(View.VISIBLE);
                                    line_next_certificationCooperation.setVisibility(View.VISIBLE);
                                }
                            }
                        })
                .addSheetItem("否", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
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
                                    // A no hides the row and clears its text, so a number typed
                                    // earlier is not sent along with isAuth 0.
                                    mLlArgementNuber.setVisibility(View.GONE);
                                    line_next_certificationCooperation.setVisibility(View.GONE);
                                    mEtProtocolno.setText("");
                                }
                            }
                        }).show();

    }

    /**
     * Only RESULT_OK results are handled, so a cancelled picker leaves every field as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case AddProductCustomerActivity.NATIVE_PLACE_CODE:
                    NativePlaceOne = data.getStringExtra("areaOne");
                    NativePlaceTwo = data.getStringExtra("areaTwo");
                    // The label is shortened: province to 3 characters and city to 4. For example,
                    // a 5-character province shows its first 3 characters, a dash, then a
                    // 2-character city in full.
                    mTvNativePlace.setText((NativePlaceOne.length() > 3 ? NativePlaceOne.substring(0, 3) : NativePlaceOne) + "-" + (NativePlaceTwo.length() > 4 ? NativePlaceTwo.substring(0, 4) : NativePlaceTwo));
                    break;
                case AddProductCustomerActivity.AREA_CODE:
                    AreaOne = data.getStringExtra("areaOne");
                    AreaTwo = data.getStringExtra("areaTwo");
                    AreaThree = data.getStringExtra("areaThree");
                    // The same truncation applies to three parts: the first to 3 characters, the
                    // second and third to 4 each.
                    mTvArea.setText((AreaOne.length() > 3 ? AreaOne.substring(0, 3) : AreaOne) + "-" + (AreaTwo.length() > 4 ? AreaTwo.substring(0, 4) : AreaTwo) + "-" + (AreaThree.length() > 4 ? AreaThree.substring(0, 4) : AreaThree));
                    // The market row is shown only for customer value 4 or 8 with a non-empty
                    // province, and nothing here hides it again.
                    if (!"".equals(AreaOne) && ("4".equals(customerValue) || "8".equals(customerValue))) {
                        //选择市场
                        mLlChooseMarket.setVisibility(View.VISIBLE);
                    }
                    checkAreaCount(AreaThree);//区域统计
                    // A different province clears the chosen market's label and marketId.
                    if (!checkAreaInfo(AreaOne)) {
                        mTvMarketInfo.setText("");
                        marketId = 0;
                    }
                    // area is updated only after the comparison, so checkAreaInfo always sees the
                    // previous result's province. For example, picking province A, then A again,
                    // keeps the market, and a later B clears it.
                    area = AreaOne;
                    break;
                case AddProductCustomerActivity.MAREKT_CODE:
                    // A null entity leaves the earlier market choice untouched.
                    MarketsEntity marketsEntity = (MarketsEntity) data.getSerializableExtra("chooseMarkets");
                    if (marketsEntity != null) {
                        marketId = marketsEntity.getMarketId();
                        mTvMarketInfo.setText(marketsEntity.getMarketName());
                        checkMarketChooseCount(marketsEntity.getMarketName());//市场统计
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //判断两次选择的区域是否是一样
    private String area = "";

    /**
     * Returns true when the province saved from the previous area result equals the current
     * AreaOne.
     */
    private boolean checkAreaInfo(String key) {
        return area.equals(AreaOne);
    }

    /**
     * Counts picks per key, starting at 1, and warns once the count exceeds 2. For example, the
     * third pick of the same district shows a long toast with the number 3.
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

    /**
     * Applies the same counting rule as checkAreaCount, keyed by market name in its own map.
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

    //保存客户信息
    private void saveCustomerInfo() {
        //负责人
        String name = mEtFuZeRen.getText().toString().trim();
        //头像
        String protrait = "";
        //职务
        String position = mEdJobInfo.getText().toString().trim();
        //手机
        String cellPhone = mEtPhone.getText().toString().trim();
        // Every field is trimmed, so input made only of spaces counts as empty in the checks. The
        // portrait is always sent as an empty string.
        String telePhone = mEtTellphone.getText().toString().trim();//固定电话
        String otherPhone = mEtOtherphone.getText().toString().trim();//其他电话
        //爱好
        String hobby = mEtHobby.getText().toString().trim();
        //摊位名称
        String stallName = mEtStallname.getText().toString().trim();
        //协议编号
        String protocolNo = mEtProtocolno.getText().toString().trim();
        //描述
        String description = mEtRemark.getText().toString().trim();
        //所在地区
        String areas = mTvArea.getText().toString().trim();
        // The logged-in user's id, taken from the shared configuration, goes with the request.
        UserEntity user = CxbConfiguration.getInstance().getUser();
        // All three checks run before they are combined, so several toasts can appear in one
        // attempt, such as a missing agreement number together with a missing name.
        boolean checkThree = checkByIsAuth(isAuth);
        boolean checkTwo = checkParameterByType(customerType);
        boolean checkOne = checkCommonParameter(name, cellPhone, areas, isRegister, isAuth, customerStatus);
        if (checkOne && checkTwo && checkThree) {
            // Choices never made are sent as empty strings, and marketId is sent as 0.
            DataManager.getInstance().reqAddCustomer(roles, name, protrait, position, cellPhone, telePhone, otherPhone, NativePlaceOne,
                    NativePlaceTwo, hobby, customerType, AreaOne, AreaTwo, AreaThree, isRefrigera, stallName, customerStatus,
                    isRegister, isAuth, protocolNo, marketId, description, user.getDesUserId(), new ICallbackListener() {
                        @Override
                        public void onSuccess(IEntity entity) {
                            // Success closes the screen without the exit prompt. On error the
                            // screen stays open with its input, so the user can correct it and
                            // save again.
                            showToast("添加客户成功");
                            finish();
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            showToast(errorMsg);
                        }
                    });
        }
    }

    //基本的判断条件
    private boolean checkCommonParameter(String name, String cellPhone, String area, String isregister, String isAuth, String customerStatus) {
        // Reports only the first rule that fails, checked in order: name, cell phone, phone
        // format, area, status, registration, certification. The area rule reads the displayed
        // area label, which stays empty until an area result arrives.
        boolean isPass = false;
        if (TextUtils.isEmpty(name)) {
            showToast("请输入负责人");
        } else if (TextUtils.isEmpty(cellPhone)) {
            showToast("请输入联系电话");
        } else if (!checkCellPhoneNumber(cellPhone)) {
            showToast("手机号码格式不对");
        } else if (TextUtils.isEmpty(area)) {
            showToast("请选择所属区域");
        } else if (TextUtils.isEmpty(customerStatus)) {
            showToast("请选择客户状态");
        } else if (TextUtils.isEmpty(isregister)) {
            showToast("请选择是否注册");
        } else if (TextUtils.isEmpty(isAuth)) {
            showToast("请选择是否认证合作");
        } else {
            isPass = true;
        }
        return isPass;
    }
    //根据不同的客户类型判断输入的有效性

    private boolean checkParameterByType(String type) {
        boolean isPass = true;
        // Types 9, 10, 11, 12 and 19 must have a cold-storage answer, while every other type
        // passes with it empty.
        if ("9".equals(type) || "10".equals(type) || "11".equals(type) || "12".equals(type) || "19".equals(type)) {
            if (TextUtils.isEmpty(isRefrigera)) {
                showToast("请选择是否冷库");
                isPass = false;
            }
        }
        return isPass;
    }

    //根据是否认证
    private boolean checkByIsAuth(String isAuth) {
        boolean isPass = true;
        // The agreement number is required only when certification is 1, and it is read again from
        // the field.
        if ("1".equals(isAuth)) {
            if (TextUtils.isEmpty(mEtProtocolno.getText().toString().trim())) {
                isPass = false;
                showToast("请选输入协议编号");
            }
        }
        return isPass;
    }

    /**
     * 检测手机格式
     */
    private boolean checkCellPhoneNumber(String phoneNumber) {
        // matches must cover the whole string, so only 11 digits pass: a first digit 1, a second
        // digit from 3 to 9, then nine digits. For example, 13800000000 passes, while 12800000000
        // or a 10-digit number fails.
        String telRegex = "[1][3-9]\\d{9}";//"[1]"代表第1位为数字1，"[3-9]"代表第二位可以为3～9中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        return phoneNumber.matches(telRegex);
    }

}
