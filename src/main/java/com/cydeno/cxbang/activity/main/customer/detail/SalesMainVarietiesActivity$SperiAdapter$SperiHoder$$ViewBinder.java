/*
 * Binds the three views of one specification row into a SperiHoder through ButterKnife, casting
 * each to its field's type, and clears them again in unbind.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class SalesMainVarietiesActivity$SperiAdapter$SperiHoder$$ViewBinder<T extends com.cydeno.cxbang.activity.main.customer.detail.SalesMainVarietiesActivity.SperiAdapter.SperiHoder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind in the SperiHoder constructor, with the freshly inflated row
   * as source, so a row layout lacking any of these ids makes the lookup throw.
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
