/*
 * Generated ButterKnife binder for TaskNewFragment. bind looks up each annotated view in the
 * inflated layout, casts it to its field's type and stores it on the fragment, and wires the three
 * clickable rows to the fragment's single onClick handler. unbind clears the same sixteen fields.
 * bind must run before any code reads these fields, and after unbind they are null again.
 */
package com.cydeno.cxbang.activity.main.task;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cydeno.cxbang.R;

public class TaskNewFragment$$ViewBinder<T extends TaskNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which throws an exception naming the quoted field
   * when the id is absent, and castView converts it to the field's declared type. The description
   * strings only feed those error messages. source is the root view the fragment passes to
   * ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.li_task_new_business_count, "field 'mLiTaskNewBusinessCount'");
    target.mLiTaskNewBusinessCount = finder.castView(view, R.id.li_task_new_business_count, "field 'mLiTaskNewBusinessCount'");
    // This row gets both a field and a click listener, so its description names the method too.
    // The listener is attached to the local view, which is the same object as the cast field.
    view = finder.findRequiredView(source, R.id.li_task_new_business, "field 'mLiTaskNewBusiness' and method 'onClick'");
    target.mLiTaskNewBusiness = finder.castView(view, R.id.li_task_new_business, "field 'mLiTaskNewBusiness'");
    // DebouncingOnClickListener suppresses rapid repeated clicks and forwards the rest to
    // target.onClick, which chooses its action by the clicked view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.li_task_new_coustomer_count, "field 'mLiTaskNewCoustomerCount'");
    target.mLiTaskNewCoustomerCount = finder.castView(view, R.id.li_task_new_coustomer_count, "field 'mLiTaskNewCoustomerCount'");
    // This row follows the same pattern as the business row: a field plus a debounced forward to
    // onClick.
    view = finder.findRequiredView(source, R.id.li_task_new_coustomer, "field 'mLiTaskNewCoustomer' and method 'onClick'");
    target.mLiTaskNewCoustomer = finder.castView(view, R.id.li_task_new_coustomer, "field 'mLiTaskNewCoustomer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_task_new_gathering_price_count, "field 'mTvTaskNewGatheringPriceCount'");
    target.mTvTaskNewGatheringPriceCount = finder.castView(view, R.id.tv_task_new_gathering_price_count, "field 'mTvTaskNewGatheringPriceCount'");
    view = finder.findRequiredView(source, R.id.li_task_new_gathering_price_count, "field 'mLiTaskNewGatheringPriceCount'");
    target.mLiTaskNewGatheringPriceCount = finder.castView(view, R.id.li_task_new_gathering_price_count, "field 'mLiTaskNewGatheringPriceCount'");
    view = finder.findRequiredView(source, R.id.img_arrow_right_g, "field 'mImgArrowRightG'");
    target.mImgArrowRightG = finder.castView(view, R.id.img_arrow_right_g, "field 'mImgArrowRightG'");
    // This is the third clickable row. All three share one onClick, so the switch there has to
    // list each id bound here.
    view = finder.findRequiredView(source, R.id.li_task_new_gathering_price, "field 'mLiTaskNewGatheringPrice' and method 'onClick'");
    target.mLiTaskNewGatheringPrice = finder.castView(view, R.id.li_task_new_gathering_price, "field 'mLiTaskNewGatheringPrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The remaining bindings are plain fields used by the fragment's title setup, with no
    // listeners.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    view = finder.findRequiredView(source, R.id.tv_title_mian_label, "field 'mTvTitleMianLabel'");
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
  }

  /**
   * Nulls every bound field so the fragment stops referencing the destroyed view hierarchy, while
   * the click listeners stay on the views themselves. Code that runs after this, such as a late
   * network callback, must check these fields for null.
   */
  @Override public void unbind(T target) {
    target.mLiTaskNewBusinessCount = null;
    target.mLiTaskNewBusiness = null;
    target.mLiTaskNewCoustomerCount = null;
    target.mLiTaskNewCoustomer = null;
    target.mTvTaskNewGatheringPriceCount = null;
    target.mLiTaskNewGatheringPriceCount = null;
    target.mImgArrowRightG = null;
    target.mLiTaskNewGatheringPrice = null;
    target.mLlRoot = null;
    target.mTvTitleMianLabel = null;
    target.mRbTitleMianBusiness = null;
    target.mRbTitleMianFeedback = null;
    target.mRgTitleMian = null;
    target.mLayoutTitleMianLeft = null;
    target.mImbTitleMianRight = null;
    target.mTvTitleMianRight = null;
  }
}
