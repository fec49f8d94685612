/*
 * Binds the child-list row holder's single mTvName field to the tv_name view of a row and clears
 * it on unbind; ButterKnife.bind(this, view) in the holder's constructor reaches this binder.
 */
package com.cydeno.cxbang.activity.main.choose;

import android.view.View;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class ChooseCategroyActivity$GoodTypeChildAdapter$ViewHolder$$ViewBinder<T extends ChooseCategroyActivity.GoodTypeChildAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
  }
}
