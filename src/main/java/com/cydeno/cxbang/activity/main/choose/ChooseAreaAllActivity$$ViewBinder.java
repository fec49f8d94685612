/*
 * Connects the activity's area list view: bind finds the view with the list id in the source and
 * stores it in the activity's field, and unbind sets that field back to null.
 */
package com.cydeno.cxbang.activity.main.choose;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class ChooseAreaAllActivity$$ViewBinder<T extends ChooseAreaAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_market_all, "field 'mLvMarketAll'");
    target.mLvMarketAll = finder.castView(view, R.id.lv_market_all, "field 'mLvMarketAll'");
  }

  @Override public void unbind(T target) {
    target.mLvMarketAll = null;
  }
}
