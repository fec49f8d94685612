/*
 * Binds the activity's mFmBusinessDetail field to the view with id fm_business_detail, raising an
 * error that names the field if that view is missing, and sets the field back to null on unbind.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.view.View;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class SupplyBusinessDetailAct$$ViewBinder<T extends SupplyBusinessDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fm_business_detail, "field 'mFmBusinessDetail'");
    target.mFmBusinessDetail = finder.castView(view, R.id.fm_business_detail, "field 'mFmBusinessDetail'");
  }

  @Override public void unbind(T target) {
    target.mFmBusinessDetail = null;
  }
}
