/*
 * Finds the name text view by id in a row of the market list and stores it in the holder's
 * mTvName. A missing view fails with the quoted field name, and unbind clears the field to null.
 */
package com.cydeno.cxbang.activity.main.choose;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class ChooseMarketActivity$MarketAdapter$ViewHolder$$ViewBinder<T extends ChooseMarketActivity.MarketAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override
  public void unbind(T target) {
    target.mTvName = null;
  }
}
