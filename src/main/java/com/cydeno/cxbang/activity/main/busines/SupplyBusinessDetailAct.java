/*
 * Shows one business opportunity in the fm_business_detail container, and the toolbar radio group
 * switches it between a detail fragment and a feedback fragment. The detail fragment is the supply
 * or the purchase one, chosen by curr_business, and every fragment gets the intent's extras. The
 * toolbar's right text reads 发布 or 详情 by mode and is shown only when the opportunity was created
 * by the logged-in user; tapping it either confirms and opens a publish screen or opens the
 * feedback detail screen. Fragments start a photo flow through pick or imageCapture: the image is
 * cropped with UCrop, uploaded through QiNiuUploadImage, and the uploaded name is handed back via
 * handler to the listener a fragment registered. The commit flag and capture path are carried
 * between these steps by SupplyBusinessDetailState.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.activity.base.IFragmentListenter;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;
import com.cydeno.cxbang.utils.DialogHelper;
import com.cydeno.cxbang.utils.FileCache;
import com.cydeno.cxbang.utils.ImageUtils;
import com.cydeno.cxbang.utils.LanuchUtils;
import com.cydeno.cxbang.utils.QiNiuUploadImage;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SupplyBusinessDetailAct extends BaseToolbarAct {

    @Bind(R.id.fm_business_detail)
    FrameLayout mFmBusinessDetail;
    /**
     * Overwritten in obtainParam with Bundle.getInt, which yields 0 when the key is absent; 0 then
     * picks the purchase fragment in initView, and the publish tap does nothing because it only
     * handles 1 and 2.
     */
    private int curr_business = 1; //1:供应商机 ；2:采购商机
    private PurchaseBusinessEntity mPurchaseBusinessEntity = null;

    private static int SUPPLY_BUSINESS = 3; //当前所在模块：供应商机
    private static int SUPPLY_FEEDBACK = 4; //当前所在模块：供应反馈

    /**
     * Starts in the detail mode because initView always shows a detail fragment first; the radio
     * group changes it later.
     */
    private int curr_supply = SUPPLY_BUSINESS; //当前所在模块

    public static final int ACTIVITYRESULT_CHOSE_SYSIMG = 104;
    public static final int ACTIVITYRESULT_CHOSE_TAKEIMG = 105;
    private static final int ACTIVITYRESULT_CUTIMG = 106;
    /**
     * The same extras are forwarded unchanged to every fragment and launched activity, and they
     * stay null if the intent carried none.
     */
    private Bundle mBundle;

    private RadioGroup mRadioGroup;

    private IFragmentListenter listenter;
    private Uri fileUrl;
    private ImageButton mbtnBack;
    private TextView mTv;

    @Override
    public void obtainParam(Intent intent) {
        super.obtainParam(intent);
        // The "business" entity decides whether the right-hand toolbar text is shown at all, so
        // without it that text stays hidden.
        mBundle = intent.getExtras();
        if (mBundle != null) {
            curr_business = mBundle.getInt("curr_business");
            mPurchaseBusinessEntity = (PurchaseBusinessEntity) mBundle.getSerializable("business");
        }
    }
    @Override
    public int  customTitleLayout() {return R.layout.toolbar_business_detail;}

    @Override
    public void customTitleListener(Toolbar toolbar) {
        super.customTitleListener(toolbar);
        mbtnBack = (ImageButton)toolbar.findViewById(R.id.imb_title_left);
        mbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupplyBusinessDetailAct.this.finish();
            }
        });
        //标题右边文字
        mTv =(TextView)toolbar.findViewById(R.id.tv_title_business_right);
        // Runs only once mTv has been looked up, since isShowTitleRight writes to it.
        isShowTitleRight();
        mTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In detail mode the tap asks for confirmation and then opens the supply or
                // purchase publish screen; in feedback mode it opens the feedback detail screen
                // with no prompt.
                if (curr_supply == SUPPLY_BUSINESS) {
                    if (curr_business == 1) {
                        DialogHelper.promptDialog(ct, "提示", "确定发布此条商机到农迈天下？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LanuchUtils.toAct(SupplyBusinessDetailAct.this, PublishNmtxSupplyActivity.class, mBundle, false);
                            }
                        });
                    }else if (curr_business == 2) {
                        DialogHelper.promptDialog(ct, "提示", "确定发布此条商机到农迈天下？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LanuchUtils.toAct(SupplyBusinessDetailAct.this, PublishNmtxPurchaseActivity.class, mBundle, false);
                            }
                        });
                    }

                } else {
                    LanuchUtils.toAct(SupplyBusinessDetailAct.this, SupplyFeedbackDetailAct.class, mBundle, false);
                }
            }
        });
        mRadioGroup = (RadioGroup) toolbar.findViewById(R.id.rg_title_mian);
        // Each switch puts a new fragment instance into the container. curr_supply is set before
        // isShowTitleRight so the label matches the new mode.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_title_mian_business:
                        curr_supply = SUPPLY_BUSINESS;
                        isShowTitleRight();
                        if (curr_business == 1) {
                            LanuchUtils.toFmt(getSupportFragmentManager(), new SupplyBusinessDetailFragment(), R.id.fm_business_detail, "SupplyBusinessDetail", mBundle);
                        } else {
                            LanuchUtils.toFmt(getSupportFragmentManager(), new PurchaseBusinessDetailFragment(), R.id.fm_business_detail, "PurchaseBusinessDetail", mBundle);
                        }
                        break;
                    case R.id.rb_title_mian_feedback:
                        curr_supply = SUPPLY_FEEDBACK;
                        isShowTitleRight();
                        LanuchUtils.toFmt(getSupportFragmentManager(), new SupplyFeedbackFragment(), R.id.fm_business_detail, "SupplyFeedback", mBundle);
                        break;
                }
            }
        });
    }

    /**
     * Sets the label from curr_supply and shows it only when the entity's creator id equals the
     * logged-in user id. It dereferences mTv, so customTitleListener must have run first.
     */
    public void isShowTitleRight() {
        if (curr_supply == SUPPLY_BUSINESS) {
            mTv.setText("发布");
        } else {
            mTv.setText("详情");
        }

       //判断是否是自己发布的商机
        if(mPurchaseBusinessEntity!=null && mPurchaseBusinessEntity.getCreateId().intValue() == CxbConfiguration.getInstance().getUserId())
            mTv.setVisibility(View.VISIBLE);
        else
            mTv.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Brings back the camera target Uri written by onSaveInstanceState under the same
        // "fileUrl" key.
        if(savedInstanceState != null)
            fileUrl = (Uri)savedInstanceState.getParcelable("fileUrl");
    }
    @Override
    public void onSaveInstanceState(Bundle outState,PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putParcelable("fileUrl",fileUrl);

    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_supply_bussiness_detail;
    }

    @Override
    public void initView() {
        isShowTitleRight();
        // Created here, so pick, imageCapture and onActivityResult all depend on initView having
        // run.
        mSupplyBusinessDetailState = new SupplyBusinessDetailState();
        if (curr_business == 1) {
            LanuchUtils.toFmt(getSupportFragmentManager(), new SupplyBusinessDetailFragment(), R.id.fm_business_detail, "SupplyBusinessDetail", mBundle);
        } else {
            LanuchUtils.toFmt(getSupportFragmentManager(), new PurchaseBusinessDetailFragment(), R.id.fm_business_detail, "PurchaseBusinessDetail", mBundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A crop error arrives as a result code and is told here. Other cancelled or failed
        // results, e.g. backing out of the camera, are dropped for every request code.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR) {
            showToast("图片裁剪失败");
            return;
        }
        // From here on only successful results are handled.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                // The cropped image's Uri is turned into a file path and an upload token is
                // requested. The upload outcome later reaches handler as message 100.
                Uri resultUri = UCrop.getOutput(data);
                //uri 转化为真实的路径
                QiNiuUploadImage.requestGetToken(ImageUtils.getPickPhotoPath(SupplyBusinessDetailAct.this,resultUri),handler);
                break;
            case UCrop.RESULT_ERROR:
                UCrop.getError(data);
                break;
            case ACTIVITYRESULT_CHOSE_SYSIMG:
                // A gallery result without an intent is ignored, so no crop is started.
                if(data != null) {
                    ImageUtils.beginCrop(this, data.getData());
                }
                break;
            case ACTIVITYRESULT_CHOSE_TAKEIMG:
                // The path is read back from SupplyBusinessDetailState, which keeps it in shared
                // preferences. That way the camera's output file is still found if this activity
                // was recreated while the camera was open.
                File file = new File(mSupplyBusinessDetailState.getUrlPath());
                Uri fileUrl = Uri.fromFile(file);
                ImageUtils.beginCrop(this,fileUrl);
                break;
        }

    }

    SupplyBusinessDetailState mSupplyBusinessDetailState;
    @Override
    public void pick(boolean isCommit) {
        mSupplyBusinessDetailState.setIsCommit(isCommit);
        Intent  intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, SupplyBusinessDetailAct.ACTIVITYRESULT_CHOSE_SYSIMG);
    }

    @Override
    public void imageCapture(boolean isCommit) {
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        FileCache fileCache = new FileCache(this);
        String filepath = fileCache.getFileName("imagTemp");
        // The pattern uses the 12-hour "hh", so a photo at 15:07:09 on 5 March gives "0305030709",
        // and the path becomes that FileCache string directly followed by "0305030709_img.jpg".
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddhhmmss");
        String   st= dateFormat.format(new Date());
        String urlPath = filepath +st+ "_img.jpg";

        mSupplyBusinessDetailState.setUrlPath(urlPath);
        mSupplyBusinessDetailState.setIsCommit(isCommit);
        fileUrl = Uri.fromFile(new File(urlPath));

        // The camera writes the full image to this file, so the TAKEIMG branch of onActivityResult
        // rebuilds the Uri from the stored path instead of reading the result intent.
        it.putExtra(MediaStore.EXTRA_OUTPUT, fileUrl);
        startActivityForResult(it, SupplyBusinessDetailAct.ACTIVITYRESULT_CHOSE_TAKEIMG);
    }

    /**
     * Overriding dispatchMessage sends every posted message through this switch, and only what ==
     * 100 is acted on.
     */
    Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            switch(msg.what) {
                case 100:
                    Bundle bundleSave = msg.getData();
                    // "path" holds the uploaded file name. It is sent with the commit flag saved
                    // by pick or imageCapture, and it is dropped if no fragment has registered a
                    // listener.
                    String upLoadFileName = bundleSave.getString("path");
                    if(curr_business == 1) {
                        if(listenter != null)
                            listenter.updateActivityResult(mSupplyBusinessDetailState.isCommit(),upLoadFileName);
                    }else {
                        if(listenter != null)
                            listenter.updateActivityResult(mSupplyBusinessDetailState.isCommit(),upLoadFileName);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void fragmentListener(IFragmentListenter listenter) {
        this.listenter =listenter;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
