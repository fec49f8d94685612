/*
 * Connects three fields of SupplyFeedbackDetailAct to the views tv_supply_feedback_end_time,
 * lv_supply_feedback and lv_purchase_feedback. Each lookup raises an error naming its field if the
 * view is missing. Both lists are required, even though the activity only fills one of them.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.view.View;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class SupplyFeedbackDetailAct$$ViewBinder<T extends SupplyFeedbackDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_supply_feedback_end_time, "field 'mTvSupplyFeedbackEndTime'");
    target.mTvSupplyFeedbackEndTime = finder.castView(view, R.id.tv_supply_feedback_end_time, "field 'mTvSupplyFeedbackEndTime'");
    view = finder.findRequiredView(source, R.id.lv_supply_feedback, "field 'mLvSupplyFeedback'");
    target.mLvSupplyFeedback = finder.castView(view, R.id.lv_supply_feedback, "field 'mLvSupplyFeedback'");
    view = finder.findRequiredView(source, R.id.lv_purchase_feedback, "field 'mLvPurchaseFeedback'");
    target.mLvPurchaseFeedback = finder.castView(view, R.id.lv_purchase_feedback, "field 'mLvPurchaseFeedback'");
  }

  /**
   * Nulls all three fields so the target keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvSupplyFeedbackEndTime = null;
    target.mLvSupplyFeedback = null;
    target.mLvPurchaseFeedback = null;
  }
}
