/*
 * Looks up the child-row label by id in an inflated row and stores it as a TextView in the
 * holder's mTvChlidName; unbind sets it back to null. A row layout without that id fails the bind.
 */
package com.cydeno.cxbang.activity.main.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class CustomerFragment$ChildViewHolder$$ViewBinder<T extends com.cydeno.cxbang.activity.main.customer.CustomerFragment.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_chlid_name, "field 'mTvChlidName'");
    target.mTvChlidName = finder.castView(view, R.id.tv_chlid_name, "field 'mTvChlidName'");
  }

  @Override
  public void unbind(T target) {
    target.mTvChlidName = null;
  }
}
