/*
 * Binds the child-area ViewHolder's mTvName to the tv_name view found in the bound source through
 * ButterKnife's Finder, and sets that field back to null on unbind.
 */
package com.cydeno.cxbang.widget.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class PopWindOrigin$AreaChildAdapter$ViewHolder$$ViewBinder<T extends PopWindOrigin.AreaChildAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
  }
}
