/*
 * Binds the fifteen annotated view fields of SupplyAddFeedbackActivity to views found by id, and
 * sends clicks on six of them to the activity's single onClick handler. bind looks up each id as a
 * required view, casts it to the field's type and stores it on the target. For clickable ids it
 * also attaches a debouncing listener. unbind only nulls the fields again; it does not remove the
 * listeners from the views.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cydeno.cxbang.R;

public class SupplyAddFeedbackActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.busines.SupplyAddFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per view source, which is the activity's window or a root view. The order of lookups
   * does not matter, because each id is resolved on its own and the local view variable is reused
   * each time.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is not in the inflated layout. The quoted
    // description names the field in that error, so a layout that loses an id fails here, when the
    // screen opens, and not later with a null field.
    view = finder.findRequiredView(source, R.id.ev_add_feedback_min_price, "field 'mEvAddFeedbackMinPrice'");
    target.mEvAddFeedbackMinPrice = finder.castView(view, R.id.ev_add_feedback_min_price, "field 'mEvAddFeedbackMinPrice'");
    view = finder.findRequiredView(source, R.id.ev_add_feedback_max_price, "field 'mEvAddFeedbackMaxPrice'");
    target.mEvAddFeedbackMaxPrice = finder.castView(view, R.id.ev_add_feedback_max_price, "field 'mEvAddFeedbackMaxPrice'");
    // The description names both the field and the click method, because this view is also wired
    // to onClick below and a missing view breaks both.
    view = finder.findRequiredView(source, R.id.tv_add_feedback_price_unit, "field 'mTvAddFeedbackPriceUnit' and method 'onClick'");
    target.mTvAddFeedbackPriceUnit = finder.castView(view, R.id.tv_add_feedback_price_unit, "field 'mTvAddFeedbackPriceUnit'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled. This keeps a quick double tap from opening two unit pickers or sending two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the six listeners calls the same target.onClick. The activity then tells them
        // apart by switching on the view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ev_add_feedback_quantity, "field 'mEvAddFeedbackQuantity'");
    target.mEvAddFeedbackQuantity = finder.castView(view, R.id.ev_add_feedback_quantity, "field 'mEvAddFeedbackQuantity'");
    view = finder.findRequiredView(source, R.id.tv_add_feedback_quantity_unit, "field 'mTvAddFeedbackQuantityUnit' and method 'onClick'");
    target.mTvAddFeedbackQuantityUnit = finder.castView(view, R.id.tv_add_feedback_quantity_unit, "field 'mTvAddFeedbackQuantityUnit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Holds no listener. It is the container that the activity fills with one row per goods
    // attribute.
    view = finder.findRequiredView(source, R.id.lay_add_feedback_arrt, "field 'mLayAddFeedbackArrt'");
    target.mLayAddFeedbackArrt = finder.castView(view, R.id.lay_add_feedback_arrt, "field 'mLayAddFeedbackArrt'");
    view = finder.findRequiredView(source, R.id.tv_add_feedback_sale_style, "field 'mTvAddFeedbackSaleStyle'");
    target.mTvAddFeedbackSaleStyle = finder.castView(view, R.id.tv_add_feedback_sale_style, "field 'mTvAddFeedbackSaleStyle'");
    view = finder.findRequiredView(source, R.id.imb_add_feedback_sale_style, "field 'mImbAddFeedbackSaleStyle' and method 'onClick'");
    target.mImbAddFeedbackSaleStyle = finder.castView(view, R.id.imb_add_feedback_sale_style, "field 'mImbAddFeedbackSaleStyle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ev_add_feedback_other_spec, "field 'mEvAddFeedbackOtherSpec'");
    target.mEvAddFeedbackOtherSpec = finder.castView(view, R.id.ev_add_feedback_other_spec, "field 'mEvAddFeedbackOtherSpec'");
    view = finder.findRequiredView(source, R.id.ev_add_feedback_disease_description, "field 'mEvAddFeedbackDiseaseDescription'");
    target.mEvAddFeedbackDiseaseDescription = finder.castView(view, R.id.ev_add_feedback_disease_description, "field 'mEvAddFeedbackDiseaseDescription'");
    view = finder.findRequiredView(source, R.id.tv_add_feedback_market, "field 'mTvAddFeedbackMarket'");
    target.mTvAddFeedbackMarket = finder.castView(view, R.id.tv_add_feedback_market, "field 'mTvAddFeedbackMarket'");
    view = finder.findRequiredView(source, R.id.imb_add_feedback_market, "field 'mImbAddFeedbackMarket' and method 'onClick'");
    target.mImbAddFeedbackMarket = finder.castView(view, R.id.imb_add_feedback_market, "field 'mImbAddFeedbackMarket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_feedback_sync_disease, "field 'mTvAddFeedbackSyncDisease'");
    target.mTvAddFeedbackSyncDisease = finder.castView(view, R.id.tv_add_feedback_sync_disease, "field 'mTvAddFeedbackSyncDisease'");
    view = finder.findRequiredView(source, R.id.imb_add_feedback_sync_disease, "field 'mImbAddFeedbackSyncDisease' and method 'onClick'");
    target.mImbAddFeedbackSyncDisease = finder.castView(view, R.id.imb_add_feedback_sync_disease, "field 'mImbAddFeedbackSyncDisease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The commit button follows the same debounced path. The activity's own isCommit flag adds a
    // second guard against duplicate saves.
    view = finder.findRequiredView(source, R.id.btn_add_feedback_commit, "field 'mBtnAddFeedbackCommit' and method 'onClick'");
    target.mBtnAddFeedbackCommit = finder.castView(view, R.id.btn_add_feedback_commit, "field 'mBtnAddFeedbackCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind, so the activity no longer holds the view hierarchy. Any code
   * that reads these fields after unbinding gets null.
   */
  @Override
  public void unbind(T target) {
    target.mEvAddFeedbackMinPrice = null;
    target.mEvAddFeedbackMaxPrice = null;
    target.mTvAddFeedbackPriceUnit = null;
    target.mEvAddFeedbackQuantity = null;
    target.mTvAddFeedbackQuantityUnit = null;
    target.mLayAddFeedbackArrt = null;
    target.mTvAddFeedbackSaleStyle = null;
    target.mImbAddFeedbackSaleStyle = null;
    target.mEvAddFeedbackOtherSpec = null;
    target.mEvAddFeedbackDiseaseDescription = null;
    target.mTvAddFeedbackMarket = null;
    target.mImbAddFeedbackMarket = null;
    target.mTvAddFeedbackSyncDisease = null;
    target.mImbAddFeedbackSyncDisease = null;
    target.mBtnAddFeedbackCommit = null;
  }
}
