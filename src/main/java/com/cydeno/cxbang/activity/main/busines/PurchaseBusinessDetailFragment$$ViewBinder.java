/*
 * Connects PurchaseBusinessDetailFragment's view fields to an inflated layout by id and sends
 * clicks on some of those views to the fragment's onClick. bind runs one find, cast and assign
 * sequence per field for 22 fields, reusing a single local View, and for six of those views it
 * also installs a click listener. unbind clears the same 22 fields afterwards. The fragment calls
 * ButterKnife.bind(this, view) right after inflating its layout, and ButterKnife then runs bind
 * with that root view as source.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.view.View;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class PurchaseBusinessDetailFragment$$ViewBinder<T extends com.cydeno.cxbang.activity.main.busines.PurchaseBusinessDetailFragment>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * source is the root view that finder searches. Every lookup is required, so if the layout
	 * lacks any of these ids, ButterKnife throws and puts the quoted description in its message.
	 * Fields after the failing lookup are left unassigned.
	 */
	@Override
	public void bind(final butterknife.ButterKnife.Finder finder,
			final T target, Object source) {
		// One local is reused for every lookup, so each setOnClickListener has to follow directly
		// after the lookup of its own view. If it were moved further down, the listener would go
		// on whichever view the local held at that point.
		View view;
		view = finder.findRequiredView(source, R.id.vp_purchase_detail,
				"field 'mVpPurchaseDetail' and method 'onClick'");
		// castView converts the found view to the field's declared type, a ViewPager here. If the
		// layout holds a view of another class under this id, the cast fails and the description
		// text is used in the error.
		target.mVpPurchaseDetail = finder.castView(view,
				R.id.vp_purchase_detail, "field 'mVpPurchaseDetail'");
		// DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
		// onClick only once.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0) {
				// All six listeners forward to the same target.onClick, which tells the views
				// apart by their id.
				target.onClick(p0);
			}
		});
		// The dot container is bound as a field only, with no click handler, because the fragment
		// fills it with indicator dots.
		view = finder.findRequiredView(source, R.id.lay_purchase_dot,
				"field 'mLayPurchaseDot'");
		target.mLayPurchaseDot = finder.castView(view,
				R.id.lay_purchase_dot, "field 'mLayPurchaseDot'");
		view = finder.findRequiredView(source, R.id.lay_vp_purchase_detail,
				"field 'mLayVpPurchaseDetail' and method 'onClick'");
		target.mLayVpPurchaseDetail = finder.castView(view,
				R.id.lay_vp_purchase_detail, "field 'mLayVpPurchaseDetail'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0) {
				target.onClick(p0);
			}
		});
		// The fragment's onActivityCreated later sets its own listener on this ImageButton. A View
		// keeps only one OnClickListener, so that later listener replaces this one.
		view = finder.findRequiredView(source, R.id.imb_purchase_detail,
				"field 'mImbPurchaseDetail' and method 'onClick'");
		target.mImbPurchaseDetail = finder.castView(view,
				R.id.imb_purchase_detail, "field 'mImbPurchaseDetail'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0) {
				target.onClick(p0);
			}
		});
		// This container only needs its visibility switched by the fragment, so no click handler
		// is attached here.
		view = finder.findRequiredView(source,
				R.id.lay_imb_purchase_detail, "field 'mLayImbPurchaseDetail'");
		target.mLayImbPurchaseDetail = finder.castView(
				view, R.id.lay_imb_purchase_detail,
				"field 'mLayImbPurchaseDetail'");
		view = finder.findRequiredView(source,
				R.id.tv_purchase_detail_product_name,
				"field 'mTvPurchaseDetailProductName'");
		target.mTvPurchaseDetailProductName = finder.castView(
				view, R.id.tv_purchase_detail_product_name,
				"field 'mTvPurchaseDetailProductName'");
		view = finder.findRequiredView(source,
				R.id.tv_purchase_detail_price, "field 'mTvPurchaseDetailPrice'");
		target.mTvPurchaseDetailPrice = finder.castView(view,
				R.id.tv_purchase_detail_price,
				"field 'mTvPurchaseDetailPrice'");
		view = finder.findRequiredView(source,
				R.id.tv_purchase_detail_price_unit,
				"field 'mTvPurchaseDetailPriceUnit'");
		target.mTvPurchaseDetailPriceUnit = finder.castView(
				view, R.id.tv_purchase_detail_price_unit,
				"field 'mTvPurchaseDetailPriceUnit'");
		view = finder.findRequiredView(source,
				R.id.tv_purchase_detail_create_time,
				"field 'mTvPurchaseDetailCreateTime'");
		target.mTvPurchaseDetailCreateTime = finder.castView(
				view, R.id.tv_purchase_detail_create_time,
				"field 'mTvPurchaseDetailCreateTime'");
		view = finder.findRequiredView(source,
				R.id.tv_purchase_detail_purchase_area,
				"field 'mTvPurchaseDetailPurchaseArea'");
		target.mTvPurchaseDetailPurchaseArea = finder.castView(
				view, R.id.tv_purchase_detail_purchase_area,
				"field 'mTvPurchaseDetailPurchaseArea'");
		view = finder.findRequiredView(source,
				R.id.tv_purchase_detail_purchase_number,
				"field 'mTvPurchaseDetailPurchaseNumber'");
		target.mTvPurchaseDetailPurchaseNumber = finder.castView(
				view, R.id.tv_purchase_detail_purchase_number,
				"field 'mTvPurchaseDetailPurchaseNumber'");
		view = finder.findRequiredView(source,
				R.id.tv_purchase_detail_purchase_unit,
				"field 'mTvPurchaseDetailPurchaseUnit'");
		target.mTvPurchaseDetailPurchaseUnit = finder.castView(
				view, R.id.tv_purchase_detail_purchase_unit,
				"field 'mTvPurchaseDetailPurchaseUnit'");
		view = finder.findRequiredView(source,
				R.id.tv_purchase_detail_purchase_time,
				"field 'mTvPurchaseDetailPurchaseTime'");
		target.mTvPurchaseDetailPurchaseTime = finder.castView(
				view, R.id.tv_purchase_detail_purchase_time,
				"field 'mTvPurchaseDetailPurchaseTime'");
		view = finder.findRequiredView(source,
				R.id.tv_purchase_detail_description,
				"field 'mTvPurchaseDetailDescription'");
		target.mTvPurchaseDetailDescription = finder.castView(
				view, R.id.tv_purchase_detail_description,
				"field 'mTvPurchaseDetailDescription'");
		view = finder.findRequiredView(source,
				R.id.image_purchase_detail_user_name,
				"field 'mImagePurchaseDetailUserName'");
		target.mImagePurchaseDetailUserName = finder.castView(
				view, R.id.image_purchase_detail_user_name,
				"field 'mImagePurchaseDetailUserName'");
		view = finder.findRequiredView(source,
				R.id.lay_purchase_detail_user, "field 'mLayPurchaseDetailUser'");
		target.mLayPurchaseDetailUser = finder.castView(
				view, R.id.lay_purchase_detail_user,
				"field 'mLayPurchaseDetailUser'");
		view = finder.findRequiredView(source,
				R.id.image_purchase_detail_user_phone,
				"field 'mImagePurchaseDetailUserPhone'");
		target.mImagePurchaseDetailUserPhone = finder.castView(
				view, R.id.image_purchase_detail_user_phone,
				"field 'mImagePurchaseDetailUserPhone'");
		// Tapping this ImageView makes the fragment's onClick dial the phone number shown on
		// screen.
		view = finder.findRequiredView(source,
				R.id.image_purchase_detail_photo,
				"field 'mImagePurchaseDetailPhoto' and method 'onClick'");
		target.mImagePurchaseDetailPhoto = finder.castView(
				view, R.id.image_purchase_detail_photo,
				"field 'mImagePurchaseDetailPhoto'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source,
				R.id.li_purchase_detail_comments,
				"field 'mLiPurchaseDetailComments'");
		target.mLiPurchaseDetailComments = finder.castView(
				view, R.id.li_purchase_detail_comments,
				"field 'mLiPurchaseDetailComments'");
		// The comment button's click makes onClick open the photo chooser for a picture comment.
		view = finder.findRequiredView(source,
				R.id.imb_purchase_detail_comment,
				"field 'mImbPurchaseDetailComment' and method 'onClick'");
		target.mImbPurchaseDetailComment = finder.castView(
				view, R.id.imb_purchase_detail_comment,
				"field 'mImbPurchaseDetailComment'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source,
				R.id.et_purchase_detail_comment_content,
				"field 'mEtPurchaseDetailCommentContent'");
		target.mEtPurchaseDetailCommentContent = finder.castView(
				view, R.id.et_purchase_detail_comment_content,
				"field 'mEtPurchaseDetailCommentContent'");
		// The send button's click makes onClick post the text currently typed in the comment box.
		view = finder.findRequiredView(source,
				R.id.btn_purchase_detail_send,
				"field 'mBtnPurchaseDetailSend' and method 'onClick'");
		target.mBtnPurchaseDetailSend = finder.castView(
				view, R.id.btn_purchase_detail_send,
				"field 'mBtnPurchaseDetailSend'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0) {
				target.onClick(p0);
			}
		});
	}
	/**
	 * unbind nulls each bound field so the fragment no longer references the views. It does not
	 * detach the click listeners, and those listeners keep their own reference to target.
	 */
	@Override
	public void unbind(T target) {
		target.mVpPurchaseDetail = null;
		target.mLayPurchaseDot = null;
		target.mLayVpPurchaseDetail = null;
		target.mImbPurchaseDetail = null;
		target.mLayImbPurchaseDetail = null;
		target.mTvPurchaseDetailProductName = null;
		target.mTvPurchaseDetailPrice = null;
		target.mTvPurchaseDetailPriceUnit = null;
		target.mTvPurchaseDetailCreateTime = null;
		target.mTvPurchaseDetailPurchaseArea = null;
		target.mTvPurchaseDetailPurchaseNumber = null;
		target.mTvPurchaseDetailPurchaseUnit = null;
		target.mTvPurchaseDetailPurchaseTime = null;
		target.mTvPurchaseDetailDescription = null;
		target.mImagePurchaseDetailUserName = null;
		target.mLayPurchaseDetailUser = null;
		target.mImagePurchaseDetailUserPhone = null;
		target.mImagePurchaseDetailPhoto = null;
		target.mLiPurchaseDetailComments = null;
		target.mImbPurchaseDetailComment = null;
		target.mEtPurchaseDetailCommentContent = null;
		target.mBtnPurchaseDetailSend = null;
	}
}
