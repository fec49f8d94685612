/*
 * Shows one supply listing and lets users comment on it or, for the listing's creator, add photos.
 * onCreate reads the listing from the arguments and registers the fragment with the host activity.
 * onActivityCreated sizes the image area, wires the add-image and user-profile clicks, and
 * requests the detail. The detail response fills the text views, rebuilds the image pager with its
 * dot indicators, and redraws the comment rows. Photo picking goes through the host: the isComment
 * flag passed to it comes back in updateActivityResult and decides whether the path becomes a
 * comment picture or another listing image. mImageList is shared by the server refresh and local
 * additions.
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
import com.cydeno.cxbang.model.entity.Comment;
import com.cydeno.cxbang.model.entity.PurchaseBusinessEntity;
import com.cydeno.cxbang.model.entity.SupplyBusinessInfoEntity;
import com.cydeno.cxbang.model.entity.SupplyImgurls;
import com.cydeno.cxbang.model.result.SupplyBusinessDetailResult;
import com.cydeno.cxbang.utils.LanuchUtils;
import com.cydeno.cxbang.utils.StringUtils;
import com.cydeno.cxbang.widget.dialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class SupplyBusinessDetailFragment extends BaseFragment implements IFragmentListenter {

    @Bind(R.id.vp_supple_detail)
    ViewPager mVpSuppleDetail;
    @Bind(R.id.tv_supple_detail_product_name)
    TextView mTvSuppleDetailProductName;
    @Bind(R.id.tv_supple_detail_price)
    TextView mTvSuppleDetailPrice;
    @Bind(R.id.tv_supple_detail_price_unit)
    TextView mTvSuppleDetailPriceUnit;
    @Bind(R.id.tv_supple_detail_create_time)
    TextView mTvSuppleDetailCreateTime;
    @Bind(R.id.tv_supple_detail_supply_area)
    TextView mTvSuppleDetailSupplyArea;
    @Bind(R.id.tv_supple_detail_supply_number)
    TextView mTvSuppleDetailSupplyNumber;
    @Bind(R.id.tv_supple_detail_supply_unit)
    TextView mTvSuppleDetailSupplyUnit;
    @Bind(R.id.tv_supple_detail_supply_time)
    TextView mTvSuppleDetailSupplyTime;
    @Bind(R.id.tv_supple_detail_description)
    TextView mTvSuppleDetailDescription;
    @Bind(R.id.lay_supple_detail_user)
    RelativeLayout mLaySuppleDetailUser;
    @Bind(R.id.image_supple_detail_user_name)
    TextView mImageSuppleDetailUserName;
    @Bind(R.id.image_supple_detail_user_phone)
    TextView mImageSuppleDetailUserPhone;
    @Bind(R.id.image_supple_detail_photo)
    ImageView mImageSuppleDetailPhoto;
    @Bind(R.id.li_supple_detail_comments)
    LinearLayout mLiSuppleDetailComments;
    @Bind(R.id.et_supple_detail_comment_content)
    EditText mEtSuppleDetailCommentContent;
    @Bind(R.id.btn_supple_detail_send)
    Button mBtnSuppleDetailSend;
    @Bind(R.id.lay_imb_supple_detail)
    LinearLayout mLayImbSuppleDetail;
    @Bind(R.id.lay_vp_supple_detail)
    RelativeLayout mLayVpSuppleDetail;
    @Bind(R.id.imb_supple_detail)
    ImageButton mImbSuppleDetail;
    @Bind(R.id.lay_supply_dot)
    LinearLayout mLaySupplyDot;
    /**
     * Holds the pager's pages, one ImageView per image URL. initPager clears and refills it, and
     * the adapter serves these same instances as pages.
     */
    private List<ImageView> images = new ArrayList<>();
    /**
     * One indicator per page. dot_normal marks the current page and dot_pressed marks the others,
     * as onPageSelected sets them.
     */
    private ImageView[] dots;
    private ImageView dot;
    /**
     * Read from the arguments under "business". onActivityCreated and every request method
     * dereference it, so the fragment must be created with that argument.
     */
    private PurchaseBusinessEntity mPurchaseBusinessEntity = null;
    /**
     * Stays null until the first detail response arrives. Until then a tap on the user area does
     * nothing.
     */
    private SupplyBusinessInfoEntity mSupplyBusinessInfoEntity = null;

    @Bind(R.id.imb_supple_detail_comment)
    ImageButton mImbSuppleDetailComment;

    private Bundle mBundle;
    /**
     * Set true by the comment-image button and false by the add-image button. The value that
     * actually reaches updateActivityResult is the one passed to dialogChoosePhoto.
     */
    public boolean isComment = false;
    public String urlPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
        // Hands this fragment to the host as its IFragmentListenter, so the host can deliver
        // picked image paths to updateActivityResult.
        baseAct.fragmentListener(SupplyBusinessDetailFragment.this);
        if (mBundle != null) {
            mPurchaseBusinessEntity = (PurchaseBusinessEntity) mBundle.getSerializable("business");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supply_business_detail, container, false);
        // Binding happens before returning the view, so every bound field is usable from
        // onActivityCreated onward.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the listing's creator, compared by user id, sees the bar for adding images.
        if (mPurchaseBusinessEntity.getCreateId().intValue() == CxbConfiguration.getInstance().getUserId()) {
            mLayImbSuppleDetail.setVisibility(View.VISIBLE);
        } else {
            mLayImbSuppleDetail.setVisibility(View.GONE);
        }
        //获取当前显示的分辨率 设置VP高度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The image area is 8/15 of the screen width in pixels. Multiplying first keeps precision:
        // a width of 1000 gives 8000 / 15 = 533, whereas dividing first would give 66 * 8 = 528.
        int screenWidthDip = dm.widthPixels * 8 / 15;
        RelativeLayout.LayoutParams vpParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, screenWidthDip);
        mLayVpSuppleDetail.setLayoutParams(vpParams);
        mImbSuppleDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The limit of 5 counts every image in mImageList, including those already loaded
                // from the server. A listing showing 3 images therefore accepts 2 more.
                if (mImageList.size() < 5) {
                    isComment = false;
                    // false makes the chosen path come back as a listing image rather than a
                    // comment picture.
                    dialogChoosePhoto(false);
                } else {
                    Toast.makeText(getActivity(), "一次最多上传5张照片", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mLaySuppleDetailUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSupplyBusinessInfoEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("userId", mSupplyBusinessInfoEntity.getUserId());
                    LanuchUtils.toAct(getActivity(), UserInfoActivity.class, bundle, false);
                }
            }
        });
        // First load. The same method is called again after a comment is posted.
        reqSupplyBusinessOpportunitiesDetail(true);
    }

    /**
     * Does nothing when the listing has no supply id. Errors are ignored, so the screen keeps
     * whatever it last showed.
     */
    public void reqSupplyBusinessOpportunitiesDetail(final boolean isUpdate) {
        if (mPurchaseBusinessEntity.getSupplyBoId() != null) {
            DataManager.getInstance().reqSupplyBusinessOpportunitiesDetail(mPurchaseBusinessEntity.getSupplyBoId(), new ICallbackListener() {
                @Override
                public void onSuccess(IEntity entity) {
                    // The response can arrive after onDestroyView has unbound the views. A null
                    // bound field means there is nothing left to fill.
                    if (mTvSuppleDetailProductName == null) {
                        return;
                    }
                    SupplyBusinessDetailResult result = (SupplyBusinessDetailResult) entity;
                    updateView(result.getResponse(), isUpdate);
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        }
    }


    /**
     * Sends one newly added image URL to the server for this listing. The pager is already updated
     * locally before this call, and the reply is not used.
     */
    public void reqModifySupplyBusinessImg(String imageUrl) {
        DataManager.getInstance().reqModifySupplyBusinessImg(mPurchaseBusinessEntity.getSupplyBoId()
                , imageUrl, new ICallbackListener() {
                    @Override
                    public void onSuccess(IEntity entity) {
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                });
    }

    /**
     * Rebuilds mImageList from the server's image list. A locally added path survives only if the
     * server returns it, and an empty or missing list hides the image area through initPager.
     */
    public void updateView(SupplyBusinessInfoEntity entity, boolean isUpdate) {
        mSupplyBusinessInfoEntity = entity;
        List<SupplyImgurls> imgurlses = entity.getImgurls();
        mImageList.clear();
        if (imgurlses != null && imgurlses.size() > 0) {
            for (SupplyImgurls supplyImgurl : imgurlses) {
                mImageList.add(supplyImgurl.getImgUrl());
            }
        }
        initPager(mImageList);
        mTvSuppleDetailProductName.setText(entity.getProductName());
        mTvSuppleDetailPrice.setText(entity.getPrice());
        mTvSuppleDetailPriceUnit.setText(entity.getPriceUnit());
        mTvSuppleDetailCreateTime.setText(entity.getCreateTime());
        mTvSuppleDetailSupplyArea.setText(entity.getSupplyArea());
        mTvSuppleDetailSupplyNumber.setText(entity.getSupplyNumber());
        mTvSuppleDetailSupplyUnit.setText(entity.getSupplyNumberUnit());
        mTvSuppleDetailSupplyTime.setText(entity.getSupplyTime());
        mTvSuppleDetailDescription.setText(entity.getDescription());
        mImageSuppleDetailUserName.setText(entity.getUserName());
        mImageSuppleDetailUserPhone.setText(entity.getUserPhone());
        List<Comment> comments = entity.getComments();
        mLiSuppleDetailComments.removeAllViews();
        if (comments != null && comments.size() > 0) {
            // Iterates from the end, so the last comment in the list appears at the top. Comments
            // [A, B, C] are shown as C, B, A.
            for (int i = comments.size() - 1; i >= 0; i--) {
                mLiSuppleDetailComments.addView(getView(comments.get(i)));
            }
        }
    }

    /**
     * Builds a fresh page and a fresh dot for each URL and installs a new adapter. An empty or
     * null list leaves the old pages in place and hides the image area instead.
     */
    public void initPager(final List<String> imageUrls) {
        if (imageUrls != null && imageUrls.size() > 0) {
            images.clear();
            if (mLayVpSuppleDetail != null) {
                mLayVpSuppleDetail.setVisibility(View.VISIBLE);
            }
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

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

            //点
            dots = new ImageView[images.size()];
            mLaySupplyDot.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dot = new ImageView(getActivity());
                // Dots are 20 by 20 pixels with 10 px side and 5 px vertical margins, in raw
                // pixels rather than dp.
                LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(20, 20);
                sp_params.setMargins(10, 5, 10, 5);
                dot.setLayoutParams(sp_params);
                dots[i] = dot;

                // The first page is shown initially, so dot 0 starts in the current-page style.
                if (i == 0) {
                    dots[i].setBackgroundResource(R.drawable.dot_normal);
                } else {
                    dots[i].setBackgroundResource(R.drawable.dot_pressed);
                }
                mLaySupplyDot.addView(dots[i]);
            }
            //设置适配器
            mVpSuppleDetail.setAdapter(new MyPagerAdapter());
            mVpSuppleDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // position is always below images.size(), because getCount returns that size,
                    // so the modulo leaves it unchanged. Each pass re-marks the selected dot and
                    // resets every other dot; with 3 pages and position 1, dot 1 becomes
                    // dot_normal and dots 0 and 2 become dot_pressed.
                    for (int i = 0; i < dots.length; i++) {
                        dots[position % images.size()].setBackgroundResource(R.drawable.dot_normal);
                        if (position % images.size() != i) {
                            dots[i].setBackgroundResource(R.drawable.dot_pressed);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        } else {
            mLayVpSuppleDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Overloads Fragment.getView with a Comment parameter rather than overriding it. It builds one
     * comment row, with a tappable avatar that opens the commenter's profile.
     */
    public LinearLayout getView(final Comment comment) {
        // Inflating with a null root means the row's root layout_ attributes from XML are not
        // applied; the parent's defaults apply when the row is added.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_business_detail, null);
        ImageView mCommentPeople = (ImageView) view.findViewById(R.id.image_comment_people);
        mCommentPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Picture-only comments have empty text, so the text line is hidden rather than left
        // blank.
        if (!StringUtils.isEmpty(comment.getContent())) {
            mCommentContent.setVisibility(View.VISIBLE);
            mCommentContent.setText(comment.getContent());
        } else {
            mCommentContent.setVisibility(View.GONE);
        }
        ImageView mCommentPicture = (ImageView) view.findViewById(R.id.image_comment_picture);
        String imageUrl = comment.getPicture();
        // Uses the same "http" prefix rule as the pager images. Comments without a picture hide
        // the image view.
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

    /**
     * Serves the ImageViews held in images as pages. instantiateItem adds the stored view to the
     * pager and returns that same view as the page key, which isViewFromObject then matches by
     * identity.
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
            // Removes the exact view that instantiateItem added for this position.
            mVpSuppleDetail.removeView(images.get(position % images.size()));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            mVpSuppleDetail.addView(images.get(position % images.size()));
            return images.get(position % images.size());
        }
    }


    /**
     * The parameter shadows the field of the same name. The host receives it from pick or
     * imageCapture and returns it in updateActivityResult, which routes the resulting path.
     */
    private void dialogChoosePhoto(final boolean isComment) {
        new ActionSheetDialog(getActivity()).builder().
                addSheetItem("相册选取", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                baseAct.pick(isComment);
                            }
                        }
                ).
                addSheetItem("相机拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                baseAct.imageCapture(isComment);
                            }
                        }
                ).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound fields. Late network callbacks rely on this to know the view is gone.
        ButterKnife.unbind(this);
    }


    /**
     * Shared by updateView, which replaces its contents with server URLs, and
     * updateActivityResult, which appends local additions. The five-image limit is checked against
     * it.
     */
    private List<String> mImageList = new ArrayList<>();

    /**
     * A comment picture is posted as a comment with empty text and the path as its image. A
     * listing image is appended to the pager first and then sent to the server.
     */
    @Override
    public void updateActivityResult(boolean isComment, String path) {
        if (isComment) {

            reqCommentBusinessOpportunity("", path);
        } else {
            try {
                mImageList.add(path);
                initPager(mImageList);
                reqModifySupplyBusinessImg(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.image_supple_detail_photo, R.id.imb_supple_detail_comment, R.id.btn_supple_detail_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_supple_detail_photo:
                // The number comes from the displayed phone label, so it is empty until the detail
                // loads. ACTION_CALL places the call directly rather than opening the dialer,
                // which on Android requires the CALL_PHONE permission.
                String phoneNumber = mImageSuppleDetailUserPhone.getText().toString();
                if (!StringUtils.isEmpty(phoneNumber)) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + phoneNumber));
                    startActivity(callIntent);
                }
                break;
            case R.id.imb_supple_detail_comment:
                // Routes the chosen picture into a comment rather than the listing's images.
                isComment = true;
                dialogChoosePhoto(isComment);
                break;
            case R.id.btn_supple_detail_send:
                String commentContent = mEtSuppleDetailCommentContent.getText().toString();
                // Empty text is not sent. Picture comments take the updateActivityResult path
                // instead.
                if (!StringUtils.isEmpty(commentContent)) {
                    reqCommentBusinessOpportunity(commentContent, "");
                }
                break;
        }
    }


    /**
     * Posts a comment as the current user. Text and picture are each passed as an empty string
     * when absent.
     */
    public void reqCommentBusinessOpportunity(String commentContent, String commentImgurls) {
        DataManager.getInstance().reqCommentBusinessOpportunity(CxbConfiguration.getInstance().getUser().getDesUserId()
                , mPurchaseBusinessEntity.getSupplyBoId(), 1, commentContent, commentImgurls, new ICallbackListener() {
                    @Override
                    public void onSuccess(IEntity entity) {
                        // Reloads the whole detail so the new comment appears. Passing false
                        // distinguishes this refresh from the first load, and the input box is
                        // cleared only after the post succeeds.
                        reqSupplyBusinessOpportunitiesDetail(false);
                        mEtSuppleDetailCommentContent.setText("");
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                    }
                });
    }
}
