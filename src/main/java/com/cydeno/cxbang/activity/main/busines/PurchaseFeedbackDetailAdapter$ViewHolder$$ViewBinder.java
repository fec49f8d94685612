/*
 * Attaches the four row views of a purchase feedback holder by resource id and detaches them
 * again; bind must run on a row's inflated view before the holder's fields are read, and unbind
 * reverses it.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.view.View;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class PurchaseFeedbackDetailAdapter$ViewHolder$$ViewBinder<T extends PurchaseFeedbackDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the source view, and the quoted field
        // description is used in that error message.
        view = finder.findRequiredView(source, R.id.image_item_purchase_feedback_detail, "field 'mImageItemPurchaseFeedbackDetail'");
        // castView converts the view to the target field's declared type, so each view in the
        // layout must match its field's type, the status view being a Button.
        target.mImageItemPurchaseFeedbackDetail = finder.castView(view, R.id.image_item_purchase_feedback_detail, "field 'mImageItemPurchaseFeedbackDetail'");
        view = finder.findRequiredView(source, R.id.tv_item_purchase_feedback_detail_province, "field 'mTvItemPurchaseFeedbackDetailProvince'");
        target.mTvItemPurchaseFeedbackDetailProvince = finder.castView(view, R.id.tv_item_purchase_feedback_detail_province, "field 'mTvItemPurchaseFeedbackDetailProvince'");
        view = finder.findRequiredView(source, R.id.tv_item_purchase_feedback_detail_manager, "field 'mTvItemPurchaseFeedbackDetailManager'");
        target.mTvItemPurchaseFeedbackDetailManager = finder.castView(view, R.id.tv_item_purchase_feedback_detail_manager, "field 'mTvItemPurchaseFeedbackDetailManager'");
        view = finder.findRequiredView(source, R.id.tv_item_purchase_feedback_detail_status, "field 'mTvItemPurchaseFeedbackDetailStatus'");
        target.mTvItemPurchaseFeedbackDetailStatus = finder.castView(view, R.id.tv_item_purchase_feedback_detail_status, "field 'mTvItemPurchaseFeedbackDetailStatus'");
    }

    @Override public void unbind(T target) {
        // Clearing every field drops the holder's references to the views after unbinding.
        target.mImageItemPurchaseFeedbackDetail = null;
        target.mTvItemPurchaseFeedbackDetailProvince = null;
        target.mTvItemPurchaseFeedbackDetailManager = null;
        target.mTvItemPurchaseFeedbackDetailStatus = null;
    }
}
