/*
 * Connects ChooseMarketActivity's root and child list views to its fields by id, failing with the
 * quoted field name when a view is missing. unbind sets both fields back to null.
 */
package com.cydeno.cxbang.activity.main.choose;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class ChooseMarketActivity$$ViewBinder<T extends ChooseMarketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_root, "field 'mLvRoot'");
    target.mLvRoot = finder.castView(view, R.id.lv_root, "field 'mLvRoot'");
    view = finder.findRequiredView(source, R.id.lv_child, "field 'mLvChild'");
    target.mLvChild = finder.castView(view, R.id.lv_child, "field 'mLvChild'");
  }

  @Override
  public void unbind(T target) {
    target.mLvRoot = null;
    target.mLvChild = null;
  }
}
