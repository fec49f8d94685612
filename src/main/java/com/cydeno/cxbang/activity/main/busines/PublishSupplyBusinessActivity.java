/*
 * Runs the form for publishing a supply listing. The user picks a category, origin, units, supply
 * period, markets and feedback window, types prices, quantity, description and prompt, attaches up
 * to five images, and publishes. Picker screens report through onActivityResult, and unit lists
 * and the market list arrive through responseSuccess. Images travel a pick or capture, crop,
 * upload path that ends in handler appending to mImageList, which showImage draws into five fixed
 * slots. publistSupply validates what those paths left in the fields and sends one request, and
 * isCommit, cleared on success or error, blocks repeats.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.activity.main.choose.ChooseCategroyActivity;
import com.cydeno.cxbang.activity.main.choose.ChooseMarketAllActivity;
import com.cydeno.cxbang.activity.main.choose.ChooseOriginActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.GoodsModelsEntity;
import com.cydeno.cxbang.model.entity.MarketsEntity;
import com.cydeno.cxbang.model.entity.UnitEnity;
import com.cydeno.cxbang.model.result.MarketsListResult;
import com.cydeno.cxbang.model.result.UnitResult;
import com.cydeno.cxbang.utils.DialogHelper;
import com.cydeno.cxbang.utils.FileCache;
import com.cydeno.cxbang.utils.LanuchUtils;
import com.cydeno.cxbang.utils.QiNiuUploadImage;
import com.cydeno.cxbang.utils.StringUtils;
import com.cydeno.cxbang.utils.ViewUtils;
import com.cydeno.cxbang.widget.dialog.ActionSheetDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发布供应商机-界面
 */
public class PublishSupplyBusinessActivity extends BaseToolbarAct {

    //选择分类
    @Bind(R.id.tv_publish_supply_business_choose_category)
    TextView mTvPublishSupplyBusinessChooseCategory;
    @Bind(R.id.lay_publish_supply_business_choose_category)
    LinearLayout mLayPublishSupplyBusinessChooseCategory;
    //选择产地
    @Bind(R.id.tv_publish_supply_business_choose_origin)
    TextView mTvPublishSupplyBusinessChooseOrigin;
    /**
     * Holds the origin row, not a market row. The binder assigns it from
     * lay_publish_supply_business_choose_origin, and a click on it opens ChooseOriginActivity.
     */
    @Bind(R.id.lay_publish_supply_business_choose_origin)
    LinearLayout mLayPublishSupplyBusinessChooseMarket;
    //选择售价
    @Bind(R.id.tv_publish_supply_business_price_unit)
    TextView mTvPublishSupplyBusinessPriceUnit;
    @Bind(R.id.lay_publish_supply_business_price_unit)
    LinearLayout mLayPublishSupplyBusinessPriceUnit;
    /**
     * Read as text and parsed with Double.valueOf only in publistSupply; initView applies
     * ViewUtils.setPricePoint to it during setup.
     */
    @Bind(R.id.edit_publish_supply_business_price_min_price)
    EditText mEditPublishSupplyBusinessPriceMinPrice;
    @Bind(R.id.edit_publish_supply_business_price_max_price)
    EditText mEditPublishSupplyBusinessPriceMaxPrice;
    @Bind(R.id.tv_publish_supply_business_supply_number_unit)
    TextView mTvPublishSupplyBusinessSupplyNumberUnit;
    @Bind(R.id.lay_publish_supply_business_supply_number_unit)
    LinearLayout mLayPublishSupplyBusinessSupplyNumberUnit;
    @Bind(R.id.edit_publish_supply_business_supply_number)
    EditText mEditPublishSupplyBusinessSupplyNumber;

    //供应时间
    @Bind(R.id.tv_publish_supply_business_price_min_time)
    TextView mTvPublishSupplyBusinessPriceMinTime;
    /**
     * Like the start-time view above, this TextView is clickable itself and stays empty until a
     * time is picked. publistSupply refuses to send while it is empty.
     */
    @Bind(R.id.tv_publish_supply_business_price_max_time)
    TextView mTvPublishSupplyBusinessPriceMaxTime;

    //产品描述
    @Bind(R.id.edit_publish_supply_business_desc)
    EditText mEditPublishSupplyBusinessDesc;

    //发布范围
    @Bind(R.id.tv_publish_supply_business_supply_area)
    TextView mTvPublishSupplyBusinessSupplyArea;
    @Bind(R.id.lay_publish_supply_business_supply_area)
    LinearLayout mLayPublishSupplyBusinessSupplyArea;

    //反馈时间
    @Bind(R.id.tv_publish_supply_business_feedback_time)
    TextView mTvPublishSupplyBusinessFeedbackTime;
    @Bind(R.id.lay_publish_supply_business_feedback_time)
    LinearLayout mLayPublishSupplyBusinessFeedbackTime;

    //提示语言
    @Bind(R.id.edit_publish_supply_business_prompt)
    EditText mEditPublishSupplyBusinessPrompt;

    @Bind(R.id.btn_publish_supply_business)
    Button mBtnPublishSupplyBusiness;

    /**
     * 从相册选择
     */
    public final static int ACTIVITYRESULT_CHOSE_SYSIMG = 104;
    /**
     * 调用相机拍摄
     */
    public final static int ACTIVITYRESULT_CHOSE_TAKEIMG = 105;
    /**
     * 开始剪切
     */
    private static final int ACTIVITYRESULT_CUTIMG = 106;
    /**
     * These four request codes select the first branch chain in onActivityResult; CODE_MARKET
     * reaches an empty branch there.
     */
    public static final int CODE_CATEGORY = 1000;//选择品种
    public static final int CODE_MARKET = 1001;//选择单个市场
    public static final int CODE_MARKET_ALL = 1002;//选择市场
    public static final int CODE_AREA = 1003;//选择产地

    @Bind(R.id.imb_publish_supply_business_add_photo)
    ImageButton mImbPublishSupplyBusinessAddPhoto;
    //图片
    @Bind(R.id.image_publish_supply_business_add_1)
    ImageView mImagePublishSupplyBusinessAdd1;
    @Bind(R.id.image_publish_supply_business_add_1_delete)
    ImageButton mImagePublishSupplyBusinessAdd1Delete;
    @Bind(R.id.lay_publish_supply_business_add_1)
    LinearLayout mLayPublishSupplyBusinessAdd1;

    @Bind(R.id.image_publish_supply_business_add_2)
    ImageView mImagePublishSupplyBusinessAdd2;
    @Bind(R.id.image_publish_supply_business_add_2_delete)
    ImageButton mImagePublishSupplyBusinessAdd2Delete;
    @Bind(R.id.lay_publish_supply_business_add_2)
    LinearLayout mLayPublishSupplyBusinessAdd2;

    @Bind(R.id.image_publish_supply_business_add_3)
    ImageView mImagePublishSupplyBusinessAdd3;
    @Bind(R.id.image_publish_supply_business_add_3_delete)
    ImageButton mImagePublishSupplyBusinessAdd3Delete;
    @Bind(R.id.lay_publish_supply_business_add_3)
    LinearLayout mLayPublishSupplyBusinessAdd3;

    @Bind(R.id.image_publish_supply_business_add_4)
    ImageView mImagePublishSupplyBusinessAdd4;
    @Bind(R.id.image_publish_supply_business_add_4_delete)
    ImageButton mImagePublishSupplyBusinessAdd4Delete;
    @Bind(R.id.lay_publish_supply_business_add_4)
    LinearLayout mLayPublishSupplyBusinessAdd4;
    /**
     * Shown whenever at least one image exists; showImage switches it together with slot 1.
     */
    @Bind(R.id.lay_image_1)
    LinearLayout mLayImage1;

    @Bind(R.id.image_publish_supply_business_add_5)
    ImageView mImagePublishSupplyBusinessAdd5;
    @Bind(R.id.image_publish_supply_business_add_5_delete)
    ImageButton mImagePublishSupplyBusinessAdd5Delete;
    @Bind(R.id.lay_publish_supply_business_add_5)
    LinearLayout mLayPublishSupplyBusinessAdd5;
    /**
     * Shown only when a fifth image exists, together with slot 5.
     */
    @Bind(R.id.lay_image_2)
    LinearLayout mLayImage2;


    /**
     * The values equal the literals 1 and 2 that dialogUnit compares unit_code against. Changing a
     * constant without those literals would stop the chosen unit from being stored.
     */
    private static final int PRICE_UNIT = 1;
    private static final int NUMBER_UNIT = 2;
    /**
     * onClick sets this just before a units request, so the single UnitResult reply knows which
     * row to fill. The row tapped last decides.
     */
    private int currUnit = PRICE_UNIT;
    /**
     * Entries are kept in slot order, at most five, because the add button refuses a sixth.
     * Removing an entry shifts the later ones down by one.
     */
    private List<String> mImageList = new ArrayList<>();


    /**
     * Redraws all five slots from the list every time rather than changing one, so after any add
     * or delete the slots follow list indices. Example: with three entries, slots 1 to 3 load
     * entries 0 to 2 through Glide, while slots 4 and 5 and mLayImage2 are hidden.
     */
    public void showImage(List<String> mImageList) {
        int size = 0;
        // A null or empty list leaves size at 0, which hides every slot and both container rows.
        if (null != mImageList && mImageList.size() > 0) {
            size = mImageList.size();
        }
        if (size >= 1) {
            mLayImage1.setVisibility(View.VISIBLE);

            mLayPublishSupplyBusinessAdd1.setVisibility(View.VISIBLE);
            Glide.with(this).load(mImageList.get(0)).into(mImagePublishSupplyBusinessAdd1);
        } else {
            mLayImage1.setVisibility(View.GONE);
            mLayPublishSupplyBusinessAdd1.setVisibility(View.GONE);
        }
        if (size >= 2) {
            mLayPublishSupplyBusinessAdd2.setVisibility(View.VISIBLE);
            Glide.with(this).load(mImageList.get(1)).into(mImagePublishSupplyBusinessAdd2);
        } else {
            mLayPublishSupplyBusinessAdd2.setVisibility(View.GONE);
        }
        if (size >= 3) {
            mLayPublishSupplyBusinessAdd3.setVisibility(View.VISIBLE);
            Glide.with(this).load(mImageList.get(2)).into(mImagePublishSupplyBusinessAdd3);
        } else {
            mLayPublishSupplyBusinessAdd3.setVisibility(View.GONE);
        }
        if (size >= 4) {
            mLayPublishSupplyBusinessAdd4.setVisibility(View.VISIBLE);
            Glide.with(this).load(mImageList.get(3)).into(mImagePublishSupplyBusinessAdd4);
        } else {
            mLayPublishSupplyBusinessAdd4.setVisibility(View.GONE);
        }
        // The fifth slot also switches mLayImage2, so that row appears only when there are five
        // images.
        if (size >= 5) {
            mLayImage2.setVisibility(View.VISIBLE);
            mLayPublishSupplyBusinessAdd5.setVisibility(View.VISIBLE);
            Glide.with(this).load(mImageList.get(4)).into(mImagePublishSupplyBusinessAdd5);
        } else {
            mLayImage2.setVisibility(View.GONE);
            mLayPublishSupplyBusinessAdd5.setVisibility(View.GONE);
        }
    }

    /**
     * Restores what onSaveInstanceState stored. A camera or crop result that arrives after the
     * activity was recreated can then still find fileUrl and the images added earlier.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (null != savedInstanceState) {
            // getParcelable works because Uri is Parcelable. This is the capture target set by the
            // camera item in dialogChoosePhoto.
            fileUrl = savedInstanceState.getParcelable("fileUrl");
            // An unchecked cast of the list that was written as Serializable; showImage then loads
            // the slots from it again.
            mImageList = (List<String>) savedInstanceState.getSerializable("mImageList");
            showImage(mImageList);
            rebaseCommit(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("fileUrl", fileUrl);
        outState.putSerializable("mImageList", (Serializable) mImageList);
        saveCommit(outState);
    }

    /**
     * saveCommit and rebaseCommit are empty methods called with the bundle during save and
     * restore; they store and read nothing here.
     */
    public void saveCommit(Bundle outState) {
    }

    public void rebaseCommit(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_publish_supply_business;
    }

    @Override
    public void obtainParam(Intent intent) {
        super.obtainParam(intent);
    }

    /**
     * Sets limits on the numeric fields, resets every selection to unset, builds the time choices
     * and starts loading markets. The markets reply fills marketsEntities in responseSuccess, and
     * until it arrives the publish-scope check fails.
     */
    @Override
    public void initView() {
        super.initView();
        initTitle("供应商机");
        ViewUtils.setPricePoint(mEditPublishSupplyBusinessPriceMinPrice, 1000000);
        ViewUtils.setPricePoint(mEditPublishSupplyBusinessPriceMaxPrice, 1000000);
        ViewUtils.setPricePoint(mEditPublishSupplyBusinessSupplyNumber, 100000000);

        mImageList.clear();
        goodsModelsEntity = null;
        productPlace = null;
        priceUint = null;
        numberUint = null;
        // A new empty list rather than null, so responseSuccess can clear and fill it and
        // publistSupply sees an empty scope until markets arrive.
        marketsEntities = new ArrayList<>();

        //时间
        times = new ArrayList<>();
        // Twenty-five choices: a whole-year entry, then an early and a late half for each of the
        // twelve months. The same list serves both supply-time pickers.
        times.add("全年");
        times.add("一月上旬");
        times.add("一月下旬");
        times.add("二月上旬");
        times.add("二月下旬");
        times.add("三月上旬");
        times.add("三月下旬");
        times.add("四月上旬");
        times.add("四月下旬");
        times.add("五月上旬");
        times.add("五月下旬");
        times.add("六月上旬");
        times.add("六月下旬");
        times.add("七月上旬");
        times.add("七月下旬");
        times.add("八月上旬");
        times.add("八月下旬");
        times.add("九月上旬");
        times.add("九月下旬");
        times.add("十月上旬");
        times.add("十月下旬");
        times.add("十一月上旬");
        times.add("十一月下旬");
        times.add("十二月上旬");
        times.add("十二月下旬");

        // The reply comes back as a MarketsListResult through getCallBack into responseSuccess.
        DataManager.getInstance().reqGetMarkets("", getCallBack());
    }

    /**
     * Only the left title button is handled. It asks for confirmation and finishes the activity
     * only when the dialog's confirm listener runs.
     */
    @Override
    public void initTitleListenr(int resId) {
        switch (resId) {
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

    /**
     * Every reply arrives here through getCallBack and is told apart by type. Units open a picker,
     * the market list rebuilds the scope, and any other entity is treated as the publish reply.
     */
    @Override
    public void responseSuccess(IEntity entity) {
        super.responseSuccess(entity);
        if (entity instanceof UnitResult) {
            UnitResult unitResult = (UnitResult) entity;
            // currUnit, set when the row was tapped, chooses both the TextView to label and the
            // code that dialogUnit uses to store the choice.
            if (currUnit == PRICE_UNIT) {
                dialogUnit(unitResult.getResponse(), mTvPublishSupplyBusinessPriceUnit, PRICE_UNIT);
            } else if (currUnit == NUMBER_UNIT) {
                dialogUnit(unitResult.getResponse(), mTvPublishSupplyBusinessSupplyNumberUnit, NUMBER_UNIT);
            }
        } else if (entity instanceof MarketsListResult) {
            MarketsListResult marketsListResult = (MarketsListResult) entity;
            marketsEntities.clear();
            // A made-up first entry with id 0 stands for all markets. publistSupply starts its
            // loop at index 1, so this id is never sent. onActivityResult reads this entry's
            // status to choose the all-markets label.
            MarketsEntity entity1 = new MarketsEntity();
            entity1.setMarketName("所有市场");
            entity1.setMarketId(0);
            marketsEntities.add(entity1);
            marketsEntities.addAll(marketsListResult.getResponse());

            //默认全选
            for (MarketsEntity e : marketsEntities) {
                // Every entry, including the made-up one, starts selected. Publishing without
                // opening the market picker therefore sends every market id.
                e.setStatus(true);
            }
        } else {
            // Clears isCommit before finishing; RESULT_OK tells the calling screen that a listing
            // was published.
            isCommit = false;
            showToast("成功发布供应商机！");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void responseError(int code, String errorMsg) {
        super.responseError(code, errorMsg);
        // Reopens submission, so the user can correct input and tap publish again after a failed
        // request.
        isCommit = false;
    }

    @OnClick({R.id.imb_publish_supply_business_add_photo, R.id.image_publish_supply_business_add_1_delete,
            R.id.image_publish_supply_business_add_2_delete, R.id.image_publish_supply_business_add_3_delete,
            R.id.image_publish_supply_business_add_4_delete, R.id.image_publish_supply_business_add_5_delete,
            R.id.lay_publish_supply_business_choose_category, R.id.lay_publish_supply_business_choose_origin,
            R.id.lay_publish_supply_business_price_unit, R.id.lay_publish_supply_business_supply_number_unit,
            R.id.tv_publish_supply_business_price_min_time, R.id.tv_publish_supply_business_price_max_time,
            R.id.lay_publish_supply_business_supply_area, R.id.lay_publish_supply_business_feedback_time,
            R.id.btn_publish_supply_business})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imb_publish_supply_business_add_photo:
                // The cap of five matches showImage's five slots; a sixth tap only shows a toast.
                if (null != mImageList && mImageList.size() < 5) {
                    dialogChoosePhoto();
                } else {
                    showToast("一次最多上传5张照片");
                }
                break;
            case R.id.image_publish_supply_business_add_1_delete:
                // Each delete removes the list index of its own slot, and showImage then redraws,
                // so later images shift down. Example: deleting slot 2 of four moves images 3 and
                // 4 into slots 2 and 3 and hides slot 4.
                mImageList.remove(0);
                showImage(mImageList);
                break;
            case R.id.image_publish_supply_business_add_2_delete:
                mImageList.remove(1);
                showImage(mImageList);
                break;
            case R.id.image_publish_supply_business_add_3_delete:
                mImageList.remove(2);
                showImage(mImageList);
                break;
            case R.id.image_publish_supply_business_add_4_delete:
                mImageList.remove(3);
                showImage(mImageList);
                break;
            case R.id.image_publish_supply_business_add_5_delete:
                mImageList.remove(4);
                showImage(mImageList);
                break;
            case R.id.lay_publish_supply_business_choose_category:
                LanuchUtils.toAct(this, ChooseCategroyActivity.class, CODE_CATEGORY, false);
                break;
            case R.id.lay_publish_supply_business_choose_origin:
                LanuchUtils.toAct(this, ChooseOriginActivity.class, CODE_AREA, false);
                break;
            case R.id.lay_publish_supply_business_price_unit:
                // Must be set before the request starts, because responseSuccess reads it when the
                // units reply arrives.
                currUnit = PRICE_UNIT;
                DataManager.getInstance().reqUnits(1, getCallBack());
                break;
            case R.id.lay_publish_supply_business_supply_number_unit:
                currUnit = NUMBER_UNIT;
                DataManager.getInstance().reqUnits(2, getCallBack());
                break;
            case R.id.tv_publish_supply_business_price_min_time:
                dialogChooseTime(times, mTvPublishSupplyBusinessPriceMinTime);
                break;

            case R.id.tv_publish_supply_business_price_max_time:
                dialogChooseTime(times, mTvPublishSupplyBusinessPriceMaxTime);
                break;
            // Hands the current list, made-up entry included, to the market picker under the key
            // MARKET. Its result comes back under CODE_MARKET_ALL and replaces the list's
            // contents.
            case R.id.lay_publish_supply_business_supply_area:
                Bundle bundle = new Bundle();
                bundle.putSerializable("MARKET", (Serializable) marketsEntities);
                LanuchUtils.toAct(this, ChooseMarketAllActivity.class, bundle, CODE_MARKET_ALL, false);
                break;
            case R.id.lay_publish_supply_business_feedback_time:
                dialogFeedBackTime();
                break;
            case R.id.btn_publish_supply_business:
                publistSupply();
                break;
        }
    }

    //拼装图片
    public static String listToString(List<String> list) {
        // Joins entries with commas, with no trailing comma; a null or empty list gives an empty
        // string. Example: a, b, c gives "a,b,c", and a single entry gives just that entry.
        StringBuilder sb = new StringBuilder();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i) + ",");
                } else {
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }

    /**
     * goodsModelsEntity and productPlace stay null until their pickers return, and publistSupply
     * stops while either is null. The two unit fields may stay null, because fallback ids are used
     * instead.
     */
    private GoodsModelsEntity goodsModelsEntity = null;//产品模式
    private String productPlace = null;//产地
    private UnitEnity priceUint = null;//价格单位
    private UnitEnity numberUint = null;//供应量单位
    private List<MarketsEntity> marketsEntities = null;//市场
    private List<String> times;//时间

    /**
     * 发布
     */
    public boolean isCommit = false;

    /**
     * Checks the fields in a fixed order and stops at the first problem with a toast, so each tap
     * shows at most one message. Only when every check passes and no request is pending does it
     * set isCommit and send.
     */
    public void publistSupply() {
        // Joined before any check. With no images this is an empty string, and it is still sent,
        // since nothing below requires images.
        String imgurls = listToString(mImageList);//图片

        if (null == goodsModelsEntity) {
            showToast("请选择品类！");
            return;
        }
        int productModelsId = goodsModelsEntity.getGoodsId();
        int productTypeId = goodsModelsEntity.getGoodsTypesId();

        if (null == productPlace) {
            showToast("请选择产地！");
            return;
        }

        String editMinPrice = mEditPublishSupplyBusinessPriceMinPrice.getText().toString();
        if (StringUtils.isEmpty(editMinPrice)) {
            showToast("最小金额不能为空！");
            return;
        }
        double minPrice = Double.valueOf(editMinPrice);//最小金额
        if (minPrice <= 0) {
            showToast("最小金额必须大于0！");
            return;
        }

        String editMaxPrice = mEditPublishSupplyBusinessPriceMaxPrice.getText().toString();
        if (StringUtils.isEmpty(editMaxPrice)) {
            showToast("最大金额不能为空！");
            return;
        }
        double maxPrice = Double.valueOf(editMaxPrice);//最大金额
        // minPrice must be strictly above 0, while maxPrice only has to be at least minPrice, so
        // equal values pass. Example: min 5 with max 5 passes; min 6 with max 5 stops here.
        if (minPrice > maxPrice) {
            showToast("最大金额不能小于最小金额！");
            return;
        }

        // Falls back to unit id 2 when no price unit was picked, so choosing a price unit is
        // optional.
        int priceUnitId = 2;//价格单位
        if (null != priceUint) {
            priceUnitId = priceUint.getUnitId();
        }

        String editSupplyNumber = mEditPublishSupplyBusinessSupplyNumber.getText().toString();
        if (StringUtils.isEmpty(editSupplyNumber)) {
            showToast("数量不能为空！");
            return;
        }
        double supplyNumber = Double.valueOf(editSupplyNumber);//提供量
        if (supplyNumber <= 0) {
            showToast("数量必须大于0！");
            return;
        }

        // The quantity unit likewise falls back to id 8 when none was picked.
        int supplyNumberUnitId = 8;//提供量单位
        if (null != numberUint) {
            supplyNumberUnitId = numberUint.getUnitId();
        }

        // Both times come from picker-filled TextViews and are only checked for being non-empty.
        String supplyStartTime = mTvPublishSupplyBusinessPriceMinTime.getText().toString();//供应时间-开始
        if (StringUtils.isEmpty(supplyStartTime)) {
            showToast("开始时间不能为空！");
            return;
        }
        String supplyEndTime = mTvPublishSupplyBusinessPriceMaxTime.getText().toString();//供应时间-结束
        if (StringUtils.isEmpty(supplyEndTime)) {
            showToast("结束时间不能为空！");
            return;
        }
        String description = mEditPublishSupplyBusinessDesc.getText().toString();//产品描述
        if (StringUtils.isEmpty(description)) {
            showToast("产品描述不能为空！");
            return;
        }

        // Also catches the case where the markets request has not answered yet, because initView
        // leaves the list empty.
        if (null == marketsEntities || marketsEntities.size() <= 0) {
            showToast("请选择发布范围！");
            return;
        }

        StringBuilder sb = new StringBuilder();

        // index 0 is the "all markets" entry, so only real markets are collected
        for (int i = 1; i < marketsEntities.size(); i++) {
            // A selected market that is not last gets a trailing comma, the last one gets none,
            // and unselected ones add nothing. Example: entries all, 5 on, 7 on, 9 off produce
            // "5,7,".
            if (i < marketsEntities.size() - 1) {
                if (marketsEntities.get(i).getStatus()) {
                    sb.append(marketsEntities.get(i).getMarketId() + ",");
                }
            } else {
                if (marketsEntities.get(i).getStatus()) {
                    sb.append(marketsEntities.get(i).getMarketId());
                }
            }
        }

        // Strips the comma left behind when the last market was unselected, so "5,7," becomes
        // "5,7". Without this step the id list would end in a comma.
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ',') {
            sb.setLength(sb.length() - 1);
        }
        String supplyArea = sb.toString();//发布范围
        // Empty when no real market is selected, for example a list holding only the made-up entry
        // or with every entry off; this repeats the scope toast.
        if (StringUtils.isEmpty(supplyArea)) {
            showToast("请选择发布范围！");
            return;
        }
        // Unlike the other fields, feedbackTime is sent without an emptiness check.
        String feedbackTime = mTvPublishSupplyBusinessFeedbackTime.getText().toString();//反馈时间
        String prompt = mEditPublishSupplyBusinessPrompt.getText().toString();//提示语言
        if (StringUtils.isEmpty(prompt)) {
            showToast("提示语不能为空！");
            return;
        }

        String userId = CxbConfiguration.getInstance().getUser().getDesUserId();
        // Set before the request and cleared in responseSuccess or responseError. Taps during a
        // pending request still run every check above but send nothing.
        if (!isCommit) {
            isCommit = true;
            DataManager.getInstance().reqPublishSupplyBusinessOpportunity(imgurls, productModelsId, productTypeId,
                    productPlace, minPrice, maxPrice, priceUnitId, supplyNumber, supplyNumberUnitId, supplyStartTime,
                    supplyEndTime, description, supplyArea, feedbackTime, prompt, userId, getCallBack());
        }
    }

    /**
     * Offers two sources. A gallery result carries the picked Uri in its Intent. The camera writes
     * to fileUrl, which is set first because the capture result is handled without reading its
     * Intent.
     */
    private void dialogChoosePhoto() {
        new ActionSheetDialog(this).builder().addSheetItem("相册选取", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, ACTIVITYRESULT_CHOSE_SYSIMG);

            }
        }).addSheetItem("相机拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                String filepath = new FileCache(PublishSupplyBusinessActivity.this).getFileName("imagTemp");
                // The MMddhhmmss pattern gives month, day, 12-hour clock hour, minutes and
                // seconds: ten digits placed between the FileCache path and _img.jpg.
                String date = new SimpleDateFormat("MMddhhmmss").format(new Date());
                // Assigned before the camera starts and saved in onSaveInstanceState, so
                // onActivityResult can crop the captured file even after the activity is
                // recreated.
                fileUrl = Uri.fromFile(new File(filepath + date + "_img.jpg"));
                it.putExtra(MediaStore.EXTRA_OUTPUT, fileUrl);

                startActivityForResult(it, ACTIVITYRESULT_CHOSE_TAKEIMG);
            }
        }).show();

    }

    /**
     * Adds one sheet item per unit. The chosen unit is shown in full-width parentheses and stored
     * in priceUint when unit_code is 1, or numberUint when it is 2; any other code only changes
     * the text. Example: a unit named 斤 shows as （斤）.
     */
    public void dialogUnit(final List<UnitEnity> unitEnities, final TextView textView, final int unit_code) {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
        for (final UnitEnity unitEnity : unitEnities) {
            dialog.addSheetItem(unitEnity.getUnitName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText("（" + unitEnity.getUnitName() + "）");
                    if (unit_code == 1) {
                        priceUint = unitEnity;
                    } else if (unit_code == 2) {
                        numberUint = unitEnity;
                    }
                }
            });
        }
        dialog.show();
    }

    public void dialogChooseTime(final List<String> times, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
        for (final String time : times) {
            // Each listener captures its own final time string, so tapping an item writes that
            // item's text into the given TextView.
            dialog = dialog.addSheetItem(time, null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(time);
                }
            });
        }
        dialog.show();
    }

    /**
     * Offers four fixed choices. The feedback TextView shows exactly the chosen label, which
     * publistSupply sends unchanged.
     */
    public void dialogFeedBackTime() {
        new ActionSheetDialog(this).builder().addSheetItem("24小时内", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                mTvPublishSupplyBusinessFeedbackTime.setText("24小时内");
            }
        }).addSheetItem("48小时内", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                mTvPublishSupplyBusinessFeedbackTime.setText("48小时内");
            }
        }).addSheetItem("72小时内", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                mTvPublishSupplyBusinessFeedbackTime.setText("72小时内");
            }
        }).addSheetItem("一周内", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                mTvPublishSupplyBusinessFeedbackTime.setText("一周内");
            }
        }).show();
    }

    /**
     * Created as a field, so it attaches to the looper of the thread that builds the activity, and
     * its messages are handled there. Only what 100 is acted on; it adds the carried path and
     * redraws the slots.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                // upload finished, message carries the image path
                case 100:
                    Bundle bundle = msg.getData();
                    String path = bundle.getString("path");
                    mImageList.add(path);
                    showImage(mImageList);
                    break;
            }
        }
    };

    /**
     * The capture target Uri. The camera item sets it, ACTIVITYRESULT_CHOSE_TAKEIMG reads it back,
     * and the saved state keeps it across recreation.
     */
    private Uri fileUrl;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Everything below except a crop error requires RESULT_OK, so cancelled pickers and crops change nothing.
        if (resultCode == RESULT_OK) {
            // Category, origin and market results each replace one selection and update its label.
            // The image request codes are checked in separate if statements below.
            if (requestCode == CODE_CATEGORY) {
                goodsModelsEntity = (GoodsModelsEntity) data.getSerializableExtra("goodsModel");
                mTvPublishSupplyBusinessChooseCategory.setText(goodsModelsEntity.getGoodsName());
            } else if (requestCode == CODE_MARKET) {
                // single market result is not used on this screen
            } else if (requestCode == CODE_AREA) {
                productPlace = data.getStringExtra("choose_area");
                mTvPublishSupplyBusinessChooseOrigin.setText(productPlace);
            } else if (requestCode == CODE_MARKET_ALL) {
                // The contents are replaced, and index 0 is then read as the all-markets entry,
                // just as that entry was handed to the picker.
                marketsEntities.clear();
                List<MarketsEntity> market = (List<MarketsEntity>) data.getSerializableExtra("choose_market_all");
                marketsEntities.addAll(market);
                if (null != marketsEntities && marketsEntities.size() > 0 && marketsEntities.get(0).getStatus()) {
                    mTvPublishSupplyBusinessSupplyArea.setText("所有市场");
                } else {
                    // When the all-markets entry is off, counts the selected real markets from
                    // index 1. Example: with the all entry off and three markets where the first
                    // and third are on, the label shows 已选择2个市场.
                    int count = 0;
                    for (int i = 1; i < marketsEntities.size(); i++) {
                        if (marketsEntities.get(i).getStatus()) {
                            count++;
                        }
                    }
                    mTvPublishSupplyBusinessSupplyArea.setText(String.format("已选择%d个市场", count));
                }
            }

            // A gallery result without data leaves nothing to crop, so it returns before cropping.
            if (requestCode == ACTIVITYRESULT_CHOSE_SYSIMG) {
                if (data == null) {
                    return;
                }
                Uri sourceUri = data.getData();

                beginCrop(sourceUri);

            } else if (requestCode == ACTIVITYRESULT_CHOSE_TAKEIMG) {
                // The camera's result Intent is not read. The stored fileUrl is cropped instead,
                // or a toast appears if it is null.
                if (fileUrl != null) {
                    beginCrop(fileUrl);
                } else {
                    Toast.makeText(this, "fileUrl is null", Toast.LENGTH_SHORT).show();
                }
            }
            // UCrop reports under REQUEST_CROP after beginCrop. The cropped file's path and
            // handler go to QiNiuUploadImage.requestGetToken, and mImageList only grows when
            // handler later receives message 100.
            if (requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(data);
                QiNiuUploadImage.requestGetToken(getPickPhotoPath(this, resultUri), handler);
            }

        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            showToast("图片裁剪失败");
        }
    }

    /**
     * Crops to a 15:8 frame capped at 750 by 400, which is the same ratio, into cropped.jpg in the
     * cache directory. Every crop reuses that file name. A null source shows a toast and starts no
     * crop.
     */
    private void beginCrop(Uri source) {
        Uri mDestinationUri = Uri.fromFile(new File(getCacheDir(), "cropped.jpg"));
        if (source != null) {
            UCrop.of(source, mDestinationUri).withAspectRatio(15, 8).withMaxResultSize(750, 400).start(this);
        } else {
            Toast.makeText(this, "toast_cannot_retrieve_selected_image", Toast.LENGTH_SHORT).show();
        }
    }

    public static String getPickPhotoPath(Activity activity, Uri imageuri) {
        // 照片的原始资源地址
        String path = "";
        if (imageuri != null && imageuri.getScheme().compareTo("file") == 0) {
            path = imageuri.toString().replace("file://", "");
        } else if (imageuri != null) {
            String[] proj = {MediaStore.Images.Media.DATA};
            // managedQuery ties the cursor to the activity's lifecycle, so this method does not
            // close it.
            @SuppressWarnings("deprecation") Cursor cursor = activity.managedQuery(imageuri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Only the first row is read.
            if (cursor.moveToFirst()) {
                path = cursor.getString(column_index);
            }
        }
        return path;
    }
}
