/*
 * Connects the activity's view fields to views in its layout and routes both save buttons to the
 * activity's onClick. bind looks up each id in the source, casts it to the field's declared type
 * and stores it on the target. unbind clears every field again so the target no longer holds the
 * views. bind must run before the activity reads any of these fields.
 */
package com.cydeno.cxbang.activity.main.gathering;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cydeno.cxbang.R;

public class GatheringDetailsWGAActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.gathering.GatheringDetailsWGAActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in declaration order. The quoted text only feeds the error that
   * findRequiredView or castView reports when an id is absent or of the wrong type, so a layout
   * lacking any of these twelve ids fails here rather than later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_name, "field 'mTvGatheringDetailName'");
    target.mTvGatheringDetailName = finder.castView(view, R.id.tv_gathering_detail_name, "field 'mTvGatheringDetailName'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_grade, "field 'mTvGatheringDetailGrade'");
    target.mTvGatheringDetailGrade = finder.castView(view, R.id.tv_gathering_detail_grade, "field 'mTvGatheringDetailGrade'");
    view = finder.findRequiredView(source, R.id.lv_gathering_detail_grade, "field 'mLvGatheringDetailGrade'");
    target.mLvGatheringDetailGrade = finder.castView(view, R.id.lv_gathering_detail_grade, "field 'mLvGatheringDetailGrade'");
    view = finder.findRequiredView(source, R.id.lv_gathering_detail_arrt, "field 'mLvGatheringDetailArrt'");
    target.mLvGatheringDetailArrt = finder.castView(view, R.id.lv_gathering_detail_arrt, "field 'mLvGatheringDetailArrt'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_end_time, "field 'mTvGatheringDetailEndTime'");
    target.mTvGatheringDetailEndTime = finder.castView(view, R.id.tv_gathering_detail_end_time, "field 'mTvGatheringDetailEndTime'");
    view = finder.findRequiredView(source, R.id.ev_gathering_detail_quantity, "field 'mEvGatheringDetailQuantity'");
    target.mEvGatheringDetailQuantity = finder.castView(view, R.id.ev_gathering_detail_quantity, "field 'mEvGatheringDetailQuantity'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_quantity, "field 'mTvGatheringDetailQuantity'");
    target.mTvGatheringDetailQuantity = finder.castView(view, R.id.tv_gathering_detail_quantity, "field 'mTvGatheringDetailQuantity'");
    view = finder.findRequiredView(source, R.id.ev_gathering_detail_price, "field 'mEvGatheringDetailPrice'");
    target.mEvGatheringDetailPrice = finder.castView(view, R.id.ev_gathering_detail_price, "field 'mEvGatheringDetailPrice'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_price, "field 'mTvGatheringDetailPrice'");
    target.mTvGatheringDetailPrice = finder.castView(view, R.id.tv_gathering_detail_price, "field 'mTvGatheringDetailPrice'");
    view = finder.findRequiredView(source, R.id.ev_gathering_detail_description, "field 'mEvGatheringDetailDescription'");
    target.mEvGatheringDetailDescription = finder.castView(view, R.id.ev_gathering_detail_description, "field 'mEvGatheringDetailDescription'");
    // The same view reference then gets the click listener, so the field and the handler always
    // refer to one button.
    view = finder.findRequiredView(source, R.id.btn_gathering_detail_save, "field 'mBtnGatheringDetailSave' and method 'onClick'");
    target.mBtnGatheringDetailSave = finder.castView(view, R.id.btn_gathering_detail_save, "field 'mBtnGatheringDetailSave'");
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself,
    // which limits duplicate save requests from quick double taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed on so onClick can tell the two buttons apart by id.
          target.onClick(p0);
        }
      });
    // Wired the same way as the save button; both listeners call the one onClick.
    view = finder.findRequiredView(source, R.id.btn_gathering_detail_save_next, "field 'mBtnGatheringDetailSaveNext' and method 'onClick'");
    target.mBtnGatheringDetailSaveNext = finder.castView(view, R.id.btn_gathering_detail_save_next, "field 'mBtnGatheringDetailSaveNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets to null each of the twelve fields filled in bind; the click listeners stay attached to
   * the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvGatheringDetailName = null;
    target.mTvGatheringDetailGrade = null;
    target.mLvGatheringDetailGrade = null;
    target.mLvGatheringDetailArrt = null;
    target.mTvGatheringDetailEndTime = null;
    target.mEvGatheringDetailQuantity = null;
    target.mTvGatheringDetailQuantity = null;
    target.mEvGatheringDetailPrice = null;
    target.mTvGatheringDetailPrice = null;
    target.mEvGatheringDetailDescription = null;
    target.mBtnGatheringDetailSave = null;
    target.mBtnGatheringDetailSaveNext = null;
  }
}
