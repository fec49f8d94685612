/*
 * Binds the single text view of the charging-rules screen to the activity's field, failing if the
 * layout lacks that id. The field is cleared again on unbind so the view can be released.
 */
package com.cydeno.cxbang.activity.main.gathering;

import android.view.View;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class GatheringMyIncomeDetailsActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.gathering.GatheringMyIncomeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_income_detail, "field 'mTvIncomeDetail'");
    target.mTvIncomeDetail = finder.castView(view, R.id.tv_income_detail, "field 'mTvIncomeDetail'");
  }

  @Override
  public void unbind(T target) {
    target.mTvIncomeDetail = null;
  }
}
