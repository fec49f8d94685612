/*
 * Binds the customer list activity's view fields to the views in its layout. bind looks up each
 * view by resource id in source through the ButterKnife Finder, casts it to the field's declared
 * type and stores it on target. unbind sets the same fields back to null. The activity calls this
 * through ButterKnife.bind(this) right after setContentView, so every id must already be in the
 * inflated content.
 */
package com.cydeno.cxbang.activity.main.customer.list;

import android.view.View;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

/**
 * Each field bound here must be a non-private member of CustomerListActivity, because the binder
 * assigns it directly on the target.
 */
public class CustomerListActivity$$ViewBinder<T extends CustomerListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats a missing view as an error, and the quoted text names the field in
    // that error. castView then converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.imb_title_left, "field 'mImbTitleLeft'");
    target.mImbTitleLeft = finder.castView(view, R.id.imb_title_left, "field 'mImbTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title_label, "field 'mTvTitleLabel'");
    target.mTvTitleLabel = finder.castView(view, R.id.tv_title_label, "field 'mTvTitleLabel'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight'");
    target.mTvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'");
    view = finder.findRequiredView(source, R.id.imb_title_right, "field 'mImbTitleRight'");
    target.mImbTitleRight = finder.castView(view, R.id.imb_title_right, "field 'mImbTitleRight'");
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mRlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
    view = finder.findRequiredView(source, R.id.ll_list, "field 'mLlList'");
    target.mLlList = finder.castView(view, R.id.ll_list, "field 'mLlList'");
    view = finder.findRequiredView(source, R.id.tv_dialog, "field 'mTvDialog'");
    target.mTvDialog = finder.castView(view, R.id.tv_dialog, "field 'mTvDialog'");
    view = finder.findRequiredView(source, R.id.sb_sidrbar, "field 'mSbSidrbar'");
    target.mSbSidrbar = finder.castView(view, R.id.sb_sidrbar, "field 'mSbSidrbar'");
    // mVView is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_view, "field 'mVView'");
    target.mVView = view;
    view = finder.findRequiredView(source, R.id.tv_confirm_screen, "field 'mTvConfirmScreen'");
    target.mTvConfirmScreen = finder.castView(view, R.id.tv_confirm_screen, "field 'mTvConfirmScreen'");
    view = finder.findRequiredView(source, R.id.rl_confirm_content, "field 'mRlConfirmContent'");
    target.mRlConfirmContent = finder.castView(view, R.id.rl_confirm_content, "field 'mRlConfirmContent'");
    view = finder.findRequiredView(source, R.id.cb_boxStatus, "field 'mCbBoxStatus'");
    target.mCbBoxStatus = finder.castView(view, R.id.cb_boxStatus, "field 'mCbBoxStatus'");
    view = finder.findRequiredView(source, R.id.ll_statusText, "field 'mLlStatusText'");
    target.mLlStatusText = finder.castView(view, R.id.ll_statusText, "field 'mLlStatusText'");
    view = finder.findRequiredView(source, R.id.lv_status, "field 'mLvStatus'");
    target.mLvStatus = finder.castView(view, R.id.lv_status, "field 'mLvStatus'");
    view = finder.findRequiredView(source, R.id.cb_boxType, "field 'mCbBoxType'");
    target.mCbBoxType = finder.castView(view, R.id.cb_boxType, "field 'mCbBoxType'");
    view = finder.findRequiredView(source, R.id.ll_typeText, "field 'mLlTypeText'");
    target.mLlTypeText = finder.castView(view, R.id.ll_typeText, "field 'mLlTypeText'");
    view = finder.findRequiredView(source, R.id.lv_type, "field 'mLvType'");
    target.mLvType = finder.castView(view, R.id.lv_type, "field 'mLvType'");
    view = finder.findRequiredView(source, R.id.ll_drawer, "field 'mLlDrawer'");
    target.mLlDrawer = finder.castView(view, R.id.ll_drawer, "field 'mLlDrawer'");
  }

  /**
   * Clears exactly the fields set in bind, so the target stops holding references to its views.
   */
  @Override public void unbind(T target) {
    target.mImbTitleLeft = null;
    target.mTvTitleLabel = null;
    target.mTvTitleRight = null;
    target.mImbTitleRight = null;
    target.mRlToolbar = null;
    target.mLlList = null;
    target.mTvDialog = null;
    target.mSbSidrbar = null;
    target.mVView = null;
    target.mTvConfirmScreen = null;
    target.mRlConfirmContent = null;
    target.mCbBoxStatus = null;
    target.mLlStatusText = null;
    target.mLvStatus = null;
    target.mCbBoxType = null;
    target.mLlTypeText = null;
    target.mLvType = null;
    target.mLlDrawer = null;
  }
}
