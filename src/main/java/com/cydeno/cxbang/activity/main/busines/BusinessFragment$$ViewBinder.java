/*
 * Connects a BusinessFragment's view fields to the views in its inflated layout, and later drops
 * those references. bind looks up each id in source through the Finder, casts the view to the
 * field's declared type and stores it on target. The two filter rows also get click listeners that
 * forward to target.onClick. unbind sets back to null every field that bind filled, and the
 * fragment's network callbacks test that null to detect that its view is gone.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cydeno.cxbang.R;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The type parameter lets the same binder fill the fields of BusinessFragment or any subclass of
 * it.
 */
public class BusinessFragment$$ViewBinder<T extends BusinessFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source holds no view with this id, and the quoted description
    // names the missing field in that error, so a layout that drops an id fails at bind time
    // rather than later with a null field.
    view = finder.findRequiredView(source, R.id.tv_title_mian_label, "field 'mTvTitleMianLabel'");
    // castView casts to the field's declared type and again names the field if the view is of
    // another type.
    target.mTvTitleMianLabel = finder.castView(view, R.id.tv_title_mian_label, "field 'mTvTitleMianLabel'");
    view = finder.findRequiredView(source, R.id.rb_title_mian_business, "field 'mRbTitleMianBusiness'");
    target.mRbTitleMianBusiness = finder.castView(view, R.id.rb_title_mian_business, "field 'mRbTitleMianBusiness'");
    view = finder.findRequiredView(source, R.id.rb_title_mian_feedback, "field 'mRbTitleMianFeedback'");
    target.mRbTitleMianFeedback = finder.castView(view, R.id.rb_title_mian_feedback, "field 'mRbTitleMianFeedback'");
    view = finder.findRequiredView(source, R.id.rg_title_mian, "field 'mRgTitleMian'");
    target.mRgTitleMian = finder.castView(view, R.id.rg_title_mian, "field 'mRgTitleMian'");
    view = finder.findRequiredView(source, R.id.layout_title_mian_left, "field 'mLayoutTitleMianLeft'");
    target.mLayoutTitleMianLeft = finder.castView(view, R.id.layout_title_mian_left, "field 'mLayoutTitleMianLeft'");
    view = finder.findRequiredView(source, R.id.imb_title_mian_right, "field 'mImbTitleMianRight'");
    target.mImbTitleMianRight = finder.castView(view, R.id.imb_title_mian_right, "field 'mImbTitleMianRight'");
    view = finder.findRequiredView(source, R.id.tv_title_mian_right, "field 'mTvTitleMianRight'");
    target.mTvTitleMianRight = finder.castView(view, R.id.tv_title_mian_right, "field 'mTvTitleMianRight'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'mTvCategory'");
    target.mTvCategory = finder.castView(view, R.id.tv_category, "field 'mTvCategory'");
    view = finder.findRequiredView(source, R.id.tv_origin, "field 'mTvOrigin'");
    target.mTvOrigin = finder.castView(view, R.id.tv_origin, "field 'mTvOrigin'");
    view = finder.findRequiredView(source, R.id.ll_query, "field 'mLlQuery'");
    target.mLlQuery = finder.castView(view, R.id.ll_query, "field 'mLlQuery'");
    view = finder.findRequiredView(source, R.id.pup_show_location, "field 'mPupShowLocation'");
    // This field is declared as a plain View, so it is stored without a cast; the same holds for
    // mVLine below.
    target.mPupShowLocation = view;
    view = finder.findRequiredView(source, R.id.lv_business, "field 'mLvBusiness'");
    target.mLvBusiness = finder.castView(view, R.id.lv_business, "field 'mLvBusiness'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    // This view backs both a field and a click handler, so its description names both for the
    // error message.
    view = finder.findRequiredView(source, R.id.lay_category, "field 'mLayCategory' and method 'onClick'");
    target.mLayCategory = finder.castView(view, R.id.lay_category, "field 'mLayCategory'");
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // quick double tap reaches target.onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mVLine = view;
    view = finder.findRequiredView(source, R.id.imageView2, "field 'mImageView2'");
    target.mImageView2 = finder.castView(view, R.id.imageView2, "field 'mImageView2'");
    // Wired the same way as lay_category; target.onClick tells the two rows apart by view id.
    view = finder.findRequiredView(source, R.id.lay_origin, "field 'mLayOrigin' and method 'onClick'");
    target.mLayOrigin = finder.castView(view, R.id.lay_origin, "field 'mLayOrigin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_business_load_more_list, "field 'mLvBusinessLoadMoreList'");
    target.mLvBusinessLoadMoreList = finder.castView(view, R.id.lv_business_load_more_list, "field 'mLvBusinessLoadMoreList'");
    view = finder.findRequiredView(source, R.id.lv_business_load_more_list_ptr_frame, "field 'mLvBusinessLoadMoreListPtrFrame'");
    target.mLvBusinessLoadMoreListPtrFrame = finder.castView(view, R.id.lv_business_load_more_list_ptr_frame, "field 'mLvBusinessLoadMoreListPtrFrame'");
    view = finder.findRequiredView(source, R.id.lv_business_purchase, "field 'mLvBusinessPurchase'");
    target.mLvBusinessPurchase = finder.castView(view, R.id.lv_business_purchase, "field 'mLvBusinessPurchase'");
    view = finder.findRequiredView(source, R.id.lv_business_purchase_load_more_list, "field 'mLvBusinessPurchaseLoadMoreList'");
    target.mLvBusinessPurchaseLoadMoreList = finder.castView(view, R.id.lv_business_purchase_load_more_list, "field 'mLvBusinessPurchaseLoadMoreList'");
    view = finder.findRequiredView(source, R.id.lv_business_purchase_load_more_list_ptr_frame, "field 'mLvBusinessPurchaseLoadMoreListPtrFrame'");
    target.mLvBusinessPurchaseLoadMoreListPtrFrame = finder.castView(view, R.id.lv_business_purchase_load_more_list_ptr_frame, "field 'mLvBusinessPurchaseLoadMoreListPtrFrame'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitleMianLabel = null;
    target.mRbTitleMianBusiness = null;
    target.mRbTitleMianFeedback = null;
    target.mRgTitleMian = null;
    target.mLayoutTitleMianLeft = null;
    target.mImbTitleMianRight = null;
    target.mTvTitleMianRight = null;
    target.mTvCategory = null;
    target.mTvOrigin = null;
    target.mLlQuery = null;
    target.mPupShowLocation = null;
    target.mLvBusiness = null;
    target.mImageView = null;
    target.mLayCategory = null;
    target.mVLine = null;
    target.mImageView2 = null;
    target.mLayOrigin = null;
    target.mLvBusinessLoadMoreList = null;
    target.mLvBusinessLoadMoreListPtrFrame = null;
    target.mLvBusinessPurchase = null;
    target.mLvBusinessPurchaseLoadMoreList = null;
    target.mLvBusinessPurchaseLoadMoreListPtrFrame = null;
  }
}
