/*
 * Runs the form for publishing a purchase request: up to five photos, a category, a market, a
 * price range and unit, a quantity and unit, a purchase period, a description, target areas, a
 * feedback time and a prompt. Choices come back in three ways: from child activities through
 * onActivityResult, from ActionSheetDialog sheets built on the spot, and from server replies
 * through responseSuccess, where currUnit decides which unit row a returned list belongs to.
 * Photos pass from the gallery or camera to cropping, then to a Handler whose messages add paths
 * to mImageList and redraw the five slots with showImage. publistPurchase checks the fields in a
 * fixed order, stops at the first failure with a toast, and guards the request with isCommit.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.activity.main.choose.ChooseAreaAllActivity;
import com.cydeno.cxbang.activity.main.choose.ChooseCategroyActivity;
import com.cydeno.cxbang.activity.main.choose.ChooseMarketActivity;
import com.cydeno.cxbang.common.AreaData;
import com.cydeno.cxbang.common.AreaJsonObject;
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
import com.cydeno.cxbang.utils.FileHelper;
import com.cydeno.cxbang.utils.FileUtils;
import com.cydeno.cxbang.utils.ImageUtils;
import com.cydeno.cxbang.utils.LanuchUtils;
import com.cydeno.cxbang.utils.PictureUtils;
import com.cydeno.cxbang.utils.QiNiuUploadImage;
import com.cydeno.cxbang.utils.StringUtils;
import com.cydeno.cxbang.utils.ViewUtils;
import com.cydeno.cxbang.widget.cropImag.Crop;
import com.cydeno.cxbang.widget.cropImag.CropUtil;
import com.cydeno.cxbang.widget.dialog.ActionSheetDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PublishPurchaseBusinessActivity extends BaseToolbarAct {

    @Bind(R.id.imb_publish_purchase_business_add_photo)
    ImageButton mImbPublishPurchaseBusinessAddPhoto;
    @Bind(R.id.image_publish_purchase_business_add_1)
    ImageView mImagePublishPurchaseBusinessAdd1;
    @Bind(R.id.image_publish_purchase_business_add_1_delete)
    ImageButton mImagePublishPurchaseBusinessAdd1Delete;
    @Bind(R.id.lay_publish_purchase_business_add_1)
    LinearLayout mLayPublishPurchaseBusinessAdd1;
    @Bind(R.id.image_publish_purchase_business_add_2)
    ImageView mImagePublishPurchaseBusinessAdd2;
    @Bind(R.id.image_publish_purchase_business_add_2_delete)
    ImageButton mImagePublishPurchaseBusinessAdd2Delete;
    @Bind(R.id.lay_publish_purchase_business_add_2)
    LinearLayout mLayPublishPurchaseBusinessAdd2;
    @Bind(R.id.image_publish_purchase_business_add_3)
    ImageView mImagePublishPurchaseBusinessAdd3;
    @Bind(R.id.image_publish_purchase_business_add_3_delete)
    ImageButton mImagePublishPurchaseBusinessAdd3Delete;
    @Bind(R.id.lay_publish_purchase_business_add_3)
    LinearLayout mLayPublishPurchaseBusinessAdd3;
    @Bind(R.id.image_publish_purchase_business_add_4)
    ImageView mImagePublishPurchaseBusinessAdd4;
    @Bind(R.id.image_publish_purchase_business_add_4_delete)
    ImageButton mImagePublishPurchaseBusinessAdd4Delete;
    @Bind(R.id.lay_publish_purchase_business_add_4)
    LinearLayout mLayPublishPurchaseBusinessAdd4;
    @Bind(R.id.lay_image_1)
    LinearLayout mLayImage1;
    @Bind(R.id.image_publish_purchase_business_add_5)
    ImageView mImagePublishPurchaseBusinessAdd5;
    @Bind(R.id.image_publish_purchase_business_add_5_delete)
    ImageButton mImagePublishPurchaseBusinessAdd5Delete;
    @Bind(R.id.lay_publish_purchase_business_add_5)
    LinearLayout mLayPublishPurchaseBusinessAdd5;
    @Bind(R.id.lay_image_2)
    LinearLayout mLayImage2;
    @Bind(R.id.tv_publish_purchase_business_choose_category)
    TextView mTvPublishPurchaseBusinessChooseCategory;
    @Bind(R.id.lay_publish_purchase_business_choose_category)
    LinearLayout mLayPublishPurchaseBusinessChooseCategory;
    @Bind(R.id.tv_publish_purchase_business_choose_market)
    TextView mTvPublishPurchaseBusinessChooseMarket;
    @Bind(R.id.lay_publish_purchase_business_choose_market)
    LinearLayout mLayPublishPurchaseBusinessChooseMarket;
    @Bind(R.id.tv_publish_purchase_business_price_unit)
    TextView mTvPublishPurchaseBusinessPriceUnit;
    @Bind(R.id.lay_publish_purchase_business_price_unit)
    LinearLayout mLayPublishPurchaseBusinessPriceUnit;
    @Bind(R.id.edit_publish_purchase_business_price_min_price)
    EditText mEditPublishPurchaseBusinessPriceMinPrice;
    @Bind(R.id.edit_publish_purchase_business_price_max_price)
    EditText mEditPublishPurchaseBusinessPriceMaxPrice;
    @Bind(R.id.tv_publish_purchase_business_purchase_number_unit)
    TextView mTvPublishPurchaseBusinessPurchaseNumberUnit;
    @Bind(R.id.lay_publish_purchase_business_purchase_number_unit)
    LinearLayout mLayPublishPurchaseBusinessPurchaseNumberUnit;
    @Bind(R.id.edit_publish_purchase_business_purchase_number)
    EditText mEditPublishPurchaseBusinessPurchaseNumber;
    @Bind(R.id.tv_publish_purchase_business_price_time)
    TextView mTvPublishPurchaseBusinessPriceTime;
    @Bind(R.id.edit_publish_purchase_business_desc)
    EditText mEditPublishPurchaseBusinessDesc;
    @Bind(R.id.tv_publish_purchase_business_purchase_area)
    TextView mTvPublishPurchaseBusinessPurchaseArea;
    @Bind(R.id.lay_publish_purchase_business_purchase_area)
    LinearLayout mLayPublishPurchaseBusinessPurchaseArea;
    @Bind(R.id.tv_publish_purchase_business_feedback_time)
    TextView mTvPublishPurchaseBusinessFeedbackTime;
    @Bind(R.id.lay_publish_purchase_business_feedback_time)
    LinearLayout mLayPublishPurchaseBusinessFeedbackTime;
    @Bind(R.id.edit_publish_purchase_business_prompt)
    EditText mEditPublishPurchaseBusinessPrompt;
    @Bind(R.id.btn_publish_purchase_business)
    Button mBtnPublishPurchaseBusiness;

    /**
     * 从相册里面取照片
     */
    public static final int ACTIVITYRESULT_CHOSE_SYSIMG = 0X68;
    /**
     * 调用照相机拍照
     */
    public static final int ACTIVITYRESULT_CHOSE_TAKEIMG = 0x69;

    private static final int ACTIVITYRESULT_CUTIMG = 106;

    /**
     * CODE_MARKET works out to 1001 and CODE_RAEA_ALL to CODE_AREA + 1 = 1004. onActivityResult
     * compares requestCode against each of these, so they must stay distinct from one another and
     * from the photo request codes.
     */
    public static final int CODE_CATEGORY = 1000;

    public static final int CODE_MARKET = CODE_CATEGORY + 1;

    public static final int CODE_AREA = 1003;

    public static final int CODE_RAEA_ALL = CODE_AREA + 1;

    /**
     * PRICE_UNIT and NUMBER_UNIT are passed to reqUnits as the kind of unit list wanted, and they
     * also tell dialogUnit which of the two unit fields to fill.
     */
    private static final int PRICE_UNIT = 1;//参考价格单位

    private static final int NUMBER_UNIT = 2;//采购数量单位

    /**
     * Set in onClick just before a unit request and read in responseSuccess when the list arrives.
     * The dialog therefore targets whichever unit row was tapped last.
     */
    private int currUnit = PRICE_UNIT;

    /**
     * Paths in tap order, where index i is shown in slot i+1. onClick opens the photo chooser only
     * while the list holds fewer than five entries, and showImage and the delete buttons rely on
     * this ordering.
     */
    private List<String> mImageList = new ArrayList<>();

    /**
     * These selections start null and are checked in publistPurchase. A category and a market are
     * required, while a missing unit falls back to a fixed id there.
     */
    private GoodsModelsEntity goodsModelsEntity = null;

    private MarketsEntity marketsEntity = null;

    private String purchaseMarketId = null;

    private String marketCity = null;

    private UnitEnity priceUint = null;

    private UnitEnity numberUint = null;

    /**
     * Filled with fixed labels in initView and offered by dialogTime. The chosen label text itself
     * is sent as purchaseTime.
     */
    private List<String> times = null;

    /**
     * data holds every parsed area. mAreaJsonObjects holds a synthetic all-areas entry at index 0
     * followed by the top-level areas; it is passed to ChooseAreaAllActivity and refilled from its
     * result.
     */
    private List<AreaJsonObject> data = null;
    private List<AreaJsonObject> mAreaJsonObjects = null;
    /**
     * True while a publish request is outstanding. It is reset in responseSuccess and
     * responseError, so a second tap on publish during that time sends nothing.
     */
    public boolean isCommit = false;
    /**
     * The file the camera is told to write to. It is kept in instance state because the activity
     * may be recreated while the camera app is in front, and it is read back when the capture
     * result arrives.
     */
    private Uri fileUrl;
    private File picpath;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_publish_purchase_business;
    }


    @Override
    public void obtainParam(Intent paramBundle) {
        super.obtainParam(paramBundle);
    }

    /**
     * Clears every selection, builds the area and time lists, and asks the server for markets.
     */
    @Override
    public void initView() {
        super.initView();

        initTitle("采购商机");

        ViewUtils.setPricePoint(mEditPublishPurchaseBusinessPriceMinPrice, 1000000);
        ViewUtils.setPricePoint(mEditPublishPurchaseBusinessPriceMaxPrice, 1000000);
        ViewUtils.setPricePoint(mEditPublishPurchaseBusinessPurchaseNumber, 100000000);
        mImageList.clear();

        goodsModelsEntity = null;
        marketsEntity = null;
        purchaseMarketId = null;
        marketCity = null;
        priceUint = null;
        numberUint = null;
        mAreaJsonObjects = new ArrayList<>();
        // Gson needs the TypeToken subclass to recover the generic List<AreaJsonObject> type,
        // which erasure would otherwise lose.
        String content = AreaData.readFile(this);
        Gson gson = new Gson();
        data = gson.fromJson(content, new TypeToken<List<AreaJsonObject>>() {
        }.getType());
        // The synthetic entry uses areacode "0" to stand for all areas. The loops in
        // publistPurchase and onActivityResult start at index 1 to skip it, and onActivityResult
        // checks its status to decide whether to show "所有产地".
        AreaJsonObject area = new AreaJsonObject();
        area.areaname = "所有产地";
        area.areacode = "0";
        area.status = true;
        mAreaJsonObjects.add(area);

        // Only entries with a null or empty parentid are kept, and each is marked selected. By
        // default every top-level area is therefore in the publish scope.
        for (AreaJsonObject aw : data) {
            if (TextUtils.isEmpty(aw.parentid)) {
                aw.status = true;
                mAreaJsonObjects.add(aw);
            }
        }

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
        // The reply comes back through getCallBack() into responseSuccess as a MarketsListResult.
        DataManager.getInstance().reqGetMarkets("", getCallBack());
    }

    /**
     * Only the left title button is handled. It asks for confirmation through a dialog and
     * finishes the activity only when the user confirms.
     */
    @Override
    public void initTitleListenr(int viewId) {
        switch (viewId) {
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
     * Android calls this only when saved state exists. It restores the camera target and replaces
     * the current image list object with the saved one.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            fileUrl = savedInstanceState.getParcelable("fileUrl");
            mImageList = (List<String>) savedInstanceState.getSerializable("mImageList");
        }
    }

    /**
     * The cast to Serializable works because mImageList is an ArrayList, both as created in its
     * initialiser and as restored.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("fileUrl", fileUrl);
        outState.putSerializable("mImageList", (Serializable) mImageList);
    }

    /**
     * Branches on the entity type. A UnitResult opens a unit dialog, a MarketsListResult is
     * received, and any other entity is treated as a successful publish, which clears isCommit,
     * returns RESULT_OK and closes the screen.
     */
    @Override
    public void responseSuccess(IEntity data) {
        super.responseSuccess(data);
        if (data instanceof UnitResult) {
            UnitResult result = (UnitResult) data;
            // currUnit was set by the tap that triggered this request, so the list goes to the
            // matching text view and to the matching field in dialogUnit.
            if (currUnit == PRICE_UNIT) {
                dialogUnit(result.getResponse(), mTvPublishPurchaseBusinessPriceUnit, PRICE_UNIT);
            } else if (currUnit == NUMBER_UNIT) {
                dialogUnit(result.getResponse(), mTvPublishPurchaseBusinessPurchaseNumberUnit, NUMBER_UNIT);
            }
        } else if (data instanceof MarketsListResult) {
            MarketsListResult marketsListResult = (MarketsListResult) data;
        } else {
            isCommit = false;
            showToast("成功发布采购商机！");
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Clearing isCommit here lets the user press publish again after a failed request.
     */
    @Override
    public void responseError(int code, String error) {
        super.responseError(code, error);
        isCommit = false;
    }

    /**
     * Adds one sheet item per label. The chosen label is written into the given text view, whose
     * parameter name hides the field of the same name.
     */
    public void dialogTime(List<String> list, final TextView mTvPublishPurchaseBusinessPriceTime) {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
        for (final String str : list) {
            dialog = dialog.addSheetItem(str, null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    mTvPublishPurchaseBusinessPriceTime.setText(str);
                }
            });
        }
        dialog.show();
    }

    /**
     * Joins items with commas and no trailing separator. For example, ["a","b","c"] gives "a,b,c"
     * by appending "a," then "b," then "c". A null or empty list gives "".
     */
    public static String listToString(List list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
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
     * Reads the form in a fixed order: category, market, min price, max price, quantity, purchase
     * time, description, area scope, then prompt. Each failed check shows a toast and returns, so
     * only the first problem is reported.
     */
    public void publistPurchase() {

        String imgurls = listToString(mImageList);
        if (goodsModelsEntity == null) {
            showToast("请选择品类！");
            return;
        }

        // Both ids come from the category object returned by ChooseCategroyActivity.
        int productModelsId = goodsModelsEntity.getGoodsId();
        int productTypeId = goodsModelsEntity.getGoodsTypesId();



        // purchaseMarketId is set only by the CODE_MARKET result, so null here means no market has
        // been chosen yet.
        if (purchaseMarketId == null) {
            showToast("请选择市场！");
            return;
        }



        String editMinPrice = mEditPublishPurchaseBusinessPriceMinPrice.getText().toString();

        if(StringUtils.isEmpty(editMinPrice)){
            showToast("最小金额不能为空！");
            return;
        }
        // Parsed only after the emptiness check. Zero or a negative value is then rejected.
        double minPrice = Double.valueOf(editMinPrice);
        if (minPrice <= 0) {
            showToast("最小金额必须大于0！");
            return;
        }

        String editMaxPrice = mEditPublishPurchaseBusinessPriceMaxPrice.getText().toString();

        if(StringUtils.isEmpty(editMaxPrice)){
            showToast("最大金额不能为空！");
            return;
        }
        double maxPrice = Double.valueOf(editMaxPrice);

        // Equal prices are allowed, so min 5 and max 5 passes, while min 5 and max 3 is rejected.
        // Because min must already be above 0, max is above 0 as well.
        if (maxPrice < minPrice) {
            showToast("最大金额不能低于最小金额！");
            return;
        }
        // This fixed id is sent when the user never opened the price unit sheet.
        int priceUnitId = 2;
        if (priceUint != null) {
            priceUnitId = priceUint.getUnitId();
        }



        String editPurchaseNumber = mEditPublishPurchaseBusinessPurchaseNumber.getText().toString();

        if(StringUtils.isEmpty(editPurchaseNumber)){
            showToast("数量不能为空！");
            return;
        }
        double purchaseNumber = Double.valueOf(editPurchaseNumber);
        if (purchaseNumber <= 0) {
            showToast("数量必须大于0！");
            return;
        }
        // This fixed id is sent when no quantity unit was picked.
        int purchaseNumberUnitId = 8;
        if (numberUint != null) {
            purchaseNumberUnitId = numberUint.getUnitId();
        }




        // The text view stays empty until a label is picked in dialogTime, which makes this check
        // fail until then.
        String purchaseTime = mTvPublishPurchaseBusinessPriceTime.getText().toString();

        if(StringUtils.isEmpty(purchaseTime)){
            showToast("开始时间不能为空！");
            return;
        }

        String description = mEditPublishPurchaseBusinessDesc.getText().toString();

        if(StringUtils.isEmpty(description)){
            showToast("请输入产品描述！");
            return;
        }

        if (mAreaJsonObjects == null || mAreaJsonObjects.size() <= 0) {
            showToast("请选择发布范围！");
            return;
        }
        // Joins the names of the selected areas, skipping index 0. For [all, A true, B false, C
        // true], index 1 appends "A,", index 2 is skipped, and the last index appends "C", giving
        // "A,C".
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < mAreaJsonObjects.size(); i++) {
            if (i < mAreaJsonObjects.size() - 1) {
                if (mAreaJsonObjects.get(i).status) {
                    sb.append(mAreaJsonObjects.get(i).areaname + ",");
                }
            } else {
                if (mAreaJsonObjects.get(i).status) {
                    sb.append(mAreaJsonObjects.get(i).areaname);
                }
            }
        }
        String purchaseArea = sb.toString();

        if(StringUtils.isEmpty(purchaseArea)){
            showToast("请选择发布范围！");
            return;
        }

        // The feedback time is not checked and may be sent as an empty string.
        String feedbackTime = mTvPublishPurchaseBusinessFeedbackTime.getText().toString();

        String prompt = mEditPublishPurchaseBusinessPrompt.getText().toString();

        if(StringUtils.isEmpty(prompt)){
            showToast("请输入提示语！");
            return;
        }

        String userId = CxbConfiguration.getInstance().getUser().getDesUserId();

        // The request is sent only if no other publish request is outstanding. isCommit is set
        // before the call, so a second tap in between does nothing.
        if(!isCommit){
            isCommit = true;
            DataManager.getInstance().reqPublishPurchaseBusinessOpportunity(imgurls, productModelsId, productTypeId, purchaseMarketId, marketCity, minPrice, maxPrice, priceUnitId, purchaseNumber, purchaseNumberUnitId, purchaseTime, description, purchaseArea, feedbackTime, prompt, userId, getCallBack());
        }


    }

    /**
     * Shows one slot per held path and hides the rest. With 3 paths, for example, lay_image_1 and
     * slots 1 to 3 become visible, slot 4 is gone, and lay_image_2 and slot 5 are gone. Slot 1 and
     * slot 5 also switch their outer containers.
     */
    public void  showImage(List<String> mImageList){
        int size = 0;
        if(mImageList != null && mImageList.size() > 0){
            size = mImageList.size();
        }
        if(size >= 1){
            mLayImage1.setVisibility(View.VISIBLE);
            mLayPublishPurchaseBusinessAdd1.setVisibility(View.VISIBLE);
            Glide.with(this).load(mImageList.get(0)).into(mImagePublishPurchaseBusinessAdd1);
        }else{
            mLayImage1.setVisibility(View.GONE);
            mLayPublishPurchaseBusinessAdd1.setVisibility(View.GONE);
        }

        if(size >= 2){
            mLayPublishPurchaseBusinessAdd2.setVisibility(View.VISIBLE);
            Glide.with(this).load(mImageList.get(1)).into(mImagePublishPurchaseBusinessAdd2);
        }else{
            mLayPublishPurchaseBusinessAdd2.setVisibility(View.GONE);
        }

        if(size >= 3){
            mLayPublishPurchaseBusinessAdd3.setVisibility(View.VISIBLE);
            Glide.with(this).load(mImageList.get(2)).into(mImagePublishPurchaseBusinessAdd3);
        }else{
            mLayPublishPurchaseBusinessAdd3.setVisibility(View.GONE);
        }

        if(size >= 4){
            mLayPublishPurchaseBusinessAdd4.setVisibility(View.VISIBLE);
            Glide.with(this).load(mImageList.get(3)).into(mImagePublishPurchaseBusinessAdd4);
        }else{
            mLayPublishPurchaseBusinessAdd4.setVisibility(View.GONE);
        }

        if(size >= 5){
            mLayImage2.setVisibility(View.VISIBLE);
            mLayPublishPurchaseBusinessAdd5.setVisibility(View.VISIBLE);
            Glide.with(this).load(mImageList.get(4)).into(mImagePublishPurchaseBusinessAdd5);
        }else{
            mLayImage2.setVisibility(View.GONE);
            mLayPublishPurchaseBusinessAdd5.setVisibility(View.GONE);
        }
    }

    /**
     * Offers the gallery or the camera. Both start an activity for a result that onActivityResult
     * turns into a crop.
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
                // The camera writes its picture to fileUrl through EXTRA_OUTPUT. The result is
                // therefore taken from that saved Uri rather than from the returned intent.
                Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                FileCache fileCache = new FileCache(PublishPurchaseBusinessActivity.this);
                String filepath = fileCache.getFileName("imagTemp");
                // The file name is built from month, day and a 12-hour clock time to the second,
                // followed by "_img.jpg", under the "imagTemp" name from FileCache.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMddhhmmss");
                String date = dateFormat.format(new Date());
                fileUrl = Uri.fromFile(new File(filepath + date + "_img.jpg"));
                it.putExtra(MediaStore.EXTRA_OUTPUT, fileUrl);
                startActivityForResult(it, ACTIVITYRESULT_CHOSE_TAKEIMG);
            }
        }).show();
    }
    /**
     * Lists the unit names from the server. A tap shows the name in full-width brackets and stores
     * the entity in priceUint or numberUint, chosen by unit_code; publistPurchase later reads
     * getUnitId from it.
     */
    public void dialogUnit(List<UnitEnity> unitEnities,final  TextView textView,final int unit_code){
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder();
        for(final UnitEnity unitEnity : unitEnities){
            dialog.addSheetItem(unitEnity.getUnitName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText("（"+unitEnity.getUnitName()+"）");
                    if(unit_code == PRICE_UNIT){
                        priceUint = unitEnity;
                    }else if(unit_code == NUMBER_UNIT){
                        numberUint = unitEnity;
                    }
                }
            });
        }
        dialog.show();
    }

    /**
     * Offers four fixed labels, and the chosen text is sent as feedbackTime when publishing.
     */
    public  void dialogFeedBackTime(){
        new ActionSheetDialog(this).builder().addSheetItem("24小时内", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                mTvPublishPurchaseBusinessFeedbackTime.setText("24小时内");
            }
        }).addSheetItem("48小时内", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                mTvPublishPurchaseBusinessFeedbackTime.setText("48小时内");
            }
        }).addSheetItem("72小时内", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                mTvPublishPurchaseBusinessFeedbackTime.setText("72小时内");
            }
        }).addSheetItem("一周内", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                mTvPublishPurchaseBusinessFeedbackTime.setText("一周内");
            }
        }).show();
    }

    /**
     * Any result other than RESULT_OK is dropped. The blocks after that are separate if statements
     * rather than one chain, so each request code is checked against every group.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 只处理成功返回的结果
        if (resultCode != RESULT_OK) {
            return;
        }
        // 返回的数据中带有图片地址，直接裁剪
        if (requestCode == 100 || requestCode == 200) {
            ImageUtils.beginCrop(this, data.getData());
        }
        // 从相册获取
        else if (requestCode == ACTIVITYRESULT_CHOSE_SYSIMG) {
            if (data == null) {
                return;
            }
            ImageUtils.beginCrop(this, data.getData());
        }
        // 调用相机拍照
        else if (requestCode == ACTIVITYRESULT_CHOSE_TAKEIMG) {
            // The captured file is the one named in fileUrl, so the camera branch crops from that
            // Uri.
            if(fileUrl!=null){
                ImageUtils.beginCrop(this,fileUrl);
            }
        }

        // 裁剪出错
        if (requestCode == 404) {
            Toast.makeText(this, Crop.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
        }
        // 裁剪完成
        else if (requestCode == 6709) {
            FileHelper.doPhoto(FileUtils.getRealFilePath(this, Crop.getOutput(data)), requestCode, data, handler);
        }

        // 选择品类
        if (requestCode == CODE_CATEGORY) {
            goodsModelsEntity = (GoodsModelsEntity) data.getSerializableExtra("goodsModel");
            mTvPublishPurchaseBusinessChooseCategory.setText(goodsModelsEntity.getGoodsName());
        }

        // 选择市场
        if (requestCode == CODE_MARKET) {
            // The market id is kept as a String, and the city from the "market_city" extra is sent
            // along with it when publishing.
            marketsEntity = (MarketsEntity) data.getSerializableExtra("chooseMarkets");
            purchaseMarketId = String.valueOf(marketsEntity.getMarketId());
            marketCity = data.getStringExtra("market_city");
            mTvPublishPurchaseBusinessChooseMarket.setText(marketsEntity.getMarketName());
        }
        // 选择所有产地
        if (requestCode == CODE_RAEA_ALL) {
            // The list is cleared and refilled instead of replaced, so every reference to
            // mAreaJsonObjects keeps pointing at the current choice. If the all-areas entry is
            // set, the row shows "所有产地"; otherwise it shows a count. For [all false, A true, B
            // false, C true], that count is 2.
            mAreaJsonObjects.clear();
            mAreaJsonObjects.addAll((List<AreaJsonObject>) data.getSerializableExtra("choose_area_all"));
            if (mAreaJsonObjects != null && mAreaJsonObjects.size() > 0 && mAreaJsonObjects.get(0).status) {
                mTvPublishPurchaseBusinessPurchaseArea.setText("所有产地");
            } else {
                int i = 0;
                for (int k = 1; k < mAreaJsonObjects.size(); k++) {
                    if (mAreaJsonObjects.get(k).status) {
                        i++;
                    }
                }
                mTvPublishPurchaseBusinessPurchaseArea.setText(String.format("已选择%d个产地", i));
            }
        }

        // The cropped image's file path is handed to the upload token request, together with this
        // activity's handler.
        if (requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);

            QiNiuUploadImage.requestGetToken(ImageUtils.getPickPhotoPath(this, resultUri), handler);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);

        }

    }

    /**
     * dispatchMessage is overridden, so each message goes straight into this switch on the thread
     * whose Looper was current when the field was created.
     */
    Handler handler = new Handler() {

        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                // 加入图片列表并刷新显示
                case 100: {
                    String path = msg.getData().getString("path");
                    mImageList.add(path);
                    showImage(mImageList);
                    break;
                }
                // 校正图片方向后保存并上传
                case 13: {
                    if (msg.obj == null) {
                        Toast.makeText(getApplicationContext(), "图片处理失败", Toast.LENGTH_SHORT).show();
                    }
                    if (msg.obj instanceof List) {
                        upPath = ((List<String>) msg.obj).get(0);
                    } else {
                        upPath = (String) msg.obj;
                    }
                    // The image is loaded with PictureUtils.getSmallBitmap and turned by the
                    // degree CropUtil.getBitmapDegree reads for the same file.
                    Bitmap bm = CropUtil.rotateBitmapByDegree(PictureUtils.getSmallBitmap(upPath), CropUtil.getBitmapDegree(upPath));

                    try {
                        // The turned bitmap overwrites the original file before upload. If saving
                        // throws IOException, the stack trace is printed and the upload request is
                        // skipped.
                        FileUtils.saveBitmapToFile(bm, upPath);
                        QiNiuUploadImage.requestGetToken(upPath, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    };

    private String upPath;


    /**
     * Every tappable widget from the binder arrives here and is told apart by its id. Unit rows
     * send a request, while other rows open a dialog or a chooser activity.
     */
    @OnClick({R.id.imb_publish_purchase_business_add_photo, R.id.image_publish_purchase_business_add_1_delete, R.id.image_publish_purchase_business_add_2_delete, R.id.image_publish_purchase_business_add_3_delete, R.id.image_publish_purchase_business_add_4_delete, R.id.image_publish_purchase_business_add_5_delete, R.id.lay_publish_purchase_business_choose_category, R.id.lay_publish_purchase_business_choose_market, R.id.lay_publish_purchase_business_price_unit, R.id.lay_publish_purchase_business_purchase_number_unit, R.id.edit_publish_purchase_business_purchase_number, R.id.tv_publish_purchase_business_price_time, R.id.lay_publish_purchase_business_purchase_area, R.id.lay_publish_purchase_business_feedback_time, R.id.btn_publish_purchase_business})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_publish_purchase_business_choose_category:
                LanuchUtils.toAct(this, ChooseCategroyActivity.class, CODE_CATEGORY, false);
                break;

            case R.id.lay_publish_purchase_business_choose_market:
                LanuchUtils.toAct(this, ChooseMarketActivity.class, CODE_MARKET, false);
                break;
            case R.id.lay_publish_purchase_business_price_unit:
                currUnit = PRICE_UNIT;
                DataManager.getInstance().reqUnits(PRICE_UNIT, getCallBack());
                break;
            case R.id.lay_publish_purchase_business_purchase_number_unit:
                currUnit = NUMBER_UNIT;
                DataManager.getInstance().reqUnits(NUMBER_UNIT, getCallBack());
                break;
            case R.id.tv_publish_purchase_business_price_time:
                dialogTime(times, mTvPublishPurchaseBusinessPriceTime);
                break;

            case R.id.lay_publish_purchase_business_purchase_area:
                Bundle bundle = new Bundle();
                bundle.putSerializable("areaAll", (Serializable) mAreaJsonObjects);
                LanuchUtils.toAct(this, ChooseAreaAllActivity.class, bundle, CODE_RAEA_ALL, false);
                break;

            case R.id.lay_publish_purchase_business_feedback_time:
                dialogFeedBackTime();
                break;
            case R.id.btn_publish_purchase_business:
                publistPurchase();
                break;
            case R.id.imb_publish_purchase_business_add_photo:
                // The chooser opens only while fewer than five paths are held, which matches the
                // five display slots.
                if (mImageList != null && mImageList.size() < 5) {
                    dialogChoosePhoto();
                } else {
                    showToast("一次最多穿5张照片");
                }
                break;
            // Each delete button removes a fixed index, and later paths shift left. With three
            // paths, deleting slot 2 removes index 1, so the former third image moves into slot 2
            // and slot 3 is hidden.
            case  R.id.image_publish_purchase_business_add_1_delete:
                mImageList.remove(0);
                showImage(mImageList);
                break;
            case  R.id.image_publish_purchase_business_add_2_delete:
                mImageList.remove(1);
                showImage(mImageList);
                break;
            case  R.id.image_publish_purchase_business_add_3_delete:
                mImageList.remove(2);
                showImage(mImageList);
                break;
            case  R.id.image_publish_purchase_business_add_4_delete:
                mImageList.remove(3);
                showImage(mImageList);
                break;
            case R.id.image_publish_purchase_business_add_5_delete:
                mImageList.remove(4);
                showImage(mImageList);
                break;
        }
    }
}
