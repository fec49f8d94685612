/*
 * Screen that republishes an existing supply business entry. It gets the entry through the intent,
 * loads its details from the server and fills in the form with them. The user can then edit the
 * text, pick a price type, price units and a sales market, and submit. Every network reply arrives
 * in responseSuccess, which sends it on by result type: unit lists open a picker, the detail
 * result fills the form, and any other result counts as a successful publish and closes the
 * screen. The fields unitType, priceType, purchaseMarketId and isCommit connect the click
 * handlers, the replies and commitSupply.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.activity.main.choose.ChooseMarketActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.MarketsEntity;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;
import com.cydeno.cxbang.model.entity.SupplyBusinessInfoEntity;
import com.cydeno.cxbang.model.entity.SupplyImgurls;
import com.cydeno.cxbang.model.entity.UnitEnity;
import com.cydeno.cxbang.model.result.SupplyBusinessDetailResult;
import com.cydeno.cxbang.model.result.UnitResult;
import com.cydeno.cxbang.utils.DialogHelper;
import com.cydeno.cxbang.utils.LanuchUtils;
import com.cydeno.cxbang.utils.StringUtils;
import com.cydeno.cxbang.utils.ViewUtils;
import com.cydeno.cxbang.widget.dialog.ActionSheetDialog;

import java.util.List;

/**
 * Description:农麦天下---发布供应
 */

public class PublishNmtxSupplyActivity extends BaseToolbarAct {
    /**
     * Request code for the market chooser. onActivityResult matches on it to read the chosen
     * market.
     */
    private static final int NMTX_TO_MARKET = 1;
    @Bind(R.id.lay_publish_nmtx_supply_image)
    LinearLayout mLayPublishNmtxSupplyImage;
    @Bind(R.id.tv_publish_nmtx_supply_title_product_name)
    TextView mTvPublishNmtxSupplyTitleProductName;       //标题品名
    @Bind(R.id.tv_publish_nmtx_supply_product_name)
    TextView mTvPublishNmtxSupplyProductName;                //品名
    @Bind(R.id.edit_publish_nmtx_supply_description)
    EditText mEditPublishNmtxSupplyDescription;          //产品描述
    @Bind(R.id.edit_publish_nmtx_supply_number)
    TextView mEditPublishNmtxSupplyNumber;                                 //供应量
    @Bind(R.id.edit_publish_nmtx_supply_number_unit)
    TextView mEditPublishNmtxSupplyNumberUnit;                   //供应量单位
    @Bind(R.id.tv_publish_nmtx_supply_price_type)
    TextView mTvPublishNmtxSupplyPriceType;                //价格类型
    @Bind(R.id.lay_publish_nmtx_supply_price_type)
    LinearLayout mLayPublishNmtxSupplyPriceType;
    @Bind(R.id.tv_publish_nmtx_supply_to_market)
    TextView mTvPublishNmtxSupplyToMarket;                      //销售市场
    @Bind(R.id.lay_publish_nmtx_supply_to_market)
    LinearLayout mLayPublishNmtxSupplyToMarket;
    @Bind(R.id.tv_publish_nmtx_supply_price_unit)
    TextView mTvPublishNmtxSupplyPriceUnit;                     //购销价格单位
    @Bind(R.id.lay_publish_nmtx_supply_price_unit)
    LinearLayout mLayPublishNmtxSupplyPriceUnit;
    @Bind(R.id.edit_publish_nmtx_supply_price_min_price)
    EditText mEditPublishNmtxSupplyPriceMinPrice;          //购销最低价格
    @Bind(R.id.edit_publish_nmtx_supply_price_max_price)
    EditText mEditPublishNmtxSupplyPriceMaxPrice;          //购销最高价格
    @Bind(R.id.lay_publish_nmtx_supply_price)
    RelativeLayout mLayPublishNmtxSupplyPrice;
    @Bind(R.id.tv_publish_nmtx_supply_dpr_unit_id)
    TextView mTvPublishNmtxSupplyDprUnitId;               //代销价格单位
    @Bind(R.id.lay_publish_nmtx_supply_dpr_unit_id)
    LinearLayout mLayPublishNmtxSupplyDprUnitId;
    @Bind(R.id.edit_publish_nmtx_supply_dlowprice)
    EditText mEditPublishNmtxSupplyDlowprice;               //代销最低价格
    @Bind(R.id.edit_publish_nmtx_supply_dprice)
    EditText mEditPublishNmtxSupplyDprice;                  //代销最高价格
    @Bind(R.id.lay_publish_nmtx_supply_dpr)
    RelativeLayout mLayPublishNmtxSupplyDpr;
    @Bind(R.id.tv_publish_nmtx_supply_price_min_time)
    TextView mTvPublishNmtxSupplyPriceMinTime;//最早供应日期
    @Bind(R.id.tv_publish_nmtx_supply_price_max_time)
    TextView mTvPublishNmtxSupplyPriceMaxTime;//最晚供应日期
    @Bind(R.id.tv_publish_nmtx_supply_province)
    TextView mTvPublishNmtxSupplyProvince;                //供应地点
    @Bind(R.id.edit_publish_nmtx_supply_address)
    EditText mEditPublishNmtxSupplyAddress;                   //详细地址
    @Bind(R.id.edit_publish_nmtx_supply_contacts)
    EditText mEditPublishNmtxSupplyContacts;               //联系人
    @Bind(R.id.edit_publish_nmtx_supply_contacts_photo)
    EditText mEditPublishNmtxSupplyContactsPhoto;          //联系人电话
    @Bind(R.id.btn_publish_nmtx_supply)
    Button mBtnPublishNmtxSupply;                                     //发布按钮
    /**
     * The extras of the starting intent. They are kept after obtainParam has read curr_business
     * and the business entry from them.
     */
    private Bundle mBundle;

    //购销市场id
    private MarketsEntity marketsEntity = null;
    /**
     * -1 means no market has been chosen yet. commitSupply refuses to submit until
     * onActivityResult has stored a real market id here.
     */
    private int purchaseMarketId = -1;
    //购销价格类型
    private int priceType = 0;   //0：购销   1：代销   2：不限
    /**
     * Set just before the shared unit request is sent. responseSuccess and dialogUnit read it to
     * decide which label and which id field the picked unit goes to.
     */
    private int unitType = 0;      //0: 购销单位    1:代销单位
    //购销单位
    private int priceUnitId = 8;
    //代销单位
    private int dprUnitId = 8;
    //图片id
    private String  imgIds = "";
    //当前业务类型
    private int curr_business = 1;
    //采购业务实体对象
    private PurchaseBusinessEntity mPurchaseBusinessEntity = null;

    /**
     * Detail entry returned by the server. commitSupply reads ids and the supply area from it, so
     * the form can only be submitted after updateView has stored it.
     */
    private SupplyBusinessInfoEntity mSupplyBusinessInfoEntity = null;
    /**
     * Stays true from the moment a publish request is sent until responseError resets it, so
     * repeated taps send only one request.
     */
    public boolean isCommit = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_publish_nmtx_supply;
    }

    @Override
    public void obtainParam(Intent intent) {
        super.obtainParam(intent);
        mBundle = intent.getExtras();
        if (mBundle != null) {
            curr_business = mBundle.getInt("curr_business");
            mPurchaseBusinessEntity = (PurchaseBusinessEntity) mBundle.getSerializable("business");
        }
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("发布供应");

        ViewUtils.setPricePoint(mEditPublishNmtxSupplyPriceMinPrice, 1000000);
        ViewUtils.setPricePoint(mEditPublishNmtxSupplyPriceMaxPrice, 1000000);
        ViewUtils.setPricePoint(mEditPublishNmtxSupplyDlowprice, 1000000);
        ViewUtils.setPricePoint(mEditPublishNmtxSupplyDprice, 1000000);

        DataManager.getInstance().reqSupplyBusinessOpportunitiesDetail(mPurchaseBusinessEntity.getSupplyBoId(), getCallBack());
    }

    @Override
    public void initTitleListenr(int resId) {
        switch (resId) {
            case R.id.imb_title_left:
                DialogHelper.promptDialog(ct, "提示", "信息尚未发布，确定离开吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PublishNmtxSupplyActivity.this.finish();
                    }
                });
                break;
            default:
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
        if (entity instanceof UnitResult) {
            UnitResult result = (UnitResult) entity;
            if (unitType == 0) {
                dialogUnit(result.getResponse(), mTvPublishNmtxSupplyPriceUnit);
            } else {
                dialogUnit(result.getResponse(), mTvPublishNmtxSupplyDprUnitId);
            }
        } else if (entity instanceof SupplyBusinessDetailResult) {
            SupplyBusinessDetailResult result = (SupplyBusinessDetailResult) entity;
            updateView(result.getResponse());
        } else {
            showToast("发布到农麦天下成功！");
            finish();
        }
    }

    @Override
    public void responseError(int code, String errorMsg) {
        super.responseError(code, errorMsg);
        isCommit = false;
    }

    /**
     * Fills in the form from the server entry. A null entry changes nothing and leaves
     * mSupplyBusinessInfoEntity unset.
     */
    public void updateView(SupplyBusinessInfoEntity entity) {
        if (entity != null) {
            mSupplyBusinessInfoEntity = entity;
            List<SupplyImgurls> imgurls = mSupplyBusinessInfoEntity.getImgurls();
            int screenWidth = CxbConfiguration.getInstance().getDeviceInfo().getScreenwidth();
            mLayPublishNmtxSupplyImage.removeAllViews();
            if (imgurls != null && imgurls.size() > 0) {
                mLayPublishNmtxSupplyImage.setVisibility(View.VISIBLE);
                // Each thumbnail is a square one fifth of the screen width minus 10 px. A 1080 px
                // screen gives 206 × 206.
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(screenWidth / 5 - 10, screenWidth / 5 - 10);
                mParams.setMargins(10, 5, 10, 5);
                StringBuilder sb = new StringBuilder();
                for (SupplyImgurls supplyImgurls : imgurls) {
                    ImageView iv = new ImageView(this);
                    iv.setLayoutParams(mParams);
                    String imgId = supplyImgurls.getImgId();
                    String imageUrl = supplyImgurls.getImgUrl();

                    if (!StringUtils.isEmpty(imageUrl)) {
                        sb.append(imgId + ",");
                        if (imageUrl.contains("http")) {
                            Glide.with(this).load(imageUrl).into(iv);
                        } else {
                            Glide.with(this).load("http://" + imageUrl).into(iv);
                        }
                        mLayPublishNmtxSupplyImage.addView(iv);
                    }
                }
                String imgs = sb.toString();
                // Removes the trailing comma. For ids "12" and "15" the builder holds "12,15,",
                // which becomes "12,15". If no image had a URL, imgIds is "".
                imgIds = imgs.length() > 0 ? imgs.substring(0, imgs.length() - 1) : "";
            } else {
                mLayPublishNmtxSupplyImage.setVisibility(View.GONE);
            }
            mTvPublishNmtxSupplyTitleProductName.setText("供应" + entity.getProductName());
            mTvPublishNmtxSupplyProductName.setText(entity.getProductName());
            mEditPublishNmtxSupplyDescription.setText(entity.getDescription());
            mEditPublishNmtxSupplyNumber.setText(""+entity.getSupplyNumber());
            mEditPublishNmtxSupplyNumberUnit.setText("（" + entity.getSupplyNumberUnit() + "）");

            // Both the purchase unit and the consignment unit start from the entry's price unit
            // id. Either can be changed later through dialogUnit.
            priceUnitId = entity.getPriceUnitId();
            dprUnitId = entity.getPriceUnitId();

            // The price is expected as "min-max", for example "3.5-4.2", and both indexes are read
            // directly. The same two values fill the purchase and the consignment price inputs.
            String[] price = entity.getPrice().split("-");
            mTvPublishNmtxSupplyPriceUnit.setText("（" + entity.getPriceUnit() + "）");
            mEditPublishNmtxSupplyPriceMinPrice.setText(price[0]);
            mEditPublishNmtxSupplyPriceMaxPrice.setText(price[1]);
            mTvPublishNmtxSupplyDprUnitId.setText("（" + entity.getPriceUnit() + "）");
            mEditPublishNmtxSupplyDlowprice.setText(price[0]);
            mEditPublishNmtxSupplyDprice.setText(price[1]);

            // The supply time is split the same way on "至" into the earliest and the latest supply
            // date.
            String[] supplyTime = entity.getSupplyTime().split("至");
            mTvPublishNmtxSupplyPriceMinTime.setText(supplyTime[0]);
            mTvPublishNmtxSupplyPriceMaxTime.setText(supplyTime[1]);

            mTvPublishNmtxSupplyProvince.setText(entity.getSupplyArea());
            mEditPublishNmtxSupplyContacts.setText(entity.getUserName());
            mEditPublishNmtxSupplyContactsPhoto.setText(entity.getUserPhone());
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure, after showing a toast for
     * it. Only if every check passes is the publish request sent.
     */
    public void commitSupply() {
        int productModelsId = mSupplyBusinessInfoEntity.getProductModelsId();
        int productTypesId = mSupplyBusinessInfoEntity.getProductTypesId();
        String productName = mTvPublishNmtxSupplyProductName.getText().toString();
        String description = mEditPublishNmtxSupplyDescription.getText().toString();
        if (StringUtils.isEmpty(description)) {
            showToast("产品描述不能为空！");
            return;
        }
        double supplyNumber = Double.valueOf(mEditPublishNmtxSupplyNumber.getText().toString());
        int supplyUniId = mSupplyBusinessInfoEntity.getSupplyNumberUnitId();
        // The market comes only from onActivityResult, so this stays negative until the user has
        // picked one.
        if (purchaseMarketId < 0) {
            showToast("请选择销地市场！");
            return;
        }
        int toMarketId = purchaseMarketId;
        String strMinPrice = mEditPublishNmtxSupplyPriceMinPrice.getText().toString();
        double minPrice = -1D;
        double maxPrice = -1D;
        if (StringUtils.isEmpty(strMinPrice)) {
            showToast("最低购销价格不能为空！");
            return;
        } else {
            minPrice = Double.valueOf(strMinPrice);
            // The lowest price must be above zero. The highest price is only compared with it, so
            // equal values such as 5 and 5 pass.
            if (minPrice <= 0) {
                showToast("最低购销价格必须大于0！");
                return;
            }
        }
        String strMaxPrice = mEditPublishNmtxSupplyPriceMaxPrice.getText().toString();
        if (StringUtils.isEmpty(strMaxPrice)) {
            showToast("最高购销价格不能为空！");
            return;
        } else {
            maxPrice = Double.valueOf(strMaxPrice);
            if (minPrice > maxPrice) {
                showToast("最高购销价格不能小于最低购销价格！");
                return;
            }
        }
        double dprice = -1D;
        double dlowprice = -1D;

        // The consignment prices are checked by the same rules and are required whatever priceType
        // is set.
        String strDlowprice = mEditPublishNmtxSupplyDlowprice.getText().toString();
        if (StringUtils.isEmpty(strDlowprice)) {
            showToast("最低代销价格不能为空！");
            return;
        } else {
            dlowprice = Double.valueOf(strDlowprice);
            if (dlowprice <= 0) {
                showToast("最低代销价格必须大于0！");
                return;
            }
        }
        String strDprice = mEditPublishNmtxSupplyDprice.getText().toString();
        if (StringUtils.isEmpty(strDprice)) {
            showToast("最高代销价格不能为空！");
            return;
        } else {
            dprice = Double.valueOf(strDprice);
            if (dlowprice > dprice) {
                showToast("最高代销价格不能小于最代销销价格！");
                return;
            }
        }
        String marketBeginTime = mTvPublishNmtxSupplyPriceMinTime.getText().toString();
        String marketEndTime = mTvPublishNmtxSupplyPriceMaxTime.getText().toString();
        // Province, city and county come from the entry's supply area, split on "-", and not from
        // the visible province label. The area needs at least three parts.
        String[] area = mSupplyBusinessInfoEntity.getSupplyArea().split("-");
        String province = area[0];
        String municipality = area[1];
        String county = area[2];

        String address = mEditPublishNmtxSupplyAddress.getText().toString();
        if (StringUtils.isEmpty(address)) {
            showToast("详细地址不能为空！");
            return;
        }
        String contacts = mEditPublishNmtxSupplyContacts.getText().toString();
        if (StringUtils.isEmpty(contacts)) {
            showToast("联系人不能为空！");
            return;
        }
        String contactsPhone = mEditPublishNmtxSupplyContactsPhoto.getText().toString();
        if (StringUtils.isEmpty(contactsPhone)) {
            showToast("联系人电话不能为空！");
            return;
        }
        if (!StringUtils.checkCellPhoneNumber(contactsPhone)) {
            showToast("联系人电话不合法！");
            return;
        }
        String userId = CxbConfiguration.getInstance().getUser().getDesUserId();
        // The guard is set before the request goes out. It is only reset on error, because on
        // success responseSuccess finishes the activity.
        if (!isCommit) {
            isCommit = true;
            DataManager.getInstance().reqPublishPublicSupply(imgIds, productModelsId, productTypesId, productName, description,
                    supplyNumber, supplyUniId, priceType, toMarketId, minPrice, maxPrice, priceUnitId, dprice, dlowprice,
                    dprUnitId, marketBeginTime, marketEndTime, province, municipality, county, address, contacts,
                    contactsPhone, userId, getCallBack());
        }
    }

    /**
     * Builds a sheet with one item per string. Each item shows its text in textView and sets
     * priceType to the item's position in the list.
     */
    public void dialogText(final List<String> list, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
        for (int i = 0; i < list.size(); i++) {
            // The index is copied into a final local so that the anonymous listener can capture
            // the value of this iteration.
            final int size = i;
            dialog.addSheetItem(list.get(size), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(list.get(size));
                    priceType = size;
                }
            });
        }
        dialog.show();
    }

    /**
     * Builds a sheet with one item per unit. unitType is read when the item is clicked, not when
     * the sheet is built, and decides whether priceUnitId or dprUnitId gets the unit id.
     */
    public void dialogUnit(final List<UnitEnity> unitEnities, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
        for (final UnitEnity unitEnity : unitEnities) {
            dialog.addSheetItem(unitEnity.getUnitName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText("（" + unitEnity.getUnitName() + "）");
                    if (unitType == 0) {
                        priceUnitId = unitEnity.getUnitId();
                    } else {
                        dprUnitId = unitEnity.getUnitId();
                    }
                }
            });
        }
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns leave the market unchanged. The result must carry a
        // serialized MarketsEntity under "chooseMarkets".
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case NMTX_TO_MARKET:
                    marketsEntity = (MarketsEntity) data.getSerializableExtra("chooseMarkets");
                    purchaseMarketId = marketsEntity.getMarketId();
                    mTvPublishNmtxSupplyToMarket.setText(marketsEntity.getMarketName());
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.lay_publish_nmtx_supply_price_type, R.id.lay_publish_nmtx_supply_to_market, R.id.lay_publish_nmtx_supply_price_unit, R.id.lay_publish_nmtx_supply_dpr_unit_id, R.id.btn_publish_nmtx_supply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_publish_nmtx_supply_price_type:
                //选择购销价格类型
                new ActionSheetDialog(this).builder().addSheetItem("购销", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        priceType = 0;
                        mTvPublishNmtxSupplyPriceType.setText("购销");
                        mLayPublishNmtxSupplyPrice.setVisibility(View.VISIBLE);
                        mLayPublishNmtxSupplyDpr.setVisibility(View.GONE);
                    }
                }).addSheetItem("代销", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        priceType = 1;
                        mTvPublishNmtxSupplyPriceType.setText("代销");
                        mLayPublishNmtxSupplyPrice.setVisibility(View.GONE);
                        mLayPublishNmtxSupplyDpr.setVisibility(View.VISIBLE);

                    }
                }).addSheetItem("不限", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        priceType = 2;
                        mTvPublishNmtxSupplyPriceType.setText("不限");
                        mLayPublishNmtxSupplyPrice.setVisibility(View.VISIBLE);
                        mLayPublishNmtxSupplyDpr.setVisibility(View.VISIBLE);

                    }
                }).show();
                break;
            case R.id.lay_publish_nmtx_supply_to_market:
                //选择销地市场
                LanuchUtils.toAct(this, ChooseMarketActivity.class, NMTX_TO_MARKET, false);
                break;
            case R.id.lay_publish_nmtx_supply_price_unit:
                //选择购销价格单位
                unitType = 0;
                DataManager.getInstance().reqUnits(1, getCallBack());
                break;
            case R.id.lay_publish_nmtx_supply_dpr_unit_id:
                //选择代销价格单位
                unitType = 1;
                DataManager.getInstance().reqUnits(1, getCallBack());
                break;
            case R.id.btn_publish_nmtx_supply:
                commitSupply();
                break;
            default:
                break;
        }
    }
}
