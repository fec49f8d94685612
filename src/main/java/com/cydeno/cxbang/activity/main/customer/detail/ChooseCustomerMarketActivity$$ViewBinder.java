/*
 * Binds the market activity's `ListView` field to the `lv_child` view and clears it on unbind.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class ChooseCustomerMarketActivity$$ViewBinder<T extends ChooseCustomerMarketActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_child, "field 'mLvChild'");
    target.mLvChild = finder.castView(view, R.id.lv_child, "field 'mLvChild'");
  }

  /**
   * Only the reference is dropped, so the activity no longer holds the view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mLvChild = null;
  }
}
