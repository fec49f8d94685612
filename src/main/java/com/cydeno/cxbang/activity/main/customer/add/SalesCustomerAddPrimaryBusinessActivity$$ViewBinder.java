/*
 * Connects each annotated view field of the customer main-product activity to its view in an
 * inflated layout, and releases those links again. bind looks up every id in source through the
 * ButterKnife finder, casts the view to the field's declared type, and stores it straight into the
 * target. unbind sets the same seventeen fields back to null. Because the fields are written
 * directly from this class, the target's fields must stay non-private and in the same package.
 */
package com.cydeno.cxbang.activity.main.customer.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

/**
 * T is bounded by the activity, so every field written below exists on any target passed in.
 */
public class SalesCustomerAddPrimaryBusinessActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.customer.add.SalesCustomerAddPrimaryBusinessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view hierarchy is searched. Each required lookup throws when its id
   * is absent and quotes the given field description in the error. A layout that lacks any of
   * these ids therefore fails at bind time, not later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookup and cast are separate steps. findRequiredView only guarantees that the view is
    // present, and castView then matches it to the field's type (TextView for this field).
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
    view = finder.findRequiredView(source, R.id.ll_speciInfo_content, "field 'mLlSpeciInfoContent'");
    target.mLlSpeciInfoContent = finder.castView(view, R.id.ll_speciInfo_content, "field 'mLlSpeciInfoContent'");
    view = finder.findRequiredView(source, R.id.ll_packing_content, "field 'mLlPackingContent'");
    target.mLlPackingContent = finder.castView(view, R.id.ll_packing_content, "field 'mLlPackingContent'");
    view = finder.findRequiredView(source, R.id.ll_addSpeci, "field 'mLlAddSpeci'");
    target.mLlAddSpeci = finder.castView(view, R.id.ll_addSpeci, "field 'mLlAddSpeci'");
    // The divider is kept as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.line_next_salemodel, "field 'line_next_salemodel'");
    target.line_next_salemodel = view;
  }

  /**
   * Clears exactly the fields set in bind, so the target keeps no references to the views after
   * unbinding. A field added to bind needs a matching line here.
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
    target.mLlSpeciInfoContent = null;
    target.mLlPackingContent = null;
    target.mLlAddSpeci = null;
    target.line_next_salemodel = null;
  }
}
