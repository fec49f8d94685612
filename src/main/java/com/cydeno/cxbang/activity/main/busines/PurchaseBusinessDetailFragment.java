/*
 * Shows one purchase listing and lets users add images to it or comment on it. The listing arrives
 * in the fragment arguments, and its id is used to fetch the full detail through DataManager.
 * updateView then fills the text fields, an image pager with dot indicators, and a list of comment
 * rows from that response. Only the listing's creator sees the add-image control, while the
 * comment controls are always bound. Photos are picked through the host activity's pick and
 * imageCapture, and the chosen path comes back through updateActivityResult. After a comment
 * succeeds the detail is fetched again, which rebuilds the pager and comments from server data.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseFragment;
import com.cydeno.cxbang.activity.base.IFragmentListenter;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.GoodsModelsEntity;
import com.cydeno.cxbang.model.entity.MarketsEntity;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;
import com.cydeno.cxbang.model.entity.PurchaseBusinessInfoEntity;
import com.cydeno.cxbang.model.entity.PurchaseComment;
import com.cydeno.cxbang.model.entity.PurchaseImgurls;
import com.cydeno.cxbang.model.entity.UnitEnity;
import com.cydeno.cxbang.model.result.PurchaseBusinessDetailResult;
import com.cydeno.cxbang.utils.LanuchUtils;
import com.cydeno.cxbang.utils.StringUtils;
import com.cydeno.cxbang.widget.dialog.ActionSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PurchaseBusinessDetailFragment extends BaseFragment implements IFragmentListenter {
    private Bundle mBundle;
    private int curr_business = 2;

    /**
     * The listing passed in under the "business" key. Its purchaseBoId is the key used by every
     * request this fragment sends.
     */
    private PurchaseBusinessEntity mPurchaseBusinessEntity = null;

    public static final int ACTIVITYRESULT_CHOSE_SYSIMG = 104;//从相册选择照片
    public static final int ACTIVITYRESULT_CHOSE_TAKEIMG = 105;// 调用系统相机来拍照
    private static final int ACTIVITYRESULT_CUTIMG = 106;//裁剪照片

    private Uri muri;
    private File picpath;

    public boolean isComment = false;

    private String upPath;
    private String urlPath = "";
    private int currUnit = 1;

    /**
     * Holds the image URLs or paths that the pager shows. updateView refills it from the server
     * and updateActivityResult appends to it after an upload. Its size is what caps uploads at 5.
     */
    private List<String> mImageList = new ArrayList<String>();

    /**
     * One ImageView per entry of mImageList. MyPagerAdapter serves these same instances as its
     * pages.
     */
    private List<ImageView> images;
    /**
     * Runs parallel to images: dots[i] is the indicator for page i.
     */
    private ImageView[] dots;
    private PagerAdapter mPageAdapter;

    private ImageView dot;

    private GoodsModelsEntity goodsModelsEntity = null;
    private String productPlace = null;
    private UnitEnity priceUint = null;
    private UnitEnity numberUint = null;
    private List<MarketsEntity> marketsEntities = null;
    /**
     * The last detail received from the server. It stays null until the first fetch succeeds, and
     * until then a tap on the user row does nothing.
     */
    private PurchaseBusinessInfoEntity mPurchaseBusinessInfoEntity = null;

    @Bind(R.id.vp_purchase_detail)
    ViewPager mVpPurchaseDetail;
    @Bind(R.id.lay_purchase_dot)
    LinearLayout mLayPurchaseDot;
    @Bind(R.id.lay_vp_purchase_detail)
    RelativeLayout mLayVpPurchaseDetail;
    @Bind(R.id.imb_purchase_detail)
    ImageButton mImbPurchaseDetail;
    @Bind(R.id.lay_imb_purchase_detail)
    LinearLayout mLayImbPurchaseDetail;
    @Bind(R.id.tv_purchase_detail_product_name)
    TextView mTvPurchaseDetailProductName;
    @Bind(R.id.tv_purchase_detail_price)
    TextView mTvPurchaseDetailPrice;
    @Bind(R.id.tv_purchase_detail_price_unit)
    TextView mTvPurchaseDetailPriceUnit;
    @Bind(R.id.tv_purchase_detail_create_time)
    TextView mTvPurchaseDetailCreateTime;
    @Bind(R.id.tv_purchase_detail_purchase_area)
    TextView mTvPurchaseDetailPurchaseArea;
    @Bind(R.id.tv_purchase_detail_purchase_number)
    TextView mTvPurchaseDetailPurchaseNumber;
    @Bind(R.id.tv_purchase_detail_purchase_unit)
    TextView mTvPurchaseDetailPurchaseUnit;
    @Bind(R.id.tv_purchase_detail_purchase_time)
    TextView mTvPurchaseDetailPurchaseTime;
    @Bind(R.id.tv_purchase_detail_description)
    TextView mTvPurchaseDetailDescription;
    @Bind(R.id.image_purchase_detail_user_name)
    TextView mImagePurchaseDetailUserName;
    @Bind(R.id.lay_purchase_detail_user)
    RelativeLayout mLayPurchaseDetailUser;
    @Bind(R.id.image_purchase_detail_user_phone)
    TextView mImagePurchaseDetailUserPhone;
    @Bind(R.id.image_purchase_detail_photo)
    ImageView mImagePurchaseDetailPhoto;
    @Bind(R.id.li_purchase_detail_comments)
    LinearLayout mLiPurchaseDetailComments;
    @Bind(R.id.imb_purchase_detail_comment)
    ImageButton mImbPurchaseDetailComment;
    @Bind(R.id.et_purchase_detail_comment_content)
    EditText mEtPurchaseDetailCommentContent;
    @Bind(R.id.btn_purchase_detail_send)
    Button mBtnPurchaseDetailSend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBundle = getArguments();
        // Registers this fragment with the host activity as its IFragmentListenter.
        baseAct.fragmentListener(this);
        if (mBundle != null) {
            // When arguments exist but have no "curr_business" key, Bundle.getInt returns 0, so
            // the field-level default of 2 only survives when there are no arguments at all.
            curr_business = mBundle.getInt("curr_business");
            mPurchaseBusinessEntity = (PurchaseBusinessEntity) mBundle.getSerializable("business");
            if (mBundle != null) {
                mPurchaseBusinessEntity = (PurchaseBusinessEntity) mBundle.getSerializable("business");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = (View) inflater.inflate(R.layout.fragment_purchase_business_detail, container, false);
        // This must run before any bound field is used. onActivityCreated depends on it having
        // run.
        ButterKnife.bind(this, view);

        return view;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        images = new ArrayList<ImageView>();

        // The add-image control appears only when the listing's creator id equals the logged-in
        // user's id.
        if (mPurchaseBusinessEntity.getCreateId().intValue() == CxbConfiguration.getInstance().getUserId()) {
            mLayImbPurchaseDetail.setVisibility(View.VISIBLE);
        } else {
            mLayImbPurchaseDetail.setVisibility(View.GONE);
        }

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The pager container's height is 8/15 of the screen width in pixels. For example, a
        // screen 1080 px wide gives 1080*8/15 = 576 px.
        int screenWidthDip = dm.widthPixels * 8 / 15;
        RelativeLayout.LayoutParams scen = new RelativeLayout.LayoutParams(
                ViewPager.LayoutParams.FILL_PARENT, screenWidthDip);
        mLayVpPurchaseDetail.setLayoutParams(scen);

        // This listener replaces the one the binder set on the same button, so taps on the button
        // never reach onClick.
        mImbPurchaseDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An upload is allowed while fewer than 5 images exist; at 5 or more only the
                // toast is shown. A Toast duration of 0 is Toast.LENGTH_SHORT.
                if (mImageList.size() < 5) {
                    isComment = false;
                    dialogChoosePhoto(false);
                } else {
                    Toast.makeText(getActivity(), "一次最多上传5张照片", 0).show();
                }
            }
        });

        mLayPurchaseDetailUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPurchaseBusinessInfoEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("userId", mPurchaseBusinessInfoEntity.getUserId());
                    LanuchUtils.toAct(getActivity(), UserInfoActivity.class, bundle, false);
                }
            }
        });

        if (mPurchaseBusinessEntity != null) {
            // isUpdate is true on this first load and false when the detail is refetched after a
            // comment.
            reqPurchaseBusinessOpportunitiesDetail(true);
        }
    }

    public void reqPurchaseBusinessOpportunitiesDetail(final boolean isUpdate) {
        // No request is sent when the listing has no id. onError is empty, so a failed fetch
        // leaves the views as they were.
        if (mPurchaseBusinessEntity.getPurchaseBoId() != null) {
            DataManager.getInstance().reqPurchaseBusinessOpportunitiesDetail(
                    mPurchaseBusinessEntity.getPurchaseBoId(), new ICallbackListener() {
                        @Override
                        public void onSuccess(IEntity entity) {
                            if (entity instanceof PurchaseBusinessDetailResult) {
                                PurchaseBusinessDetailResult result = (PurchaseBusinessDetailResult) entity;
                                updateView(result.getResponse(), isUpdate);
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                        }
                    });
        }
    }

    /**
     * Sends one new image path for this listing to the server. Both success and failure are
     * ignored, because the local list and the pager were already updated by updateActivityResult.
     */
    public void reqModifyPurchaseBusinessImg(String imgUrl) {
        DataManager.getInstance().reqModifyPurchaseBusinessImg(
                mPurchaseBusinessEntity.getPurchaseBoId(), imgUrl, new ICallbackListener() {
                    @Override
                    public void onSuccess(IEntity entity) {
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                });
    }

    /**
     * Posts a comment as the logged-in user. A text comment passes "" for the images, and a
     * picture comment passes "" for the content. On success the detail is fetched again, which
     * redraws the comment list, and then the input box is cleared.
     */
    public void reqCommentBusinessOpportunity(String commentContent, String commentImgurls) {
        DataManager.getInstance().reqCommentBusinessOpportunity(CxbConfiguration.getInstance().getUser().getDesUserId(),
                mPurchaseBusinessEntity.getPurchaseBoId(), 2, commentContent, commentImgurls, new ICallbackListener() {
                    @Override
                    public void onSuccess(IEntity entity) {
                        reqPurchaseBusinessOpportunitiesDetail(false);
                        mEtPurchaseDetailCommentContent.setText("");
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                });
    }

    public void updateView(PurchaseBusinessInfoEntity entity, boolean isUpdate) {
        mPurchaseBusinessInfoEntity = entity;
        List<PurchaseImgurls> imgurlses = entity.getImgurls();
        // The list is cleared and rebuilt from the server's list, so images that were appended
        // locally but not saved by the server disappear on refresh.
        mImageList.clear();
        if (imgurlses != null && imgurlses.size() > 0) {
            for (PurchaseImgurls purchaseImgurls : imgurlses) {
                mImageList.add(purchaseImgurls.getImgUrl());
            }
        }
        initPager(mImageList);
        mTvPurchaseDetailProductName.setText(entity.getProductName());
        mTvPurchaseDetailPrice.setText(entity.getPrice());
        mTvPurchaseDetailPriceUnit.setText(entity.getPriceUnit());
        mTvPurchaseDetailCreateTime.setText(entity.getCreateTime());
        mTvPurchaseDetailPurchaseArea.setText(entity.getPurchaseArea());
        mTvPurchaseDetailPurchaseNumber.setText(entity.getPurchaseNumber());
        mTvPurchaseDetailPurchaseUnit.setText(entity.getPurchaseNumberUnit());
        mTvPurchaseDetailPurchaseTime.setText(entity.getPurchaseTime());
        mTvPurchaseDetailDescription.setText(entity.getDescription());
        mImagePurchaseDetailUserName.setText(entity.getUserName());
        mImagePurchaseDetailUserPhone.setText(entity.getUserPhone());
        List<PurchaseComment> comments = entity.getComments();

        // Old rows are removed first so that a refresh does not duplicate comments.
        mLiPurchaseDetailComments.removeAllViews();
        if (comments != null && comments.size() > 0) {
            // Rows are added from the last element to the first, so the last comment in the
            // response appears at the top.
            for(int i=comments.size()-1;i>=0;i--){
                mLiPurchaseDetailComments.addView(getView(comments.get(i)));
            }
        }
    }

    public void initPager(List<String> imageUrls) {

        // For a null or empty list the container is only hidden, and the previous ImageViews and
        // dots are left in place.
        if (imageUrls != null && imageUrls.size() > 0) {
            images.clear();
            mLayVpPurchaseDetail.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            for (int i = 0; i < imageUrls.size(); i++) {
                ImageView iv = new ImageView(getActivity());
                iv.setLayoutParams(mParams);

                String imageUrl = imageUrls.get(i);
                if (imageUrl.contains("http")) {
                    Glide.with(getActivity()).load(imageUrl).into(iv);
                } else {
                    Glide.with(getActivity()).load("http://" + imageUrl).into(iv);
                }
                images.add(iv);
            }

            // 加入底部圆点指示器
            dots = new ImageView[images.size()];
            mLayPurchaseDot.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dot = new ImageView(getActivity());
                LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(20, 20);
                sp_params.setMargins(10, 5, 10, 5);
                dot.setLayoutParams(sp_params);
                dots[i] = dot;
                // The first dot starts with dot_normal, the drawable onPageSelected uses to mark
                // the current page, which matches the pager opening on page 0.
                if (i == 0) {
                    dots[i].setBackgroundResource(R.drawable.dot_normal);
                } else {
                    dots[i].setBackgroundResource(R.drawable.dot_pressed);
                }
                mLayPurchaseDot.addView(dots[i]);
            }

            // A new adapter on each call makes the ViewPager rebuild its pages from the refreshed
            // images list.
            mVpPurchaseDetail.setAdapter(new MyPagerAdapter());
            mVpPurchaseDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Example with 3 images: selecting position 1 sets dots[1] to dot_normal, and
                    // dots[0] and dots[2] to dot_pressed.
                    for (int i = 0; i < dots.length; i++) {
                        dots[position % images.size()].setBackgroundResource(R.drawable.dot_normal);
                        if (position % images.size() != i) {
                            dots[i].setBackgroundResource(R.drawable.dot_pressed);
                        }
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

        } else {
            mLayVpPurchaseDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Each page is the stored ImageView itself, so isViewFromObject is an identity check and the
     * page count equals images.size().
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            images.size();
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The same ImageView instances are reused for every page. Each one must be detached
            // here before instantiateItem can add it to the pager again.
            mVpPurchaseDetail.removeView(images.get(position % images.size()));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored ImageView to the pager and returns that same view as the page's key
            // object.
            mVpPurchaseDetail.addView(images.get(position % images.size()));
            return images.get(position % images.size());
        }
    }

    // 动态布局UI
    public LinearLayout getView(final PurchaseComment comment) {
        // Inflates a new row for each comment and returns it. This one-argument getView is an
        // overload and does not replace Fragment.getView().
        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.item_business_detail, null);

        ImageView mCommentPeople = (ImageView) view.findViewById(R.id.image_comment_people);
        // Tapping the avatar opens the commenter's profile, passing their user id.
        mCommentPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (comment != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("userId", comment.getCommentUserId());
                    LanuchUtils.toAct(getActivity(), UserInfoActivity.class, bundle, false);
                }
            }
        });
        TextView mCommentUserName = (TextView) view.findViewById(R.id.tv_comment_user_name);
        mCommentUserName.setText(comment.getCommentUserName());

        TextView mCommentTime = (TextView) view.findViewById(R.id.tv_comment_time);
        mCommentTime.setText(comment.getCommentTime());

        TextView mCommentContent = (TextView) view.findViewById(R.id.tv_comment_content);
        // The text view is hidden when the content is empty, so picture-only comments show no
        // blank line.
        if (!StringUtils.isEmpty(comment.getContent())) {
            mCommentContent.setVisibility(View.VISIBLE);
            mCommentContent.setText(comment.getContent());
        } else {
            mCommentContent.setVisibility(View.GONE);
        }

        ImageView mCommentPicture = (ImageView) view.findViewById(R.id.image_comment_picture);

        String imageUrl = comment.getPicture();
        if (!StringUtils.isEmpty(imageUrl)) {
            mCommentPicture.setVisibility(View.VISIBLE);
            if (imageUrl.contains("http")) {
                Glide.with(getActivity()).load(imageUrl).into(mCommentPicture);
            } else {
                Glide.with(getActivity()).load("http://" + imageUrl).into(mCommentPicture);
            }
        } else {
            mCommentPicture.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void updateActivityResult(boolean isComment, String path) {
        if (isComment) {
            reqCommentBusinessOpportunity("", path);
        } else {
            try {
                // The path is appended locally before the upload completes, so the pager shows it
                // at once. The next refetch replaces the list with the server's copy.
                this.mImageList.add(path);
                reqModifyPurchaseBusinessImg(path);
                initPager(mImageList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offers the album or the camera and passes isComment on to the host activity, which is the
     * same flag updateActivityResult branches on.
     */
    private void dialogChoosePhoto(final boolean isComment) {

        new ActionSheetDialog(getActivity()).builder()
                .addSheetItem("相册选取", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        baseAct.pick(isComment);
                    }
                }).addSheetItem("相机拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                baseAct.imageCapture(isComment);
            }
        }).show();
    }

    @OnClick({R.id.vp_purchase_detail, R.id.lay_vp_purchase_detail, R.id.imb_purchase_detail,
            R.id.image_purchase_detail_photo, R.id.imb_purchase_detail_comment,
            R.id.btn_purchase_detail_send})
    public void onClick(View view) {
        // Only the photo, comment-button and send ids have a case here. The pager and its
        // container fall through to default, and the upload button's taps never arrive because its
        // listener was replaced.
        switch (view.getId()) {
            case R.id.image_purchase_detail_photo:
                String phoneNumber = mImagePurchaseDetailUserPhone.getText().toString();
                if (!StringUtils.isEmpty(phoneNumber)) {
                    // ACTION_CALL dials straight away without a confirmation screen, and Android
                    // allows it only with the CALL_PHONE permission.
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + phoneNumber));
                    startActivity(callIntent);
                }
                break;
            case R.id.imb_purchase_detail_comment:
                isComment = true;
                dialogChoosePhoto(true);
                break;
            case R.id.btn_purchase_detail_send:
                String commentContent = mEtPurchaseDetailCommentContent.getText().toString();
                // Empty text sends nothing. The box is cleared only after the server accepts the
                // comment.
                if (!StringUtils.isEmpty(commentContent)) {
                    reqCommentBusinessOpportunity(commentContent, "");
                }
                break;
            default:
                break;
        }
    }
}
