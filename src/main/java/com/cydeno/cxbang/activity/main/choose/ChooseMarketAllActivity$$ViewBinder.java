/*
 * Connects ChooseMarketAllActivity's market list view to its field by id, failing with the quoted
 * field name when the view is missing. unbind sets the field back to null.
 */
package com.cydeno.cxbang.activity.main.choose;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class ChooseMarketAllActivity$$ViewBinder<T extends ChooseMarketAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_market_all, "field 'mLvMarketAll'");
    target.mLvMarketAll = finder.castView(view, R.id.lv_market_all, "field 'mLvMarketAll'");
  }

  @Override
  public void unbind(T target) {
    target.mLvMarketAll = null;
  }
}
