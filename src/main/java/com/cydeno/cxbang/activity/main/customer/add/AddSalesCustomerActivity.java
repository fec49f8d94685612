/*
 * Collects a new customer's details from a sales user and submits them through
 * DataManager.reqAddCustomer. The launching intent supplies the role, the customer type and the
 * title, and the type decides which rows are hidden at start and which extra fields a save
 * requires. Tapping a row opens one of two things. A chooser activity handles native place, area
 * and market, and its reply arrives in onActivityResult. An action-sheet dialog handles the other
 * rows; it writes a code into a string field and a label into the row. Save validates those fields
 * together with the text inputs, and the screen closes only when the request reports success.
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
 * 销售添加客户时，填写客户基本信息的界面
 */
public class AddSalesCustomerActivity extends BaseToolbarAct {
    /**
     * Request codes for the three chooser activities. They only need to differ, so that
     * onActivityResult can tell which chooser replied.
     */
    public static final int NATIVE_PLACE_CODE = 467;
    public static final int AREA_CODE = 477;
    public static final int MAREKT_CODE = 579;

    /**
     * Filled from the launching intent in obtainParam. roles is passed unchanged to the
     * add-customer request, and customerType drives both the hidden rows and the type-specific
     * save checks.
     */
    private String roles;
    private String customerType;
    private String customerTypeText;


    /**
     * Selections returned by the choosers. They start empty and are sent as-is, so a customer
     * saved without a native place sends empty strings for both of its parts.
     */
    private String NativePlaceOne = "";
    private String NativePlaceTwo = "";
    private String AreaOne = "";
    private String AreaTwo = "";
    private String AreaThree = "";
    //客户分类
    private String customerValue = "";
    /**
     * These fields stay empty until a dialog sets them, and checkCommonParameter treats empty as
     * not chosen. customerStatus holds "1" to "5" from updateCustomerStatus. The others hold "1"
     * for yes and "0" for no from updateIsNo.
     */
    private String customerStatus = "";//客户状态
    private String isRegister = "";//是否注册农迈天下
    private String isAuth = "";//是否认证合作
    private String isRefrigera = "";//是否有冷库

    /**
     * Separator views between rows. They are hidden together with the rows they follow, so no
     * stray divider is left.
     */
    @Bind(R.id.line_next_market)
    View line_next_market;
    @Bind(R.id.line_next_lengku)
    View line_next_lengku;
    @Bind(R.id.line_next_principal)
    View line_next_principal;
    @Bind(R.id.line_next_area)
    View line_next_area;
    @Bind(R.id.line_next_certificationCooperation)
    View line_next_certificationCooperation;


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
    @Bind(R.id.et_hobby)
    EditText mEtHobby;
    @Bind(R.id.tv_NativePlace)
    TextView mTvNativePlace;
    @Bind(R.id.ll_native_place)
    LinearLayout mLlNativePlace;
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
     * mapTwo counts picks per district name and mapThree counts picks per market name. Both live
     * as long as the activity, so counts add up across every pick made on this screen.
     */
    private Map<String, Integer> mapOne = new HashMap<>();
    private Map<String, Integer> mapTwo = new HashMap<>();
    private Map<String, Integer> mapThree = new HashMap<>();
    private Map<String, Integer> mapFour = new HashMap<>();

    /**
     * Province from the previous area pick; onActivityResult uses it to tell whether the province
     * changed.
     */
    private String area = "";
    /**
     * Chosen market id, where 0 means none. The checks for types "4" and "8" reject 0, and
     * onActivityResult resets it to 0 when the province changes.
     */
    int marketId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_sales_customer;
    }

    @Override
    public void obtainParam(Intent intent) {
        // initView reads customerTypeText and customerType, so these values must be set before it
        // runs.
        this.roles = intent.getStringExtra("CUSTOMERROLES");
        this.customerType = intent.getStringExtra("CUSTOMERTYPE");
        this.customerTypeText = intent.getStringExtra("CUSTOMERTYPETEXT");
        // customerValue keeps a copy of the type for the market-row check in onActivityResult.
        this.customerValue = this.customerType;
    }


    @Override
    public void initView() {
        initTitle(customerTypeText);
        // The separator under the cooperation row stays hidden until yes is chosen for cooperation
        // in updateIsNo.
        line_next_certificationCooperation.setVisibility(View.GONE);
        // Type-based hiding runs before the listeners are attached. Hidden rows still receive the
        // listener, but they cannot be tapped while gone.
        initViewByCustomerType(customerType);
        initEvent();
    }

    @Override
    public void initData() {
        super.initData();
    }
    @Override
    public void initTitleListenr(int imId) {
        // Only the left title button is handled. The listener passed to the prompt calls finish,
        // so nothing entered is saved when leaving this way.
        switch (imId) {
            case R.id.imb_title_left:
                //提示是否要退出编辑
                DialogHelper.promptDialog(ct, "提示", "确定要退出这次编辑", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
        }
    }
    /**
     * 根据客户的类型来进行UI的初始化
     */
    private void initViewByCustomerType(String customerType) {

        //隐藏掉所在市场和档口
        if ("6".equals(customerType) || "18".equals(customerType) || "5".equals(customerType) || "7".equals(customerType)) {
            // Types "6", "18", "5" and "7" hide market and stall, and checkParameterByType does
            // not ask these types for a market either.
            mLlChooseMarket.setVisibility(View.GONE);
            line_next_lengku.setVisibility(View.GONE);
            mLlGear.setVisibility(View.GONE);
            line_next_market.setVisibility(View.GONE);
        }

        //隐藏掉负责人职业、冷库及相应的分隔线
        if ("8".equals(customerType)) {
            // Type "8" keeps the market row but loses the job and cold-storage rows, and its save
            // check requires a market but not cold storage.
            mLlJob.setVisibility(View.GONE);
            line_next_principal.setVisibility(View.GONE);
            mLlLengKu.setVisibility(View.GONE);
            line_next_area.setVisibility(View.GONE);
        }

        //隐藏掉负责人职业、冷库、所在市场和档口
        if ("17".equals(customerType)) {
            // Type "17" hides all of these rows, and checkParameterByType has no branch for it, so
            // only the common checks apply.
            mLlJob.setVisibility(View.GONE);
            line_next_principal.setVisibility(View.GONE);
            line_next_area.setVisibility(View.GONE);
            mLlLengKu.setVisibility(View.GONE);
            line_next_lengku.setVisibility(View.GONE);
            mLlChooseMarket.setVisibility(View.GONE);
            mLlGear.setVisibility(View.GONE);
            line_next_market.setVisibility(View.GONE);
        }

    }

    /**
     * All rows share the single click listener below, which dispatches on view id.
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
                    // area_status_code is 1 here and 2 for the area row. onActivityResult reads
                    // two levels back for native place and three levels for area.
                    inNativePlace.putExtra("area_status_code", 1);
                    IntentTool.startActivityForResult((Activity) ct, inNativePlace, NATIVE_PLACE_CODE);
                    break;
                case R.id.ll_area:
                    Intent inArea = new Intent(ct, ChooseAreaActivity.class);
                    inArea.putExtra("args_title", "所在区域选择");
                    inArea.putExtra("area_status_code", 2);
                    IntentTool.startActivityForResult((Activity) ct, inArea, AREA_CODE);
                    break;
                case R.id.ll_lengKu:
                    updateIsNo("选择是否有冷库", 1);
                    break;
                case R.id.ll_choose_market:
                    Intent chooseMarket = new Intent(ct, ChooseCustomerMarketActivity.class);
                    // The market chooser receives the province currently picked for the area,
                    // which is empty if none has been picked yet.
                    chooseMarket.putExtra("market_province", AreaOne);
                    IntentTool.startActivityForResult((Activity) ct, chooseMarket, MAREKT_CODE);
                    break;
                case R.id.ll_customerStatus:
                    updateCustomerStatus();
                    break;
                case R.id.ll_register:
                    updateIsNo("选择是否注册农迈天下", 2);
                    break;
                case R.id.ll_certificationCooperation:
                    updateIsNo("选择是否与农迈天下合作", 3);
                    break;
                case R.id.tv_save_customer_info:
                    saveCustomerInfo();
                    break;
            }
        }
    };

    /**
     * Each item sets the label text and a status code from "1" to "5". Choosing again simply
     * overwrites both.
     */
    private void updateCustomerStatus() {
        new ActionSheetDialog(ct)
                .builder()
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

    /**
     * sta picks the target: 1 for cold storage, 2 for registration, 3 for certified cooperation.
     * With any other value, both items do nothing.
     */
    private void updateIsNo(String title, final int sta) {
        new ActionSheetDialog(ct)
                .builder()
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
                            // Yes on cooperation reveals the agreement-number row and its
                            // separator, and checkByIsAuth then requires that number.
                            mLlArgementNuber.setVisibility(View.VISIBLE);
                            line_next_certificationCooperation.setVisibility(View.VISIBLE);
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
                            line_next_certificationCooperation.setVisibility(View.GONE);
                            // Clearing the number matters because saveCustomerInfo always reads
                            // this field. Without it, a number typed before switching to no would
                            // still be sent.
                            mEtProtocolno.setText("");
                        }

                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled chooser leaves every field untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //所在区域
                case AREA_CODE:
                    // The chooser must return all three extras as non-null, because their lengths
                    // are read directly below.
                    AreaOne = data.getStringExtra("areaOne");
                    AreaTwo = data.getStringExtra("areaTwo");
                    AreaThree = data.getStringExtra("areaThree");
                    // Label parts are cut to at most 3, 4 and 4 characters. For example, a
                    // 5-character province, a 6-character city and a 2-character district display
                    // as 3, 4 and 2 characters joined by two hyphens.
                    mTvArea.setText((AreaOne.length() > 3 ? AreaOne.substring(0, 3) : AreaOne) + "-"
                            + (AreaTwo.length() > 4 ? AreaTwo.substring(0, 4) : AreaTwo) + "-"
                            + (AreaThree.length() > 4 ? AreaThree.substring(0, 4) : AreaThree));

                    // 已选择省份时显示市场选择
                    if (!"".equals(AreaOne) && ("4".equals(customerValue) || "8".equals(customerValue))) {
                        mLlChooseMarket.setVisibility(View.VISIBLE);
                    }

                    // The count is kept per district name only, regardless of which province it
                    // was picked under.
                    checkAreaCount(AreaThree);
                    // area still holds the previous province here, so a changed province clears
                    // the chosen market and its label; area is updated afterwards for the next
                    // pick. On the first pick area is empty, so any non-empty province resets
                    // marketId, which is still 0 at that point.
                    if (!checkAreaInfo(AreaOne)) {
                        mTvMarketInfo.setText("");
                        marketId = 0;
                    }
                    area = AreaOne;
                    break;
                //籍贯地址
                case NATIVE_PLACE_CODE:
                    // Native place uses only two levels, so only two extras are read.
                    NativePlaceOne = data.getStringExtra("areaOne");
                    NativePlaceTwo = data.getStringExtra("areaTwo");
                    mTvNativePlace.setText((NativePlaceOne.length() > 3 ? NativePlaceOne.substring(0, 3) : NativePlaceOne) + "-"
                            + (NativePlaceTwo.length() > 4 ? NativePlaceTwo.substring(0, 4) : NativePlaceTwo));
                    break;
                case MAREKT_CODE:
                    // A reply without the chooseMarkets extra leaves the previous market and its
                    // label in place.
                    MarketsEntity marketsEntity = (MarketsEntity) data.getSerializableExtra("chooseMarkets");
                    if (marketsEntity != null) {
                        marketId = marketsEntity.getMarketId();
                        mTvMarketInfo.setText(marketsEntity.getMarketName());
                        checkMarketChooseCount(marketsEntity.getMarketName());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 检查本次选择的省份是否与上次选择的相同
     *
     * @param areaOne
     */
    private boolean checkAreaInfo(String areaOne) {
        // Compares the stored previous province in area with the newly set AreaOne field.
        return area.equals(AreaOne);
    }

    /**
     * 统计同一个区域被选择的次数，达到3次时给出提示
     *
     * @param key
     */
    private void checkAreaCount(String key) {
        // A key starts at 1 the first time it is seen, and the toast fires from the third pick of
        // the same key onward. For example, three picks give counts 1, 2 and 3, and only 3 exceeds
        // 2.
        Integer integer = mapTwo.get(key);
        if (integer == null) {
            mapTwo.put(key, 1);
        } else {
            mapTwo.put(key, ++integer);
        }
        Integer newInteger = mapTwo.get(key);
        if (newInteger > 2) {
            Toast.makeText(ct, "你已经连续" + newInteger + "次选择“" + key + "”了", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 统计同一个市场被选择的次数，达到3次时给出提示
     *
     * @param key
     */
    private void checkMarketChooseCount(String key) {
        // Counts the same way as checkAreaCount but in a separate map keyed by market name, so a
        // district and a market with the same name never share a count.
        Integer integer = mapThree.get(key);
        if (integer == null) {
            mapThree.put(key, 1);
        } else {
            mapThree.put(key, ++integer);
        }
        Integer newInteger = mapThree.get(key);
        if (newInteger > 2) {
            Toast.makeText(ct, "你已经连续" + newInteger + "次选择“" + key + "”了", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 保存客户信息，首先进行本地判断，本地判断通过之后再提交到服务器
     * <p/>
     * 本地判断：名称，手机号，所在区域，客户状态，是否注册，是否合作
     */
    private void saveCustomerInfo() {
        //1、姓名／公司名称
        String name = mEtFuZeRen.getText().toString().trim();
        //2、建档
        String protrait = "";
        //3、负责人职位
        String position = mEdJobInfo.getText().toString().trim();
        //4、手机号
        String cellPhone = mEtPhone.getText().toString().trim();
        //5、座机
        String telePhone = mEtTellphone.getText().toString().trim();
        //6、备用电话
        String otherPhone = mEtOtherphone.getText().toString().trim();
        //7、个人爱好
        String hobby = mEtHobby.getText().toString().trim();
        //8、所在区域
        String areas = mTvArea.getText().toString().trim();
        //10、摊位名称
        String stallName = mEtStallname.getText().toString().trim();
        //11、农迈天下合作协议编号
        String protocolNo = mEtProtocolno.getText().toString().trim();
        //12、备注
        String description = mEtRemark.getText().toString().trim();

        // The user held by CxbConfiguration supplies the last id argument of the request.
        UserEntity user = CxbConfiguration.getInstance().getUser();

        // Both results are stored before the condition, so both checks always run and each can
        // show its own toast on a single tap. checkByIsAuth runs only when both pass.
        boolean checkTwo = checkParameterByType(customerType);
        boolean checkOne = checkCommonParameter(name, cellPhone, areas, isRegister, isAuth, customerStatus);
        if (checkOne && checkTwo && checkByIsAuth(isAuth)) {
            // On success the screen closes. On error it stays open and shows the returned message,
            // with the entered data kept.
            ICallbackListener callback = new ICallbackListener() {
                @Override
                public void onSuccess(IEntity entity) {
                    showToast("添加客户成功");
                    finish();
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    showToast(errorMessage);

                }
            };
            // The argument order must match reqAddCustomer's parameter list exactly: most
            // arguments are Strings, so a swapped pair would still compile.
            DataManager.getInstance().reqAddCustomer(roles, name, protrait, position, cellPhone, telePhone, otherPhone, NativePlaceOne, NativePlaceTwo, hobby, customerType, AreaOne, AreaTwo, AreaThree, isRefrigera, stallName, customerStatus, isRegister, isAuth, protocolNo, marketId, description, user.getDesUserId(), callback);
        }
    }


    /**
     * 公共参数：姓名、手机号、所在区域、客户状态、是否注册、是否合作
     */
    private boolean checkCommonParameter(String name, String cellPhone, String area, String isregister, String isAuth, String customerStatus) {
        // Checks run in the order of the screen and stop at the first failure, so this group shows
        // at most one toast.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入负责人");
            return false;
        }
        if (TextUtils.isEmpty(cellPhone)) {
            showToast("请输入联系电话");
            return false;
        }
        if (!checkCellPhoneNumber(cellPhone)) {
            showToast("手机号码格式不对");
            return false;
        }
        // area here is the label text. After any area pick it holds at least the two hyphens, so
        // it is non-empty even when the chooser returned empty parts.
        if (TextUtils.isEmpty(area)) {
            showToast("请选择所属区域");
            return false;
        }
        if (TextUtils.isEmpty(customerStatus)) {
            showToast("请选择客户状态");
            return false;
        }
        if (TextUtils.isEmpty(isregister)) {
            showToast("请选择是否注册");
            return false;
        }
        if (TextUtils.isEmpty(isAuth)) {
            showToast("请选择是否认证合作");
            return false;
        }
        return true;
    }

    // 根据客户类型检查是否有冷库和所在市场
    private boolean checkParameterByType(String type) {
        // Type "4" needs both a cold-storage answer and a market. The later branches test other
        // values, so at most one branch applies to any type.
        if ("4".equals(type)) {
            if (TextUtils.isEmpty(isRefrigera)) {
                showToast("请选择是否冷库");
                return false;
            }
            if (marketId == 0) {
                showToast("请选择市场");
                return false;
            }
        }
        if (("6".equals(type) || "18".equals(type) || "5".equals(type) || "7".equals(type))) {
            if (TextUtils.isEmpty(isRefrigera)) {
                showToast("请选择是否冷库");
                return false;
            }
        }

        if ("8".equals(type)) {
            if (marketId == 0) {
                showToast("请选择市场");
                return false;
            }
        }

        return true;
    }

    private boolean checkByIsAuth(String isAuth) {
        // Only a yes answer requires an agreement number. An empty answer passes here, because
        // checkCommonParameter already rejects it.
        if ("1".equals(isAuth) && TextUtils.isEmpty(mEtProtocolno.getText().toString().trim())) {
            showToast("请选输入协议编号");
            return false;
        } else {
            return true;
        }
    }


    // 验证输入的手机号码是否合法："1"+"3～9中的一个"+"0--9任意数字9个"
    private boolean checkCellPhoneNumber(String number) {
        // matches() requires the whole string to fit, so exactly 11 digits. "13912345678" and
        // "14712345678" pass, while "1391234567" (10 digits) and "12712345678" fail.
        String telRegex = "[1][3-9]\\d{9}";
        return number.matches(telRegex);
    }

}
