/*
 * Binds the two area list columns, `lv_area1` and `lv_area2`, to the native-area activity's
 * fields, and sets both back to null on unbind.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class ChooseNativeActivity$$ViewBinder<T extends ChooseNativeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so a layout missing either id makes the bind fail with the quoted
    // field description.
    view = (View) finder.findRequiredView(source, R.id.lv_area1, "field 'mLvArea1'");
    target.mLvArea1 = finder.castView(view, R.id.lv_area1, "field 'mLvArea1'");
    view = (View) finder.findRequiredView(source, R.id.lv_area2, "field 'mLvArea2'");
    target.mLvArea2 = finder.castView(view, R.id.lv_area2, "field 'mLvArea2'");
  }

  @Override public void unbind(T target) {
    target.mLvArea1 = null;
    target.mLvArea2 = null;
  }
}
