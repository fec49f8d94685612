/*
 * Connects the views of the activity's layout to the activity's package-visible fields, and later
 * releases them. bind runs each lookup in turn: it finds the view by its resource id in the given
 * source, casts it to the field's declared type and assigns it, so every field is set before bind
 * returns. unbind sets the same 23 fields back to null, so the activity no longer holds the views
 * after unbinding.
 */
package com.cydeno.cxbang.activity.main.customer.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

/**
 * The type bound T is the activity, so this binder also accepts any subclass of it. The fields it
 * writes are the ones marked with Bind in the activity, and they must stay non-private for these
 * direct assignments to compile.
 */
public class PrimaryBusinessAddActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.customer.add.PrimaryBusinessAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls handles one field. findRequiredView fails with an error quoting the
   * description string when the id is absent from source, and castView fails the same way when the
   * view is not of the field's type. A layout change that drops or retypes one of these ids
   * therefore stops binding at that field instead of leaving it null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup; it only carries the found view to the cast on the next
    // line.
    View view;
    view = finder.findRequiredView(source, R.id.tv_variNmae, "field 'mTvVariNmae'");
    target.mTvVariNmae = (TextView) finder.castView(view, R.id.tv_variNmae, "field 'mTvVariNmae'");
    view = finder.findRequiredView(source, R.id.ll_category, "field 'mLlCategory'");
    target.mLlCategory = (LinearLayout) finder.castView(view, R.id.ll_category, "field 'mLlCategory'");
    view = finder.findRequiredView(source, R.id.et_alias, "field 'mEtAlias'");
    target.mEtAlias = (EditText) finder.castView(view, R.id.et_alias, "field 'mEtAlias'");
    view = finder.findRequiredView(source, R.id.et_yearNumber, "field 'mEtYearNumber'");
    target.mEtYearNumber = (EditText) finder.castView(view, R.id.et_yearNumber, "field 'mEtYearNumber'");
    view = finder.findRequiredView(source, R.id.ll_yearNumber, "field 'mLlYearNumber'");
    target.mLlYearNumber = (LinearLayout) finder.castView(view, R.id.ll_yearNumber, "field 'mLlYearNumber'");
    view = finder.findRequiredView(source, R.id.et_plantScale, "field 'mEtPlantScale'");
    target.mEtPlantScale = (EditText) finder.castView(view, R.id.et_plantScale, "field 'mEtPlantScale'");
    view = finder.findRequiredView(source, R.id.ll_plantScale, "field 'mLlPlantScale'");
    target.mLlPlantScale = (LinearLayout) finder.castView(view, R.id.ll_plantScale, "field 'mLlPlantScale'");
    view = finder.findRequiredView(source, R.id.et_plantNumber, "field 'mEtPlantNumber'");
    target.mEtPlantNumber = (EditText) finder.castView(view, R.id.et_plantNumber, "field 'mEtPlantNumber'");
    view = finder.findRequiredView(source, R.id.ll_plantNumber, "field 'mLlPlantNumber'");
    target.mLlPlantNumber = (LinearLayout) finder.castView(view, R.id.ll_plantNumber, "field 'mLlPlantNumber'");
    view = finder.findRequiredView(source, R.id.et_plantCycle, "field 'mEtPlantCycle'");
    target.mEtPlantCycle = (EditText) finder.castView(view, R.id.et_plantCycle, "field 'mEtPlantCycle'");
    view = finder.findRequiredView(source, R.id.ll_plantCycle, "field 'mLlPlantCycle'");
    target.mLlPlantCycle = (LinearLayout) finder.castView(view, R.id.ll_plantCycle, "field 'mLlPlantCycle'");
    view = finder.findRequiredView(source, R.id.tv_salesModelInfo, "field 'mTvSalesModelInfo'");
    target.mTvSalesModelInfo = (TextView) finder.castView(view, R.id.tv_salesModelInfo, "field 'mTvSalesModelInfo'");
    view = finder.findRequiredView(source, R.id.ll_salesModel, "field 'mLlSalesModel'");
    target.mLlSalesModel = (LinearLayout) finder.castView(view, R.id.ll_salesModel, "field 'mLlSalesModel'");
    view = finder.findRequiredView(source, R.id.tv_salesProvinceInfo, "field 'mTvSalesProvinceInfo'");
    target.mTvSalesProvinceInfo = (TextView) finder.castView(view, R.id.tv_salesProvinceInfo, "field 'mTvSalesProvinceInfo'");
    view = finder.findRequiredView(source, R.id.ll_salesProvince, "field 'mLlSalesProvince'");
    target.mLlSalesProvince = (LinearLayout) finder.castView(view, R.id.ll_salesProvince, "field 'mLlSalesProvince'");
    view = finder.findRequiredView(source, R.id.et_cycle, "field 'mEtCycle'");
    target.mEtCycle = (EditText) finder.castView(view, R.id.et_cycle, "field 'mEtCycle'");
    view = finder.findRequiredView(source, R.id.ll_cycle, "field 'mLlCycle'");
    target.mLlCycle = (LinearLayout) finder.castView(view, R.id.ll_cycle, "field 'mLlCycle'");
    view = finder.findRequiredView(source, R.id.et_channel, "field 'mEtChannel'");
    target.mEtChannel = (EditText) finder.castView(view, R.id.et_channel, "field 'mEtChannel'");
    view = finder.findRequiredView(source, R.id.ll_channl, "field 'mLlChannl'");
    target.mLlChannl = (LinearLayout) finder.castView(view, R.id.ll_channl, "field 'mLlChannl'");
    view = finder.findRequiredView(source, R.id.et_settlement, "field 'mEtSettlement'");
    target.mEtSettlement = (EditText) finder.castView(view, R.id.et_settlement, "field 'mEtSettlement'");
    view = finder.findRequiredView(source, R.id.ll_settlement, "field 'mLlSettlement'");
    target.mLlSettlement = (LinearLayout) finder.castView(view, R.id.ll_settlement, "field 'mLlSettlement'");
    view = finder.findRequiredView(source, R.id.tv_packing_info, "field 'mTvPackingInfo'");
    target.mTvPackingInfo = (TextView) finder.castView(view, R.id.tv_packing_info, "field 'mTvPackingInfo'");
    // The packing row's container is bound last; lookup order only decides which missing or
    // mistyped view is reported first.
    view = finder.findRequiredView(source, R.id.ll_addSpeci, "field 'mLlAddSpeci'");
    target.mLlAddSpeci = (LinearLayout) finder.castView(view, R.id.ll_addSpeci, "field 'mLlAddSpeci'");
  }

  /**
   * Clears exactly the fields set in bind, one for one; a field added to bind needs a matching
   * line here, or its view stays referenced after unbinding.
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
    target.mTvPackingInfo = null;
    target.mLlAddSpeci = null;
  }
}
