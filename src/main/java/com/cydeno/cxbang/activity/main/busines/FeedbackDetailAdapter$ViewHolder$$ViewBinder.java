/*
 * Connects each view field of a FeedbackDetailAdapter.ViewHolder to the matching view inside an
 * inflated row, and clears those fields again. ButterKnife.bind(this, view) in the ViewHolder
 * constructor finds this class by its name and calls bind, passing the row view as the source.
 * bind handles the fields one at a time: it looks up the id through the Finder, then casts the
 * result to the field's declared type. unbind sets the same fields back to null.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

/**
 * The bound T may be ViewHolder or a subclass of it, since the fields are reached through that
 * bound. The fields must not be private, because this class writes them directly from the same
 * package.
 */
public class FeedbackDetailAdapter$ViewHolder$$ViewBinder<T extends FeedbackDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The fields are assigned in the order they are declared in ViewHolder. If any id is missing,
   * the Finder throws and binding stops, so the fields after it keep their previous values.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each value is only needed until the cast that
    // follows it.
    View view;
    // findRequiredView fails with an error that includes the quoted field text when the id is not
    // in the source view, so the row layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.image_item_feedback_feedback, "field 'mImageItemFeedbackFeedback'");
    // castView casts the found view to the field's type, here an ImageView. If the layout uses an
    // incompatible widget for this id, the cast fails and the same field text appears in the
    // error.
    target.mImageItemFeedbackFeedback = finder.castView(view, R.id.image_item_feedback_feedback, "field 'mImageItemFeedbackFeedback'");
    view = finder.findRequiredView(source, R.id.tv_item_feedback_user_name, "field 'mTvItemFeedbackUserName'");
    target.mTvItemFeedbackUserName = finder.castView(view, R.id.tv_item_feedback_user_name, "field 'mTvItemFeedbackUserName'");
    view = finder.findRequiredView(source, R.id.tv_item_feedback_market_name, "field 'mTvItemFeedbackMarketName'");
    target.mTvItemFeedbackMarketName = finder.castView(view, R.id.tv_item_feedback_market_name, "field 'mTvItemFeedbackMarketName'");
    view = finder.findRequiredView(source, R.id.tv_item_feedback_feedback_time, "field 'mTvItemFeedbackFeedbackTime'");
    target.mTvItemFeedbackFeedbackTime = finder.castView(view, R.id.tv_item_feedback_feedback_time, "field 'mTvItemFeedbackFeedbackTime'");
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
    view = finder.findRequiredView(source, R.id.tv_item_feedback_attr_1, "field 'mTvItemFeedbackAttr1'");
    target.mTvItemFeedbackAttr1 = finder.castView(view, R.id.tv_item_feedback_attr_1, "field 'mTvItemFeedbackAttr1'");
    view = finder.findRequiredView(source, R.id.tv_item_feedback_value_1, "field 'mTvItemFeedbackValue1'");
    target.mTvItemFeedbackValue1 = finder.castView(view, R.id.tv_item_feedback_value_1, "field 'mTvItemFeedbackValue1'");
    // The three lay_item_feedback_attr_N lookups return RelativeLayout containers that hold one
    // name/value pair each. The adapter shows or hides the whole container instead of the two text
    // views inside it.
    view = finder.findRequiredView(source, R.id.lay_item_feedback_attr_1, "field 'mLayItemFeedbackAttr1'");
    target.mLayItemFeedbackAttr1 = finder.castView(view, R.id.lay_item_feedback_attr_1, "field 'mLayItemFeedbackAttr1'");
    view = finder.findRequiredView(source, R.id.tv_item_feedback_attr_2, "field 'mTvItemFeedbackAttr2'");
    target.mTvItemFeedbackAttr2 = finder.castView(view, R.id.tv_item_feedback_attr_2, "field 'mTvItemFeedbackAttr2'");
    view = finder.findRequiredView(source, R.id.tv_item_feedback_value_2, "field 'mTvItemFeedbackValue2'");
    target.mTvItemFeedbackValue2 = finder.castView(view, R.id.tv_item_feedback_value_2, "field 'mTvItemFeedbackValue2'");
    view = finder.findRequiredView(source, R.id.lay_item_feedback_attr_2, "field 'mLayItemFeedbackAttr2'");
    target.mLayItemFeedbackAttr2 = finder.castView(view, R.id.lay_item_feedback_attr_2, "field 'mLayItemFeedbackAttr2'");
    view = finder.findRequiredView(source, R.id.tv_item_feedback_attr_3, "field 'mTvItemFeedbackAttr3'");
    target.mTvItemFeedbackAttr3 = finder.castView(view, R.id.tv_item_feedback_attr_3, "field 'mTvItemFeedbackAttr3'");
    view = finder.findRequiredView(source, R.id.tv_item_feedback_value_3, "field 'mTvItemFeedbackValue3'");
    target.mTvItemFeedbackValue3 = finder.castView(view, R.id.tv_item_feedback_value_3, "field 'mTvItemFeedbackValue3'");
    view = finder.findRequiredView(source, R.id.lay_item_feedback_attr_3, "field 'mLayItemFeedbackAttr3'");
    target.mLayItemFeedbackAttr3 = finder.castView(view, R.id.lay_item_feedback_attr_3, "field 'mLayItemFeedbackAttr3'");
    view = finder.findRequiredView(source, R.id.tv_item_feedback_attr_4, "field 'mTvItemFeedbackAttr4'");
    target.mTvItemFeedbackAttr4 = finder.castView(view, R.id.tv_item_feedback_attr_4, "field 'mTvItemFeedbackAttr4'");
    view = finder.findRequiredView(source, R.id.tv_item_feedback_value_4, "field 'mTvItemFeedbackValue4'");
    target.mTvItemFeedbackValue4 = finder.castView(view, R.id.tv_item_feedback_value_4, "field 'mTvItemFeedbackValue4'");
    view = finder.findRequiredView(source, R.id.lay_item_feedback_attr_4, "field 'mLayItemFeedbackAttr4'");
    target.mLayItemFeedbackAttr4 = finder.castView(view, R.id.lay_item_feedback_attr_4, "field 'mLayItemFeedbackAttr4'");
    // This is the last lookup. Once it succeeds, every field in the holder refers to a view inside
    // the same row.
    view = finder.findRequiredView(source, R.id.tv_item_feedback_disease_description, "field 'mTvItemFeedbackDiseaseDescription'");
    target.mTvItemFeedbackDiseaseDescription = finder.castView(view, R.id.tv_item_feedback_disease_description, "field 'mTvItemFeedbackDiseaseDescription'");
  }

  /**
   * unbind does the reverse of bind and sets every field it assigned to null, so the holder no
   * longer keeps references to the row's views.
   */
  @Override public void unbind(T target) {
    // The order matches bind. Any field later added to bind must also be cleared here.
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
    target.mTvItemFeedbackAttr1 = null;
    target.mTvItemFeedbackValue1 = null;
    target.mLayItemFeedbackAttr1 = null;
    target.mTvItemFeedbackAttr2 = null;
    target.mTvItemFeedbackValue2 = null;
    target.mLayItemFeedbackAttr2 = null;
    target.mTvItemFeedbackAttr3 = null;
    target.mTvItemFeedbackValue3 = null;
    target.mLayItemFeedbackAttr3 = null;
    target.mTvItemFeedbackAttr4 = null;
    target.mTvItemFeedbackValue4 = null;
    target.mLayItemFeedbackAttr4 = null;
    target.mTvItemFeedbackDiseaseDescription = null;
  }
}
