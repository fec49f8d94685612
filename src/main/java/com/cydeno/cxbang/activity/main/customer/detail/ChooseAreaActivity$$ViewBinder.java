/*
 * Fills the three ListView fields of ChooseAreaActivity, one per area level, from the layout. bind
 * finds each required view by id, casts it and assigns it to the target, and unbind sets all three
 * back to null. Every id must exist in the inflated layout for bind to succeed.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class ChooseAreaActivity$$ViewBinder<T extends ChooseAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_area1, "field 'mLvArea1'");
    target.mLvArea1 = finder.castView(view, R.id.lv_area1, "field 'mLvArea1'");
    view = finder.findRequiredView(source, R.id.lv_area2, "field 'mLvArea2'");
    target.mLvArea2 = finder.castView(view, R.id.lv_area2, "field 'mLvArea2'");
    view = finder.findRequiredView(source, R.id.lv_area3, "field 'mLvArea3'");
    target.mLvArea3 = finder.castView(view, R.id.lv_area3, "field 'mLvArea3'");
  }

  /**
   * Drops the list references so the target no longer keeps the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mLvArea1 = null;
    target.mLvArea2 = null;
    target.mLvArea3 = null;
  }
}
