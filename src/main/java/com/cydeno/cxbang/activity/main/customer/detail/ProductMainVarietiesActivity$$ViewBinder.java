/*
 * Binds the views of the variety-detail activity for ButterKnife. bind looks up each view id in
 * the source and stores the view in the matching field of the target activity, and unbind clears
 * those same fields. The quoted field names are used only in the error message when a lookup or
 * cast fails, so they should match the real field names to keep failures readable. bind needs the
 * activity's layout to be in place, because every lookup here is required.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

/**
 * The bound on T ties this binder to ProductMainVarietiesActivity or a subclass, so the
 * assignments below compile against that class's package-private view fields from the same
 * package.
 */
public class ProductMainVarietiesActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.customer.detail.ProductMainVarietiesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws an exception naming the field when the id is absent from the
   * source. castView then turns the found View into the declared field type and fails if the
   * layout holds a different widget. So a layout change that drops or retypes any of these ids
   * makes binding fail as soon as bind runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view carries each found view into its cast and is then reused for the next
    // id.
    view = finder.findRequiredView(source, R.id.tv_variNmae, "field 'mTvVariNmae'");
    target.mTvVariNmae = finder.castView(view, R.id.tv_variNmae, "field 'mTvVariNmae'");
    view = finder.findRequiredView(source, R.id.ll_category, "field 'mLlCategory'");
    target.mLlCategory = finder.castView(view, R.id.ll_category, "field 'mLlCategory'");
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
    view = finder.findRequiredView(source, R.id.et_settlement, "field 'mEtSettlement'");
    target.mEtSettlement = finder.castView(view, R.id.et_settlement, "field 'mEtSettlement'");
    view = finder.findRequiredView(source, R.id.ll_settlement, "field 'mLlSettlement'");
    target.mLlSettlement = finder.castView(view, R.id.ll_settlement, "field 'mLlSettlement'");
    view = finder.findRequiredView(source, R.id.lv_packing_list, "field 'mLvPackingList'");
    target.mLvPackingList = finder.castView(view, R.id.lv_packing_list, "field 'mLvPackingList'");
    view = finder.findRequiredView(source, R.id.ll_packing_content, "field 'mLlPackingContent'");
    target.mLlPackingContent = finder.castView(view, R.id.ll_packing_content, "field 'mLlPackingContent'");
    view = finder.findRequiredView(source, R.id.ll_addSpeci, "field 'mLlAddSpeci'");
    target.mLlAddSpeci = finder.castView(view, R.id.ll_addSpeci, "field 'mLlAddSpeci'");
    // The separator lines are declared as plain View fields, so they are assigned directly without
    // a cast.
    view = finder.findRequiredView(source, R.id.line_next_alias, "field 'line_next_alias'");
    target.line_next_alias = view;
    view = finder.findRequiredView(source, R.id.line_next_yearNumber, "field 'line_next_yearNumber'");
    target.line_next_yearNumber = view;
    view = finder.findRequiredView(source, R.id.line_next_cycle, "field 'line_next_cycle'");
    target.line_next_cycle = view;
    view = finder.findRequiredView(source, R.id.line_next_plantscale, "field 'line_next_plantscale'");
    target.line_next_plantscale = view;
    view = finder.findRequiredView(source, R.id.line_next_plantnumber, "field 'line_next_plantnumber'");
    target.line_next_plantnumber = view;
    view = finder.findRequiredView(source, R.id.line_next_salemodel, "field 'line_next_salemodel'");
    target.line_next_salemodel = view;
    view = finder.findRequiredView(source, R.id.line_next_saleprovince, "field 'line_next_saleprovince'");
    target.line_next_saleprovince = view;
  }

  /**
   * Nulls exactly the 29 fields that bind sets, so the activity stops referencing its views; a
   * field added to bind needs a matching line here.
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
    target.mEtSettlement = null;
    target.mLlSettlement = null;
    target.mLvPackingList = null;
    target.mLlPackingContent = null;
    target.mLlAddSpeci = null;
    target.line_next_alias = null;
    target.line_next_yearNumber = null;
    target.line_next_cycle = null;
    target.line_next_plantscale = null;
    target.line_next_plantnumber = null;
    target.line_next_salemodel = null;
    target.line_next_saleprovince = null;
  }
}
