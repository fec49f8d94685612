/*
 * ButterKnife binder that finds the province list view by id in the given source and assigns it to
 * the activity's field, then sets that field back to null on unbind.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class ChooseProvinceActivity$$ViewBinder<T extends ChooseProvinceActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_province_list, "field 'mLvProvinceList'");
    target.mLvProvinceList = finder.castView(view, R.id.lv_province_list, "field 'mLvProvinceList'");
  }

  @Override public void unbind(T target) {
    target.mLvProvinceList = null;
  }
}
