/*
 * Finds each view that CustomerFragment's layout must provide, by resource id, and stores it in
 * the fragment field that plays that role; unbind later clears those same fields. bind asks the
 * finder for every id through findRequiredView, then passes the view through castView to fit the
 * field's declared type. The first field is the exception, because it is a plain View and needs no
 * cast. The quoted field name is the label the finder uses when it reports a view that is missing
 * or of the wrong type. The fragment's ButterKnife.bind and ButterKnife.unbind calls drive these
 * two methods.
 */
package com.cydeno.cxbang.activity.main.customer;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.widget.ListView.desclistview.ListViewForScrollView;

/**
 * T may be CustomerFragment or a subclass, so the same binder fills the fields declared on
 * CustomerFragment for either.
 */
public class CustomerFragment$$ViewBinder<T extends com.cydeno.cxbang.activity.main.customer.CustomerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Steps run in field order and stop at the first failure, so a layout lacking one id leaves
   * every later field unset while the earlier ones stay filled.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mAddCustLeftView is declared as View, so the found view is assigned with no castView step.
    view = finder.findRequiredView(source, R.id.add_cust_left_view, "field 'mAddCustLeftView'");
    target.mAddCustLeftView = view;
    view = finder.findRequiredView(source, R.id.ll_cancel_add_customer, "field 'mLlCancelAddCustomer'");
    target.mLlCancelAddCustomer = finder.castView(view, R.id.ll_cancel_add_customer, "field 'mLlCancelAddCustomer'");
    view = finder.findRequiredView(source, R.id.rv_add_cust_top, "field 'mRvAddCustTop'");
    target.mRvAddCustTop = finder.castView(view, R.id.rv_add_cust_top, "field 'mRvAddCustTop'");
    view = finder.findRequiredView(source, R.id.tv_add_cus_prompt, "field 'mTvAddCusPrompt'");
    target.mTvAddCusPrompt = finder.castView(view, R.id.tv_add_cus_prompt, "field 'mTvAddCusPrompt'");
    view = finder.findRequiredView(source, R.id.ll_add_cust_show, "field 'mLlAddCustShow'");
    target.mLlAddCustShow = finder.castView(view, R.id.ll_add_cust_show, "field 'mLlAddCustShow'");
    view = finder.findRequiredView(source, R.id.elv_chose_cust_type, "field 'mElvChoseCustType'");
    target.mElvChoseCustType = finder.castView(view, R.id.elv_chose_cust_type, "field 'mElvChoseCustType'");
    view = finder.findRequiredView(source, R.id.ll_add_cust_drawer, "field 'mLlAddCustDrawer'");
    target.mLlAddCustDrawer = finder.castView(view, R.id.ll_add_cust_drawer, "field 'mLlAddCustDrawer'");
    view = finder.findRequiredView(source, R.id.imb_title_left, "field 'mImbTitleLeft'");
    target.mImbTitleLeft = finder.castView(view, R.id.imb_title_left, "field 'mImbTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title_label, "field 'mTvTitleLabel'");
    target.mTvTitleLabel = finder.castView(view, R.id.tv_title_label, "field 'mTvTitleLabel'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight'");
    target.mTvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'");
    view = finder.findRequiredView(source, R.id.rl_title_right, "field 'mRlTitleRight'");
    target.mRlTitleRight = finder.castView(view, R.id.rl_title_right, "field 'mRlTitleRight'");
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mRlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
    view = finder.findRequiredView(source, R.id.tv_cutomerSearch, "field 'mTvCutomerSearch'");
    target.mTvCutomerSearch = finder.castView(view, R.id.tv_cutomerSearch, "field 'mTvCutomerSearch'");
    view = finder.findRequiredView(source, R.id.ll_cutomerSearch, "field 'mLlCutomerSearch'");
    target.mLlCutomerSearch = finder.castView(view, R.id.ll_cutomerSearch, "field 'mLlCutomerSearch'");
    view = finder.findRequiredView(source, R.id.ll_pin, "field 'mLlPin'");
    target.mLlPin = finder.castView(view, R.id.ll_pin, "field 'mLlPin'");
    view = finder.findRequiredView(source, R.id.ll_production, "field 'mLlProduction'");
    target.mLlProduction = finder.castView(view, R.id.ll_production, "field 'mLlProduction'");
    view = finder.findRequiredView(source, R.id.ll_other, "field 'mLlOther'");
    target.mLlOther = finder.castView(view, R.id.ll_other, "field 'mLlOther'");
    // The recently visited list is cast to ListViewForScrollView; a view of another type under
    // that id fails the cast.
    view = finder.findRequiredView(source, R.id.lv_recently_visit, "field 'mLvRecentlyVisit'");
    target.mLvRecentlyVisit = finder.castView(view, R.id.lv_recently_visit, "field 'mLvRecentlyVisit'");
    view = finder.findRequiredView(source, R.id.ll_customer_content, "field 'mLlCustomerContent'");
    target.mLlCustomerContent = finder.castView(view, R.id.ll_customer_content, "field 'mLlCustomerContent'");
  }

  /**
   * Sets every field that bind filled back to null, so the fragment keeps no view references once
   * its view hierarchy is gone, and code that runs later has to check for null.
   */
  @Override
  public void unbind(T target) {
    target.mAddCustLeftView = null;
    target.mLlCancelAddCustomer = null;
    target.mRvAddCustTop = null;
    target.mTvAddCusPrompt = null;
    target.mLlAddCustShow = null;
    target.mElvChoseCustType = null;
    target.mLlAddCustDrawer = null;
    target.mImbTitleLeft = null;
    target.mTvTitleLabel = null;
    target.mTvTitleRight = null;
    target.mRlTitleRight = null;
    target.mRlToolbar = null;
    target.mTvCutomerSearch = null;
    target.mLlCutomerSearch = null;
    target.mLlPin = null;
    target.mLlProduction = null;
    target.mLlOther = null;
    target.mLvRecentlyVisit = null;
    target.mLlCustomerContent = null;
  }
}
