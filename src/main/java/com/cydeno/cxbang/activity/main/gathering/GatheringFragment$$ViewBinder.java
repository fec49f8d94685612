/*
 * Connects GatheringFragment's nine annotated view fields to the views of an inflated layout and
 * releases them again. bind looks up each id in the given source, casts the found view to the
 * field's type and stores it on the target. unbind sets the same nine fields back to null.
 * GatheringFragment calls ButterKnife.bind after inflating its layout and ButterKnife.unbind in
 * onDestroyView, so the fields can only be used between those two calls.
 */
package com.cydeno.cxbang.activity.main.gathering;

import android.view.View;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class GatheringFragment$$ViewBinder<T extends com.cydeno.cxbang.activity.main.gathering.GatheringFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is missing from the layout, findRequiredView fails rather
   * than leaving the field null, and the quoted field name identifies which field failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each lookup. Each cast takes the id and field name again, so a
    // type mismatch is also reported against the right field.
    view = finder.findRequiredView(source, R.id.elv_price_task_today, "field 'mElvPriceTaskToday'");
    target.mElvPriceTaskToday = finder.castView(view, R.id.elv_price_task_today, "field 'mElvPriceTaskToday'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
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
   * Clearing the fields lets the destroyed views be collected. The fragment's request callbacks
   * test mRefreshLayout for null to detect this state.
   */
  @Override public void unbind(T target) {
    target.mElvPriceTaskToday = null;
    target.mRefreshLayout = null;
    target.mTvTitleMianLabel = null;
    target.mRbTitleMianBusiness = null;
    target.mRbTitleMianFeedback = null;
    target.mRgTitleMian = null;
    target.mLayoutTitleMianLeft = null;
    target.mImbTitleMianRight = null;
    target.mTvTitleMianRight = null;
  }
}
