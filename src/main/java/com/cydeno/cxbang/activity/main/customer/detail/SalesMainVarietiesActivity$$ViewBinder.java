/*
 * Wires the views of the SalesMainVarietiesActivity layout into that activity's fields through
 * ButterKnife. bind looks up each id in the given source, casts the view to the field's declared
 * type and stores it on the target. unbind clears the same fields so the target no longer holds
 * the views. Both methods cover the same fields, so a field added to one must be added to the
 * other.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

/**
 * The bound on T lets the binder write the activity's package-private view fields directly, which
 * works only because both classes share one package.
 */
public class SalesMainVarietiesActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.customer.detail.SalesMainVarietiesActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, and the first id that cannot be found throws, so fields after it
   * stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error message.
    view = finder.findRequiredView(source, R.id.tv_variNmae, "field 'mTvVariNmae'");
    // castView converts the found view to the field's declared type, here a TextView, and fails
    // with the same description if the layout holds a different widget class.
    target.mTvVariNmae = finder.castView(view, R.id.tv_variNmae, "field 'mTvVariNmae'");
    view = finder.findRequiredView(source, R.id.ll_category, "field 'mLlCategory'");
    target.mLlCategory = finder.castView(view, R.id.ll_category, "field 'mLlCategory'");
    view = finder.findRequiredView(source, R.id.et_alias, "field 'mEtAlias'");
    target.mEtAlias = finder.castView(view, R.id.et_alias, "field 'mEtAlias'");
    view = finder.findRequiredView(source, R.id.et_yearNumber, "field 'mEtYearNumber'");
    target.mEtYearNumber = finder.castView(view, R.id.et_yearNumber, "field 'mEtYearNumber'");
    view = finder.findRequiredView(source, R.id.ll_yearNumber, "field 'mLlYearNumber'");
    target.mLlYearNumber = finder.castView(view, R.id.ll_yearNumber, "field 'mLlYearNumber'");
    view = finder.findRequiredView(source, R.id.tv_salesModelInfo, "field 'mTvSalesModelInfo'");
    target.mTvSalesModelInfo = finder.castView(view, R.id.tv_salesModelInfo, "field 'mTvSalesModelInfo'");
    view = finder.findRequiredView(source, R.id.ll_salesModel, "field 'mLlSalesModel'");
    target.mLlSalesModel = finder.castView(view, R.id.ll_salesModel, "field 'mLlSalesModel'");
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
    view = finder.findRequiredView(source, R.id.lv_packing_list, "field 'mLvPackingList'");
    target.mLvPackingList = finder.castView(view, R.id.lv_packing_list, "field 'mLvPackingList'");
    view = finder.findRequiredView(source, R.id.ll_packing_content, "field 'mLlPackingContent'");
    target.mLlPackingContent = finder.castView(view, R.id.ll_packing_content, "field 'mLlPackingContent'");
    view = finder.findRequiredView(source, R.id.ll_addSpeci, "field 'mLlAddSpeci'");
    target.mLlAddSpeci = finder.castView(view, R.id.ll_addSpeci, "field 'mLlAddSpeci'");
    // This field is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.line_next_salemodel, "field 'line_next_salemodel'");
    target.line_next_salemodel = view;
  }

  /**
   * Clears every reference set in bind, so the activity's view fields are null until the next
   * bind.
   */
  @Override public void unbind(T target) {
    target.mTvVariNmae = null;
    target.mLlCategory = null;
    target.mEtAlias = null;
    target.mEtYearNumber = null;
    target.mLlYearNumber = null;
    target.mTvSalesModelInfo = null;
    target.mLlSalesModel = null;
    target.mEtCycle = null;
    target.mLlCycle = null;
    target.mEtChannel = null;
    target.mLlChannl = null;
    target.mEtSettlement = null;
    target.mLlSettlement = null;
    target.mLvPackingList = null;
    target.mLlPackingContent = null;
    target.mLlAddSpeci = null;
    target.line_next_salemodel = null;
  }
}
