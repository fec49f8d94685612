/*
 * Collects the details of a new customer of one type on a form, validates them and sends them
 * through DataManager.reqAddCustomer. The launching Intent supplies the roles and the type, and
 * the type decides which rows are hidden and which checks apply. Tapping a row either opens an
 * action sheet that stores a code string, or starts a chooser activity whose result comes back
 * through onActivityResult into the area, native-place and market fields. saveCustomerInfo reads
 * these fields, the code strings and marketId, runs three validators, and posts the request only
 * when all of them pass; success closes the screen.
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

public class AddOtherCustomerActivity extends BaseToolbarAct {
    /**
     * The three request codes are distinct, so onActivityResult can tell which chooser a returned
     * result belongs to.
     */
    public static final int NATIVE_PLACE_CODE = 467;
    public static final int AREA_CODE = 477;
    public static final int MAREKT_CODE = 579;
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
    @Bind(R.id.line_next_register)
    View line_next_register;
    /**
     * An empty string in these code fields means nothing has been chosen yet; the validators test
     * them with TextUtils.isEmpty, so a blank customerStatus or isAuth blocks saving.
     */
    private String customerValue = "";
    private String customerStatus = "";
    private String isRegister = "";
    private String isAuth = "";
    /**
     * roles, customerType and customerTypeText stay null until obtainParam reads them from the
     * Intent.
     */
    private String roles;
    private String customerType;
    private String customerTypeText;
    private String isRefrigera = "";
    /**
     * Only mapTwo and mapThree are written in this class; they count how often each area name and
     * market name has been picked.
     */
    private Map<String, Integer> mapOne = new HashMap<>();
    private Map<String, Integer> mapTwo = new HashMap<>();
    private Map<String, Integer> mapThree = new HashMap<>();
    private Map<String, Integer> mapFour = new HashMap<>();
    private String NativePlaceOne = "";
    private String NativePlaceTwo = "";
    private String AreaOne = "";
    private String AreaTwo = "";
    private String AreaThree = "";
    private String area = "";
    /**
     * A marketId of 0 means no market is selected: it is 0 at start and is reset to 0 when the
     * top-level area changes.
     */
    int marketId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_other_customer;
    }

    @Override
    public void obtainParam(Intent intent) {
        roles = intent.getStringExtra("CUSTOMERROLES");
        customerType = intent.getStringExtra("CUSTOMERTYPE");
        customerTypeText = intent.getStringExtra("CUSTOMERTYPETEXT");
        // customerValue copies the type, and onActivityResult uses it to decide whether the market
        // row is shown.
        customerValue = customerType;
    }

    /**
     * The order matters: the title needs customerTypeText from obtainParam, the generic rows are
     * hidden before the type-specific rows, and the listeners are attached last.
     */
    @Override
    public void initView() {
        initTitle(customerTypeText);
        // The certification separator starts hidden; updateIsNo shows it only after a yes answer
        // for certification.
        line_next_certificationCooperation.setVisibility(View.GONE);
        initOtherView();
        initViewByCustomerType(customerType);
        initEvent();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * The left title button asks for confirmation first, and the screen finishes only from the
     * dialog's confirm click, so an accidental tap doesn't lose the entered data.
     */
    @Override
    public void initTitleListenr(int resId) {
        switch (resId) {
            case R.id.imb_title_left:
                DialogHelper.promptDialog(ct, "提示", "确定要退出这次编辑", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddOtherCustomerActivity.this.finish();
                    }
                });
                break;
        }
    }

    /**
     * Hides the market, mLlLengKu and gear rows together with their separators; the market row can
     * be shown again by an area result.
     */
    private void initOtherView() {
        line_next_area.setVisibility(View.GONE);
        mLlChooseMarket.setVisibility(View.GONE);
        line_next_market.setVisibility(View.GONE);
        mLlLengKu.setVisibility(View.GONE);
        line_next_lengku.setVisibility(View.GONE);
        mLlGear.setVisibility(View.GONE);
    }

    /**
     * Type "13" hides the register row and its separator, and type "15" hides the job row and its
     * separator; every other type keeps both rows.
     */
    private void initViewByCustomerType(String key) {
        if ("13".equals(key)) {
            mLlRegister.setVisibility(View.GONE);
            line_next_register.setVisibility(View.GONE);
        }

        if ("15".equals(key)) {
            mLlJob.setVisibility(View.GONE);
            line_next_principal.setVisibility(View.GONE);
        }
    }

    /**
     * All rows share the single listener click, which switches on the view id, so a new clickable
     * row needs both a line here and a case there.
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

    /**
     * Chooser rows start activities for a result and return at once; the picked values only arrive
     * later in onActivityResult under the request code passed here.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_native_place:
                    Intent inNativePlace = new Intent(ct, ChooseAreaActivity.class);
                    inNativePlace.putExtra("args_title", "籍贯选择");
                    // The same ChooseAreaActivity serves both rows; area_status_code 1 versus 2 in
                    // the extra is what distinguishes the native-place request from the area
                    // request.
                    inNativePlace.putExtra("area_status_code", 1);
                    // ct is cast to Activity here, so this only works while ct is this activity.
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
                    // The currently selected AreaOne is handed to the market chooser, so the
                    // chooser receives "" if no area has been picked yet.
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
     * 更新用户状态
     */

    private void updateCustomerStatus() {
        // Each option shows its label in mTvCustomerStatusInfo and stores a code, "1" for the
        // first option through "5" for the last; that code is what saveCustomerInfo sends as
        // customerStatus.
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
                }).show();
    }

    /**
     * sta selects the field that a yes or no answer updates: 1 sets isRefrigera, 2 sets isRegister
     * and 3 sets isAuth, with "1" for yes and "0" for no; any other sta leaves every field
     * unchanged.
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
                            // Answering yes for certification shows the agreement-number row, and
                            // checkByIsAuth then requires mEtProtocolno to be filled.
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
                            // saveCustomerInfo reads mEtProtocolno whatever isAuth is, so the text
                            // is cleared here to keep a number typed earlier from being sent after
                            // a no answer.
                            mEtProtocolno.setText("");
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled chooser, is ignored, so the
        // previous selections stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case NATIVE_PLACE_CODE:
                    NativePlaceOne = data.getStringExtra("areaOne");
                    NativePlaceTwo = data.getStringExtra("areaTwo");
                    // The label keeps at most 3 characters of the first part and 4 of the second;
                    // for example "ABCDE" and "VWXYZ" display as "ABC-VWXY", while the full
                    // strings are kept for the request.
                    mTvNativePlace.setText(((NativePlaceOne.length() > 3 ? NativePlaceOne.substring(0, 3) : NativePlaceOne) + "-" + (NativePlaceTwo.length() > 4 ? NativePlaceTwo.substring(0, 4) : NativePlaceTwo)));
                    break;
                case AREA_CODE:
                    AreaOne = data.getStringExtra("areaOne");
                    AreaTwo = data.getStringExtra("areaTwo");
                    AreaThree = data.getStringExtra("areaThree");
                    // The same truncation applies with limits of 3, 4 and 4 characters, joined by
                    // hyphens.
                    mTvArea.setText((AreaOne.length() > 3 ? AreaOne.substring(0, 3) : AreaOne) + "-" + (AreaTwo.length() > 4 ? AreaTwo.substring(0, 4) : AreaTwo) + "-" + (AreaThree.length() > 4 ? AreaThree.substring(0, 4) : AreaThree));

                    // The market row appears only for customer types "4" and "8", and only once a
                    // non-empty AreaOne has come back; nothing here hides it again.
                    if (!"".equals(AreaOne) && ("4".equals(customerValue) || "8".equals(customerValue))) {
                        mLlChooseMarket.setVisibility(View.VISIBLE);
                    }
                    checkAreaCount(AreaThree);
                    // area still holds the AreaOne from the previous pick, because it is updated
                    // only afterwards, so the comparison tells whether the top-level area changed;
                    // if it did, the market selection is cleared. On the first pick area is "", so
                    // a non-empty AreaOne clears the market fields, which are still empty anyway.
                    if(!checkAreaInfo(AreaOne)){
                        mTvMarketInfo.setText("");
                        marketId = 0;
                    }

                    // This must stay after the comparison above, or the comparison would always
                    // see equal values.
                    area = AreaOne;

                    break;
                case MAREKT_CODE:
                    // If the chooser returns no entity, the previous market id and label are kept.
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
     * Compares the stored area with the field AreaOne; the value passed as areaOne is not read.
     */
    private boolean checkAreaInfo(String areaOne) {
        return area.equals(AreaOne);
    }

    /**
     * Counts how many times each area name has been picked during this activity's lifetime; the
     * counts never reset here. For example, picking the same name three times gives counts of 1, 2
     * and 3, and the toast appears on the third pick and every pick after it.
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
     * Works the same way as checkAreaCount, but keyed by market name in mapThree.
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
     * 将所有客户的信息放在一起上传
     */
    private void saveCustomerInfo() {
        // Text inputs are trimmed, so a field holding only spaces counts as empty for the
        // validators.
        String name = mEtFuZeRen.getText().toString().trim();
        String protrait = "";
        String position = mEdJobInfo.getText().toString().trim();
        String cellPhone = mEtPhone.getText().toString().trim();
        String telePhone = mEtTellphone.getText().toString().trim();
        String otherPhone = mEtOtherphone.getText().toString().trim();
        String hobby = mEtHobby.getText().toString().trim();
        String stallName = mEtStallname.getText().toString().trim();
        String protocolNo = mEtProtocolno.getText().toString().trim();
        String description = mEtRemark.getText().toString().trim();
        // areas is the displayed area label, used only to check that an area was chosen; the
        // request itself sends AreaOne, AreaTwo and AreaThree.
        String areas = mTvArea.getText().toString().trim();

        // The current user is read before validation, and the user's getDesUserId value goes into
        // the request.
        final UserEntity user = CxbConfiguration.getInstance().getUser();

        // All three checks run before the && test and in this order, so a single tap can post more
        // than one toast, with checkCommonParameter's toast posted last.
        boolean checkThree = checkByIsAuth(isAuth);
        boolean checkTwo = checkParameterByType(customerType);
        boolean checkOne = checkCommonParameter(name, cellPhone, areas, isAuth, customerStatus);
        if (checkOne && checkTwo && checkThree) {
            // On success the screen shows a toast and finishes; on error it shows the returned
            // message and stays open with the entered data, so the user can correct it and retry.
            DataManager.getInstance().reqAddCustomer(roles, name, protrait, position, cellPhone, telePhone, otherPhone,
                    NativePlaceOne, NativePlaceTwo, hobby, customerType, AreaOne, AreaTwo, AreaThree,
                    isRefrigera, stallName, customerStatus, isRegister, isAuth, protocolNo, marketId,
                    description, user.getDesUserId(), new ICallbackListener() {
                        @Override
                        public void onSuccess(IEntity entity) {
                            showToast("添加客户成功");
                            AddOtherCustomerActivity.this.finish();
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            showToast(errorMsg);
                        }
                    });
        }
    }


    /**
     * Checks the conditions in a fixed order and reports only the first one that fails; for
     * example, an empty name returns false with its toast even when the phone number is also
     * empty.
     */
    private boolean checkCommonParameter(String name, String cellPhone, String area, String isAuth, String customerStatus) {
        boolean result = false;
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
        } else if (TextUtils.isEmpty(isAuth)) {
            showToast("请选择是否认证合作");
        } else {
            result = true;
        }
        return result;

    }

    /**
     * A register answer is required only for types "14" and "15"; type "13" hides the register row
     * and doesn't need it.
     */
    private boolean checkParameterByType(String customerType) {
        boolean result = true;
        if ("14".equals(customerType) || "15".equals(customerType)) {
            if (TextUtils.isEmpty(isRegister)) {
                showToast("请选择是否注册");
                result = false;
            }
        }
        return result;
    }

    /**
     * A protocol number is required only when isAuth is "1"; an empty or "0" isAuth passes here,
     * because checkCommonParameter handles the empty case.
     */
    private boolean checkByIsAuth(String isAuth) {
        boolean result = true;
        if ("1".equals(isAuth) && TextUtils.isEmpty(mEtProtocolno.getText().toString().trim())) {
            showToast("请选输入协议编号");
            result = false;
        }
        return result;
    }

    /**
     * Matches the whole string, exactly 11 digits. For example, "13812345678" and "17012345678"
     * pass, while "12012345678" and "1381234567" fail.
     */
    private boolean checkCellPhoneNumber(String number) {
        String telRegex = "[1][3-9]\\d{9}";// "[1]"代表第1位为数字1，"[3-9]"代表第二位可以为3～9中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。

        // The caller reaches this check only after the empty check and passes trimmed text, so
        // number is non-empty here and surrounding spaces don't cause a mismatch.
        return number.matches(telRegex);
    }
}
