/*
 * Fills the market row holder's `TextView` from the `tv_name` view in each inflated row, and sets
 * it to null again on unbind.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class ChooseCustomerMarketActivity$MarketAdapter$ViewHolder$$ViewBinder<T extends ChooseCustomerMarketActivity.MarketAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is the text ButterKnife puts in its error when a required view is
    // missing from the row.
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
  }
}
