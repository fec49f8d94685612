/*
 * Binds the three views of one packing-spec list row to its holder: bind looks each id up in the
 * row view and casts it to the holder's field type, and unbind clears the same three fields.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class ProductMainVarietiesActivity$SperiAdapter$SperiHoder$$ViewBinder<T extends com.cydeno.cxbang.activity.main.customer.detail.ProductMainVarietiesActivity.SperiAdapter.SperiHoder> implements ButterKnife.ViewBinder<T> {
  /**
   * A row layout missing any of these three ids makes bind throw, because every lookup is
   * required.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_speriInfo, "field 'mTvSperiInfo'");
    target.mTvSperiInfo = finder.castView(view, R.id.tv_speriInfo, "field 'mTvSperiInfo'");
    view = finder.findRequiredView(source, R.id.rl_change_speri, "field 'mRlChangeSperi'");
    target.mRlChangeSperi = finder.castView(view, R.id.rl_change_speri, "field 'mRlChangeSperi'");
    view = finder.findRequiredView(source, R.id.tv_packigInfo, "field 'mTvPackigInfo'");
    target.mTvPackigInfo = finder.castView(view, R.id.tv_packigInfo, "field 'mTvPackigInfo'");
  }

  @Override public void unbind(T target) {
    target.mTvSperiInfo = null;
    target.mRlChangeSperi = null;
    target.mTvPackigInfo = null;
  }
}
