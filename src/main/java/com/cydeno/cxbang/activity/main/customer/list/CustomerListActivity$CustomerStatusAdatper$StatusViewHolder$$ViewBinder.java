/*
 * Binds a status row's holder fields: bind finds the label and the checkbox by id inside the row
 * view given as source and casts them into the holder, and unbind clears both. StatusViewHolder's
 * constructor starts this through ButterKnife.bind(this, view).
 */
package com.cydeno.cxbang.activity.main.customer.list;

import android.view.View;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class CustomerListActivity$CustomerStatusAdatper$StatusViewHolder$$ViewBinder<T extends CustomerListActivity.CustomerStatusAdatper.StatusViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cust_status, "field 'mTvCustStatus'");
    target.mTvCustStatus = finder.castView(view, R.id.tv_cust_status, "field 'mTvCustStatus'");
    view = finder.findRequiredView(source, R.id.cb_item_status, "field 'mCbItemStatus'");
    target.mCbItemStatus = finder.castView(view, R.id.cb_item_status, "field 'mCbItemStatus'");
  }

  @Override public void unbind(T target) {
    target.mTvCustStatus = null;
    target.mCbItemStatus = null;
  }
}
