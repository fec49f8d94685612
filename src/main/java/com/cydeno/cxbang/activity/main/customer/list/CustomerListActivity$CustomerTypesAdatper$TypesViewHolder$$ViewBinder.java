/*
 * Binds a type row's holder fields: bind finds the label and the checkbox by id inside the row
 * view given as source and casts them into the holder, and unbind clears both. TypesViewHolder's
 * constructor starts this through ButterKnife.bind(this, view).
 */
package com.cydeno.cxbang.activity.main.customer.list;

import android.view.View;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class CustomerListActivity$CustomerTypesAdatper$TypesViewHolder$$ViewBinder<T extends CustomerListActivity.CustomerTypesAdatper.TypesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cust_type, "field 'mTvCustType'");
    target.mTvCustType = finder.castView(view, R.id.tv_cust_type, "field 'mTvCustType'");
    view = finder.findRequiredView(source, R.id.cb_item_type, "field 'mCbItemType'");
    target.mCbItemType = finder.castView(view, R.id.cb_item_type, "field 'mCbItemType'");
  }

  @Override public void unbind(T target) {
    target.mTvCustType = null;
    target.mCbItemType = null;
  }
}
