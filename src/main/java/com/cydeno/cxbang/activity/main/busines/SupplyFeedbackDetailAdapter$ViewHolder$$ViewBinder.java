/*
 * Fills one feedback row holder from its row view. bind looks up each of the four required child
 * views by id, casts it to the type of the matching holder field and stores it there. unbind sets
 * the same four fields back to null. The description strings passed along name the field, so a
 * failed lookup or cast reports which binding broke.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class SupplyFeedbackDetailAdapter$ViewHolder$$ViewBinder<T extends SupplyFeedbackDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every row layout
    // used with this holder must contain all four ids.
    view = finder.findRequiredView(source, R.id.image_item_supply_feedback_detail, "field 'mImageItemSupplyFeedbackDetail'");
    target.mImageItemSupplyFeedbackDetail = finder.castView(view, R.id.image_item_supply_feedback_detail, "field 'mImageItemSupplyFeedbackDetail'");
    view = finder.findRequiredView(source, R.id.tv_item_supply_feedback_detail_marketName, "field 'mTvItemSupplyFeedbackDetailMarketName'");
    target.mTvItemSupplyFeedbackDetailMarketName = finder.castView(view, R.id.tv_item_supply_feedback_detail_marketName, "field 'mTvItemSupplyFeedbackDetailMarketName'");
    view = finder.findRequiredView(source, R.id.tv_item_supply_feedback_detail_manager, "field 'mTvItemSupplyFeedbackDetailManager'");
    target.mTvItemSupplyFeedbackDetailManager = finder.castView(view, R.id.tv_item_supply_feedback_detail_manager, "field 'mTvItemSupplyFeedbackDetailManager'");
    view = finder.findRequiredView(source, R.id.tv_item_supply_feedback_detail_status, "field 'mTvItemSupplyFeedbackDetailStatus'");
    target.mTvItemSupplyFeedbackDetailStatus = finder.castView(view, R.id.tv_item_supply_feedback_detail_status, "field 'mTvItemSupplyFeedbackDetailStatus'");
  }

  @Override
  public void unbind(T target) {
    target.mImageItemSupplyFeedbackDetail = null;
    target.mTvItemSupplyFeedbackDetailMarketName = null;
    target.mTvItemSupplyFeedbackDetailManager = null;
    target.mTvItemSupplyFeedbackDetailStatus = null;
  }
}
