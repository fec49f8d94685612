/*
 * Looks up each widget of one business list row by its resource id and stores it in the matching
 * field of a BusinessAdapter.ViewHolder. unbind clears the same fields again. ButterKnife.bind,
 * called from the holder's constructor, reaches this binder. So the holder's fields are only set
 * once that constructor has run.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

/**
 * The type bound T only lets this binder fill the fields of BusinessAdapter.ViewHolder or its
 * subclasses.
 */
public class BusinessAdapter$ViewHolder$$ViewBinder<T extends BusinessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each widget is found in two steps. findRequiredView fails with an error that names the quoted
   * field when the id is absent from the source view. castView then turns the view into the
   * field's declared type, TextView or ImageView.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each view found in turn, just until it is cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_business_product_name, "field 'mTvItemBusinessProductName'");
    target.mTvItemBusinessProductName = finder.castView(view, R.id.tv_item_business_product_name, "field 'mTvItemBusinessProductName'");
    view = finder.findRequiredView(source, R.id.tv_item_business_has_image, "field 'mTvItemBusinessHasImage'");
    target.mTvItemBusinessHasImage = finder.castView(view, R.id.tv_item_business_has_image, "field 'mTvItemBusinessHasImage'");
    view = finder.findRequiredView(source, R.id.tv_item_business_unit, "field 'mTvItemBusinessUnit'");
    target.mTvItemBusinessUnit = finder.castView(view, R.id.tv_item_business_unit, "field 'mTvItemBusinessUnit'");
    view = finder.findRequiredView(source, R.id.tv_item_business_price, "field 'mTvItemBusinessPrice'");
    target.mTvItemBusinessPrice = finder.castView(view, R.id.tv_item_business_price, "field 'mTvItemBusinessPrice'");
    view = finder.findRequiredView(source, R.id.tv_item_business_description, "field 'mTvItemBusinessDescription'");
    target.mTvItemBusinessDescription = finder.castView(view, R.id.tv_item_business_description, "field 'mTvItemBusinessDescription'");
    view = finder.findRequiredView(source, R.id.tv_item_business_product_place, "field 'mTvItemBusinessProductPlace'");
    target.mTvItemBusinessProductPlace = finder.castView(view, R.id.tv_item_business_product_place, "field 'mTvItemBusinessProductPlace'");
    view = finder.findRequiredView(source, R.id.tv_item_business_create_time, "field 'mTvItemBusinessCreateTime'");
    target.mTvItemBusinessCreateTime = finder.castView(view, R.id.tv_item_business_create_time, "field 'mTvItemBusinessCreateTime'");
    // This ImageView is bound like the others, so the row layout must contain this id even though
    // BusinessAdapter never writes to it.
    view = finder.findRequiredView(source, R.id.image_item_business_news, "field 'mImageItemBusinessNews'");
    target.mImageItemBusinessNews = finder.castView(view, R.id.image_item_business_news, "field 'mImageItemBusinessNews'");
    view = finder.findRequiredView(source, R.id.tv_item_business_chat_num, "field 'mTvItemBusinessChatNum'");
    target.mTvItemBusinessChatNum = finder.castView(view, R.id.tv_item_business_chat_num, "field 'mTvItemBusinessChatNum'");
    view = finder.findRequiredView(source, R.id.tv_item_business_view_details, "field 'mTvItemBusinessViewDetails'");
    target.mTvItemBusinessViewDetails = finder.castView(view, R.id.tv_item_business_view_details, "field 'mTvItemBusinessViewDetails'");
  }

  /**
   * Setting all ten fields to null drops the holder's references to the row's views. Reading any
   * of them after this without binding again gives a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.mTvItemBusinessProductName = null;
    target.mTvItemBusinessHasImage = null;
    target.mTvItemBusinessUnit = null;
    target.mTvItemBusinessPrice = null;
    target.mTvItemBusinessDescription = null;
    target.mTvItemBusinessProductPlace = null;
    target.mTvItemBusinessCreateTime = null;
    target.mImageItemBusinessNews = null;
    target.mTvItemBusinessChatNum = null;
    target.mTvItemBusinessViewDetails = null;
  }
}
