/*
 * Screen for publishing a purchase opportunity. It takes an existing PurchaseBusinessEntity from
 * the launch intent, requests that entry's detail, and fills the form in updateView when the
 * answer arrives. The user then picks a product place through ChooseCityActivity (returned in
 * onActivityResult), picks a purchase time from an action sheet, edits the fields and taps
 * publish. commitNmtxPurchase checks the inputs in order, stopping at the first failure, and sends
 * a publish request. Both requests share getCallBack(), so responseSuccess tells them apart by
 * result type, and the isCommit flag blocks a second publish until a response or error arrives.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.activity.main.choose.ChooseCityActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;
import com.cydeno.cxbang.model.entity.PurchaseBusinessInfoEntity;
import com.cydeno.cxbang.model.result.PurchaseBusinessDetailResult;
import com.cydeno.cxbang.utils.DialogHelper;
import com.cydeno.cxbang.utils.LanuchUtils;
import com.cydeno.cxbang.utils.StringUtils;
import com.cydeno.cxbang.utils.ViewUtils;
import com.cydeno.cxbang.widget.dialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description   	发布采购商机
 */

public class PublishNmtxPurchaseActivity extends BaseToolbarAct {

    /**
     * Request code for the city chooser; onActivityResult matches on this same value to read the
     * chosen area.
     */
    private static final int PUBLISH_NMTX_AREA_CODE = 1;

    @Bind(R.id.tv_publish_nmtx_purchase_product_name)
    TextView mTvPublishNmtxPurchaseProductName;
    @Bind(R.id.edit_publish_nmtx_purchase_description)
    EditText mEditPublishNmtxPurchaseDescription;
    @Bind(R.id.tv_publish_nmtx_purchase_pro_place)
    TextView mTvPublishNmtxPurchaseProPlace;
    @Bind(R.id.lay_publish_nmtx_purchase_pro_place)
    LinearLayout mLayPublishNmtxPurchaseProPlace;
    @Bind(R.id.tv_publish_nmtx_purchase_purchase_time)
    TextView mTvPublishNmtxPurchasePurchaseTime;
    @Bind(R.id.lay_publish_nmtx_purchase_purchase_time)
    LinearLayout mLayPublishNmtxPurchasePurchaseTime;
    @Bind(R.id.tv_publish_nmtx_purchase_price_unit)
    TextView mTvPublishNmtxPurchasePriceUnit;
    @Bind(R.id.lay_publish_nmtx_purchase_price_unit)
    LinearLayout mLayPublishNmtxPurchasePriceUnit;
    @Bind(R.id.edit_publish_nmtx_purchase_min_price)
    EditText mEditPublishNmtxPurchaseMinPrice;
    @Bind(R.id.edit_publish_nmtx_purchase_max_price)
    EditText mEditPublishNmtxPurchaseMaxPrice;
    @Bind(R.id.edit_publish_nmtx_purchase_number)
    TextView mEditPublishNmtxPurchaseNumber;
    @Bind(R.id.edit_publish_nmtx_purchase_number_unit)
    TextView mEditPublishNmtxPurchaseNumberUnit;
    @Bind(R.id.tv_publish_nmtx_purchase_place)
    TextView mTvPublishNmtxPurchasePlace;
    @Bind(R.id.edit_publish_nmtx_purchase_address)
    EditText mEditPublishNmtxPurchaseAddress;
    @Bind(R.id.edit_publish_nmtx_purchase_contacts)
    EditText mEditPublishNmtxPurchaseContacts;
    @Bind(R.id.edit_publish_nmtx_purchase_contacts_photo)
    EditText mEditPublishNmtxPurchaseContactsPhoto;
    @Bind(R.id.btn_publish_nmtx_purchase)
    Button mBtnPublishNmtxPurchase;

    /**
     * Holds the loaded detail; commitNmtxPurchase reads the product model, type and unit ids from
     * it, so it must be set by updateView before publishing.
     */
    private PurchaseBusinessInfoEntity mPurchaseBusinessInfoEntity;

    private int curr_business = 1;
    private Bundle mBundle;
    private PurchaseBusinessEntity mPurchaseBusinessEntity = null;
    /**
     * Set only from the city chooser result, not from the loaded detail, so the user must pick a
     * product place before commitNmtxPurchase will submit.
     */
    private String productPlace = null;
    /**
     * The purchase-time labels offered in the action sheet, filled once in initView.
     */
    private List<String> times;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_publish_nmtx_purchase;
    }

    @Override
    public void obtainParam(Intent intent) {
        super.obtainParam(intent);
        mBundle = intent.getExtras();
        if (null != mBundle) {
            curr_business = mBundle.getInt("curr_business");
            mPurchaseBusinessEntity = (PurchaseBusinessEntity) mBundle
                    .getSerializable("business");
        }
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("发布采购");

        // Both price inputs get the same ViewUtils setup with the value 1000000.
        ViewUtils.setPricePoint(mEditPublishNmtxPurchaseMinPrice, 1000000);
        ViewUtils.setPricePoint(mEditPublishNmtxPurchaseMaxPrice, 1000000);

        // The answer arrives later in responseSuccess as a PurchaseBusinessDetailResult, which
        // then fills the form.
        DataManager.getInstance().reqPurchaseBusinessOpportunitiesDetail(
                mPurchaseBusinessEntity.getPurchaseBoId(), getCallBack());

        // Entries are added in the order they appear in the sheet: six day spans, twelve month
        // spans, then a whole-year option, nineteen in all.
        times = new ArrayList<>();
        times.add("3天内");
        times.add("7天内");
        times.add("10天内");
        times.add("15天内");
        times.add("20天内");
        times.add("25天内");
        times.add("1个月内");
        times.add("2个月内");
        times.add("3个月内");
        times.add("4个月内");
        times.add("5个月内");
        times.add("6个月内");
        times.add("7个月内");
        times.add("8个月内");
        times.add("9个月内");
        times.add("10个月内");
        times.add("11个月内");
        times.add("12个月内");
        times.add("全年采购");
    }


    @Override
    public void initTitleListenr(int id) {
        switch (id) {
            case R.id.imb_title_left:
                DialogHelper.promptDialog(ct, "提示", "信息尚未发布，确定离开吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void responseSuccess(IEntity entity) {
        super.responseSuccess(entity);
        if (entity instanceof PurchaseBusinessDetailResult) {
            PurchaseBusinessDetailResult result = (PurchaseBusinessDetailResult) entity;
            updateView(result.getResponse());
        }
        else {
            // The flag is cleared before finishing so the publish guard is released.
            isCommit = false;
            showToast("成功发布到农迈天下！");
            finish();
        }
    }

    @Override
    public void responseError(int statusCode, String errorMsg) {
        super.responseError(statusCode, errorMsg);
        isCommit = false;
    }

    /**
     * Copies the loaded detail into the form and keeps it for later submission.
     */
    public void updateView(PurchaseBusinessInfoEntity entity) {
        mPurchaseBusinessInfoEntity = entity;
        mTvPublishNmtxPurchaseProductName.setText(entity.getProductName());
        mEditPublishNmtxPurchaseDescription.setText(entity.getDescription());
        mTvPublishNmtxPurchasePurchaseTime.setText(entity.getPurchaseTime());
        // The unit labels are wrapped in full-width parentheses for display only; the ids sent on
        // publish come from the stored entity.
        mTvPublishNmtxPurchasePriceUnit.setText("（" + entity.getPriceUnit() + "）");
        // The price is stored as a range such as "12.5-20", which splits into "12.5" for the
        // minimum field and "20" for the maximum field.
        String[] price = entity.getPrice().split("-");
        mEditPublishNmtxPurchaseMinPrice.setText(price[0]);
        mEditPublishNmtxPurchaseMaxPrice.setText(price[1]);
        mEditPublishNmtxPurchaseNumber.setText("" + entity.getPurchaseNumber());
        mEditPublishNmtxPurchaseNumberUnit.setText("（" + entity.getPurchaseNumberUnit() + "）");
        mTvPublishNmtxPurchasePlace.setText(entity.getPurchasePlace());
        mEditPublishNmtxPurchaseAddress.setText(entity.getUserAddress());
        mEditPublishNmtxPurchaseContacts.setText(entity.getUserName());
        mEditPublishNmtxPurchaseContactsPhoto.setText(entity.getUserPhone());
    }

    @OnClick({R.id.lay_publish_nmtx_purchase_pro_place,
            R.id.lay_publish_nmtx_purchase_purchase_time,
            R.id.lay_publish_nmtx_purchase_price_unit,
            R.id.btn_publish_nmtx_purchase})
    public void onClick(View view) {
        // Dispatches the clicks forwarded by the binder by view id.
        switch (view.getId()) {
            case R.id.lay_publish_nmtx_purchase_pro_place:
                // The chooser's result comes back to onActivityResult under
                // PUBLISH_NMTX_AREA_CODE.
                LanuchUtils.toAct(this, ChooseCityActivity.class, PUBLISH_NMTX_AREA_CODE, false);
                break;
            case R.id.lay_publish_nmtx_purchase_purchase_time:
                dialogTime(times, mTvPublishNmtxPurchasePurchaseTime);
                break;
            case R.id.btn_publish_nmtx_purchase:
                commitNmtxPurchase();
                break;
        }
    }

    /**
     * Builds an action sheet with one item per string in list; picking an item writes that string
     * into textView.
     */
    public void dialogTime(List<String> list, TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
        for (String str : list) {
            dialog = dialog.addSheetItem(str, null,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Each listener captures its own str from the loop, so the item the
                            // user taps sets exactly its own label.
                            textView.setText(str);
                        }
                    });
        }
        dialog.show();
    }

    /**
     * Publish guard: set just before the request is sent and cleared in responseSuccess or
     * responseError.
     */
    public boolean isCommit = false;
    /**
     * 提交发布信息
     */
    public void commitNmtxPurchase() {
        // These ids come from the loaded detail rather than the form, so the entity must be loaded
        // before the button is tapped.
        int ProductModelsId = mPurchaseBusinessInfoEntity.getProductModelsId();
        int ProductTypesId = mPurchaseBusinessInfoEntity.getProductTypesId();
        String ProductName = mTvPublishNmtxPurchaseProductName.getText().toString();
        if (StringUtils.isEmpty(ProductName)) {
            showToast("产品不能为空！");
            return;
        }
        String Description = mEditPublishNmtxPurchaseDescription.getText().toString();
        if (StringUtils.isEmpty(Description)) {
            showToast("描述不能为空！");
            return;
        }

        String ProductPlace = productPlace;
        if (StringUtils.isEmpty(ProductPlace)) {
            showToast("请选择目标产地！");
            return;
        }
        String PurchaseTime = mTvPublishNmtxPurchasePurchaseTime.getText().toString();

        // A minimum of 0 is rejected with its own message; a minimum of 30 with a maximum of 20 is
        // rejected below, while equal values pass.
        double dMinPrice = StringUtils.textToDouble(this, mEditPublishNmtxPurchaseMinPrice, "最低单价不能为空！");
        if (dMinPrice <= 0) {
            showToast("最低单价必须大于0！");
            return;
        }
        double dMaxPrice = StringUtils.textToDouble(this, mEditPublishNmtxPurchaseMaxPrice, "最高单价不能为空！");
        // Unlike the minimum, a maximum of exactly 0 is not rejected here; only a negative result
        // from textToDouble stops the method.
        if (dMaxPrice < 0) {
            return;
        }
        if (dMinPrice > dMaxPrice) {
            showToast("最低单价不能高于最高单价！");
            return;
        }
        int PriceUnitId = mPurchaseBusinessInfoEntity.getPriceUnitId();
        // A negative result from textToDouble stops submission without a further message from this
        // method.
        double dPurchaseNumber = StringUtils.textToDouble(this, mEditPublishNmtxPurchaseNumber, "采购量不能为空！");
        if (dPurchaseNumber < 0) {
            return;
        }
        int PurchaseNumberUnitId = mPurchaseBusinessInfoEntity.getPurchaseNumberUnitId();
        String PurchasePlace = mTvPublishNmtxPurchasePlace.getText().toString();
        if (StringUtils.isEmpty(PurchasePlace)) {
            showToast("采购地不存在，无法提交！");
            return;
        }
        String UserAddress = mEditPublishNmtxPurchaseAddress.getText().toString();
        if (StringUtils.isEmpty(UserAddress)) {
            showToast("详细地址不能为空！");
            return;
        }
        String UserName = mEditPublishNmtxPurchaseContacts.getText().toString();
        if (StringUtils.isEmpty(UserName)) {
            showToast("联系人不能为空！");
            return;
        }
        String UserPhone = mEditPublishNmtxPurchaseContactsPhoto.getText().toString();
        if (StringUtils.isEmpty(UserPhone)) {
            showToast("电话不能为空！");
            return;
        } else if (!StringUtils.checkCellPhoneNumber(UserPhone)) {
            showToast("联系人电话不合法！");
            return;
        }
        String DesUserId = CxbConfiguration.getInstance().getUser().getDesUserId();

        // Validation runs on every tap, but the request is sent only while no earlier publish is
        // still waiting for its response.
        if (!isCommit) {
            isCommit = true;
            DataManager.getInstance().reqPublishPublicPurchase(ProductModelsId, ProductTypesId, ProductName,
                    Description, ProductPlace, PurchaseTime,
                    dMinPrice, dMaxPrice, PriceUnitId, dPurchaseNumber, PurchaseNumberUnitId,
                    PurchasePlace, UserAddress, UserName, UserPhone, DesUserId, getCallBack());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PUBLISH_NMTX_AREA_CODE:
                    // The chosen area is both remembered for submission and shown in the
                    // product-place row.
                    productPlace = data.getStringExtra("choose_area");
                    mTvPublishNmtxPurchaseProPlace.setText(productPlace);
                    break;
            }
        }
    }
}
