/*
 * Connects the activity's view fields to the views in its layout, and clears them again. bind
 * looks up each id in source, casts the found view to the field's declared type and assigns it
 * straight into the target's package-visible field. unbind sets the same 24 fields back to null.
 * Every lookup is required: a missing id, or a view of the wrong type, fails with an exception
 * whose text names the field, such as "field 'mEtAlias'". The target's fields are null until bind
 * runs and again after unbind, so code that uses them must run between the two calls.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.widget.ListView.desclistview.ListViewForScrollView;

// Generated code from Butter Knife. Do not modify!
public class MainVarietiesActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.customer.detail.MainVarietiesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder hides where the views are searched, so source may be an activity or a view; every pair
   * of lines below reuses the single view variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only a description; it is used in the error message when the id cannot
    // be found.
    view = finder.findRequiredView(source, R.id.tv_variNmae, "field 'mTvVariNmae'");
    target.mTvVariNmae = finder.castView(view, R.id.tv_variNmae, "field 'mTvVariNmae'");
    view = finder.findRequiredView(source, R.id.ll_category, "field 'mLlCategory'");
    target.mLlCategory = finder.castView(view, R.id.ll_category, "field 'mLlCategory'");
    // Each EditText field receives its view cast to EditText, so the layout element with this id
    // must be an EditText or a subclass of it.
    view = finder.findRequiredView(source, R.id.et_alias, "field 'mEtAlias'");
    target.mEtAlias = finder.castView(view, R.id.et_alias, "field 'mEtAlias'");
    view = finder.findRequiredView(source, R.id.et_yearNumber, "field 'mEtYearNumber'");
    target.mEtYearNumber = finder.castView(view, R.id.et_yearNumber, "field 'mEtYearNumber'");
    view = finder.findRequiredView(source, R.id.ll_yearNumber, "field 'mLlYearNumber'");
    target.mLlYearNumber = finder.castView(view, R.id.ll_yearNumber, "field 'mLlYearNumber'");
    view = finder.findRequiredView(source, R.id.et_plantScale, "field 'mEtPlantScale'");
    target.mEtPlantScale = finder.castView(view, R.id.et_plantScale, "field 'mEtPlantScale'");
    view = finder.findRequiredView(source, R.id.ll_plantScale, "field 'mLlPlantScale'");
    target.mLlPlantScale = finder.castView(view, R.id.ll_plantScale, "field 'mLlPlantScale'");
    view = finder.findRequiredView(source, R.id.et_plantNumber, "field 'mEtPlantNumber'");
    target.mEtPlantNumber = finder.castView(view, R.id.et_plantNumber, "field 'mEtPlantNumber'");
    view = finder.findRequiredView(source, R.id.ll_plantNumber, "field 'mLlPlantNumber'");
    target.mLlPlantNumber = finder.castView(view, R.id.ll_plantNumber, "field 'mLlPlantNumber'");
    view = finder.findRequiredView(source, R.id.et_plantCycle, "field 'mEtPlantCycle'");
    target.mEtPlantCycle = finder.castView(view, R.id.et_plantCycle, "field 'mEtPlantCycle'");
    view = finder.findRequiredView(source, R.id.ll_plantCycle, "field 'mLlPlantCycle'");
    target.mLlPlantCycle = finder.castView(view, R.id.ll_plantCycle, "field 'mLlPlantCycle'");
    view = finder.findRequiredView(source, R.id.tv_salesModelInfo, "field 'mTvSalesModelInfo'");
    target.mTvSalesModelInfo = finder.castView(view, R.id.tv_salesModelInfo, "field 'mTvSalesModelInfo'");
    view = finder.findRequiredView(source, R.id.ll_salesModel, "field 'mLlSalesModel'");
    target.mLlSalesModel = finder.castView(view, R.id.ll_salesModel, "field 'mLlSalesModel'");
    view = finder.findRequiredView(source, R.id.tv_salesProvinceInfo, "field 'mTvSalesProvinceInfo'");
    target.mTvSalesProvinceInfo = finder.castView(view, R.id.tv_salesProvinceInfo, "field 'mTvSalesProvinceInfo'");
    view = finder.findRequiredView(source, R.id.ll_salesProvince, "field 'mLlSalesProvince'");
    target.mLlSalesProvince = finder.castView(view, R.id.ll_salesProvince, "field 'mLlSalesProvince'");
    view = finder.findRequiredView(source, R.id.et_cycle, "field 'mEtCycle'");
    target.mEtCycle = finder.castView(view, R.id.et_cycle, "field 'mEtCycle'");
    view = finder.findRequiredView(source, R.id.ll_cycle, "field 'mLlCycle'");
    target.mLlCycle = finder.castView(view, R.id.ll_cycle, "field 'mLlCycle'");
    view = finder.findRequiredView(source, R.id.et_channel, "field 'mEtChannel'");
    target.mEtChannel = finder.castView(view, R.id.et_channel, "field 'mEtChannel'");
    view = finder.findRequiredView(source, R.id.ll_channl, "field 'mLlChannl'");
    target.mLlChannl = finder.castView(view, R.id.ll_channl, "field 'mLlChannl'");
    view = finder.findRequiredView(source, R.id.et_settlement, "field 'mEtSettlement'");
    target.mEtSettlement = finder.castView(view, R.id.et_settlement, "field 'mEtSettlement'");
    view = finder.findRequiredView(source, R.id.ll_settlement, "field 'mLlSettlement'");
    target.mLlSettlement = finder.castView(view, R.id.ll_settlement, "field 'mLlSettlement'");
    view = finder.findRequiredView(source, R.id.tv_show_varieties, "field 'mTvShowVarieties'");
    target.mTvShowVarieties = finder.castView(view, R.id.tv_show_varieties, "field 'mTvShowVarieties'");
    // The list is cast to the custom ListViewForScrollView, so the layout must declare that class
    // for this id and not a plain ListView.
    view = finder.findRequiredView(source, R.id.lv_packing_list, "field 'mLvPackingList'");
    target.mLvPackingList = finder.castView(view, R.id.lv_packing_list, "field 'mLvPackingList'");
    // This is the last binding; the lookups are independent of each other, so their order has no
    // effect on the result.
    view = finder.findRequiredView(source, R.id.ll_addSpeci, "field 'mLlAddSpeci'");
    target.mLlAddSpeci = finder.castView(view, R.id.ll_addSpeci, "field 'mLlAddSpeci'");
  }

  /**
   * Drops every reference set in bind so the views are no longer held through the activity;
   * listeners already set on those views are not detached here.
   */
  @Override public void unbind(T target) {
    target.mTvVariNmae = null;
    target.mLlCategory = null;
    target.mEtAlias = null;
    target.mEtYearNumber = null;
    target.mLlYearNumber = null;
    target.mEtPlantScale = null;
    target.mLlPlantScale = null;
    target.mEtPlantNumber = null;
    target.mLlPlantNumber = null;
    target.mEtPlantCycle = null;
    target.mLlPlantCycle = null;
    target.mTvSalesModelInfo = null;
    target.mLlSalesModel = null;
    target.mTvSalesProvinceInfo = null;
    target.mLlSalesProvince = null;
    target.mEtCycle = null;
    target.mLlCycle = null;
    target.mEtChannel = null;
    target.mLlChannl = null;
    target.mEtSettlement = null;
    target.mLlSettlement = null;
    target.mTvShowVarieties = null;
    target.mLvPackingList = null;
    // After this line, any code in the activity that still touches these fields, such as a late
    // click handler, sees null.
    target.mLlAddSpeci = null;
  }
}
