/*
 * ButterKnife binder for a province row holder: bind finds the text, checkbox and root layout in
 * the row view by id, casts each to its field's type and assigns it, and unbind sets all three
 * back to null.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class ChooseProvinceActivity$SalesProvinceAdapter$ViewHolder$$ViewBinder<T extends ChooseProvinceActivity.SalesProvinceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the row layout lacks this id, rather than leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.tv_text, "field 'mTvText'");
    target.mTvText = finder.castView(view, R.id.tv_text, "field 'mTvText'");
    view = finder.findRequiredView(source, R.id.box, "field 'mBox'");
    target.mBox = finder.castView(view, R.id.box, "field 'mBox'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
  }

  @Override public void unbind(T target) {
    target.mTvText = null;
    target.mBox = null;
    target.mLlRoot = null;
  }
}
