/*
 * Connects ChooseCategroyActivity's five @Bind fields to the views in its layout, and detaches
 * them again. bind looks up each id in source, casts the view to the field's type and stores it.
 * unbind sets the same five fields back to null.
 */
package com.cydeno.cxbang.activity.main.choose;

import android.view.View;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class ChooseCategroyActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.choose.ChooseCategroyActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so if the layout lacks any of these ids, bind throws an
   * exception carrying the quoted field description, and no later field is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lay_categroy_left, "field 'mLayCategroyLeft'");
    target.mLayCategroyLeft = finder.castView(view, R.id.lay_categroy_left, "field 'mLayCategroyLeft'");
    view = finder.findRequiredView(source, R.id.lv_categroy_root, "field 'mLvCategroyRoot'");
    target.mLvCategroyRoot = finder.castView(view, R.id.lv_categroy_root, "field 'mLvCategroyRoot'");
    view = finder.findRequiredView(source, R.id.lv_categroy_child_one, "field 'mLvCategroyChildOne'");
    target.mLvCategroyChildOne = finder.castView(view, R.id.lv_categroy_child_one, "field 'mLvCategroyChildOne'");
    view = finder.findRequiredView(source, R.id.lv_categroy_child_two, "field 'mLvCategroyChildTwo'");
    target.mLvCategroyChildTwo = finder.castView(view, R.id.lv_categroy_child_two, "field 'mLvCategroyChildTwo'");
    view = finder.findRequiredView(source, R.id.lv_categroy_goods_model, "field 'mLvCategroyGoodsModel'");
    target.mLvCategroyGoodsModel = finder.castView(view, R.id.lv_categroy_goods_model, "field 'mLvCategroyGoodsModel'");
  }

  /**
   * Clearing the fields lets the activity drop its view references; any of these fields read after
   * this is null.
   */
  @Override public void unbind(T target) {
    target.mLayCategroyLeft = null;
    target.mLvCategroyRoot = null;
    target.mLvCategroyChildOne = null;
    target.mLvCategroyChildTwo = null;
    target.mLvCategroyGoodsModel = null;
  }
}
