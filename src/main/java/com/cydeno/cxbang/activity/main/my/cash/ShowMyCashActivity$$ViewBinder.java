/*
 * Connects ShowMyCashActivity's two text fields to the views with ids tv_cash and tv_collect_cash
 * on bind, failing on a missing or mistyped view, and nulls both fields on unbind.
 */
package com.cydeno.cxbang.activity.main.my.cash;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class ShowMyCashActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.my.cash.ShowMyCashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_cash, "field 'mTvCash'");
    target.mTvCash = (TextView) finder.castView(view, R.id.tv_cash, "field 'mTvCash'");
    view = (View) finder.findRequiredView(source, R.id.tv_collect_cash, "field 'mTvCollectCash'");
    target.mTvCollectCash = (TextView) finder.castView(view, R.id.tv_collect_cash, "field 'mTvCollectCash'");
  }

  /**
   * Drops both view references so they are no longer reachable through the activity.
   */
  @Override
  public void unbind(T target) {
    target.mTvCash = null;
    target.mTvCollectCash = null;
  }
}
