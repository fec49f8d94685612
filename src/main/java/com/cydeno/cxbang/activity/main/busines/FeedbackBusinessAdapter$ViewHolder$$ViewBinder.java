/*
 * Finds each widget of one feedback list row by its resource id and stores it in the matching
 * field of a FeedbackBusinessAdapter.ViewHolder. This includes the LinearLayout that later
 * receives one child row per attribute. unbind sets every one of those fields back to null. The
 * holder's constructor calls ButterKnife.bind, which runs bind here.
 * FeedbackBusinessAdapter.ViewHolder.setView reads these fields, so it is only safe to call once
 * that constructor has finished.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

/**
 * The bound on T limits this binder to FeedbackBusinessAdapter.ViewHolder and its subclasses.
 */
public class FeedbackBusinessAdapter$ViewHolder$$ViewBinder<T extends FeedbackBusinessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with an error naming the quoted field
   * if the id is missing from the source row. castView then converts the view to that field's
   * declared type: ImageView, TextView or LinearLayout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup and only holds each view until it is cast into its
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.image_item_feedback_feedback, "field 'mImageItemFeedbackFeedback'");
    target.mImageItemFeedbackFeedback = finder.castView(view, R.id.image_item_feedback_feedback, "field 'mImageItemFeedbackFeedback'");
    view = finder.findRequiredView(source, R.id.tv_item_feedback_user_name, "field 'mTvItemFeedbackUserName'");
    target.mTvItemFeedbackUserName = finder.castView(view, R.id.tv_item_feedback_user_name, "field 'mTvItemFeedbackUserName'");
    view = finder.findRequiredView(source, R.id.tv_item_feedback_market_name, "field 'mTvItemFeedbackMarketName'");
    target.mTvItemFeedbackMarketName = finder.castView(view, R.id.tv_item_feedback_market_name, "field 'mTvItemFeedbackMarketName'");
    view = finder.findRequiredView(source, R.id.tv_item_feedback_feedback_time, "field 'mTvItemFeedbackFeedbackTime'");
    target.mTvItemFeedbackFeedbackTime = finder.castView(view, R.id.tv_item_feedback_feedback_time, "field 'mTvItemFeedbackFeedbackTime'");
    // The ids here are spelled "arrt" and "attr" exactly as in the layout and holder fields.
    // Renaming either side alone breaks the lookup.
    view = finder.findRequiredView(source, R.id.tv_item_feedback_quantity_arrt, "field 'mTvItemFeedbackQuantityArrt'");
    target.mTvItemFeedbackQuantityArrt = finder.castView(view, R.id.tv_item_feedback_quantity_arrt, "field 'mTvItemFeedbackQuantityArrt'");
    view = finder.findRequiredView(source, R.id.tv_item_feedback_quantity, "field 'mTvItemFeedbackQuantity'");
    target.mTvItemFeedbackQuantity = finder.castView(view, R.id.tv_item_feedback_quantity, "field 'mTvItemFeedbackQuantity'");
    view = finder.findRequiredView(source, R.id.tv_item_feedback_price, "field 'mTvItemFeedbackPrice'");
    target.mTvItemFeedbackPrice = finder.castView(view, R.id.tv_item_feedback_price, "field 'mTvItemFeedbackPrice'");
    view = finder.findRequiredView(source, R.id.tv_item_feedback_price_unit, "field 'mTvItemFeedbackPriceUnit'");
    target.mTvItemFeedbackPriceUnit = finder.castView(view, R.id.tv_item_feedback_price_unit, "field 'mTvItemFeedbackPriceUnit'");
    view = finder.findRequiredView(source, R.id.tv_item_feedback_sale_style_attr, "field 'mTvItemFeedbackSaleStyleAttr'");
    target.mTvItemFeedbackSaleStyleAttr = finder.castView(view, R.id.tv_item_feedback_sale_style_attr, "field 'mTvItemFeedbackSaleStyleAttr'");
    view = finder.findRequiredView(source, R.id.tv_item_feedback_sale_style, "field 'mTvItemFeedbackSaleStyle'");
    target.mTvItemFeedbackSaleStyle = finder.castView(view, R.id.tv_item_feedback_sale_style, "field 'mTvItemFeedbackSaleStyle'");
    // This container must be a LinearLayout in the layout, because castView converts it to that
    // type for the field.
    view = finder.findRequiredView(source, R.id.lay_item_feedback_attr, "field 'mLayItemFeedbackAttr'");
    target.mLayItemFeedbackAttr = finder.castView(view, R.id.lay_item_feedback_attr, "field 'mLayItemFeedbackAttr'");
  }

  /**
   * All eleven fields are cleared, so the holder stops pointing at this row's widgets. Any use
   * after this, before binding again, throws a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.mImageItemFeedbackFeedback = null;
    target.mTvItemFeedbackUserName = null;
    target.mTvItemFeedbackMarketName = null;
    target.mTvItemFeedbackFeedbackTime = null;
    target.mTvItemFeedbackQuantityArrt = null;
    target.mTvItemFeedbackQuantity = null;
    target.mTvItemFeedbackPrice = null;
    target.mTvItemFeedbackPriceUnit = null;
    target.mTvItemFeedbackSaleStyleAttr = null;
    target.mTvItemFeedbackSaleStyle = null;
    target.mLayItemFeedbackAttr = null;
  }
}
