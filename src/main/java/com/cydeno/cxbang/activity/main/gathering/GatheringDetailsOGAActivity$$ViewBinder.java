/*
 * Connects each view field of GatheringDetailsOGAActivity to its view by resource id, and routes
 * clicks on the quantity, price, save and save-next buttons to the activity's single onClick. bind
 * takes a Finder and a source object. For each id in field order it looks the view up, casts it to
 * the field's declared type and stores it on the target. unbind later sets every one of those
 * fields back to null. The activity must not read these fields before bind has finished or after
 * unbind has run.
 */
package com.cydeno.cxbang.activity.main.gathering;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cydeno.cxbang.R;

/**
 * T is bounded by the activity class, so bind and unbind can write the package-visible fields of
 * any subclass directly.
 */
public class GatheringDetailsOGAActivity$$ViewBinder<T extends GatheringDetailsOGAActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Lookups run top to bottom. If an id is missing, findRequiredView fails with the description
   * string, and every field after that point stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only names the field for the error raised when the view is missing.
    // It has no effect on which view is found.
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_name, "field 'mTvGatheringDetailName'");
    // castView converts to the field's declared type, inferred from the assignment. A view of
    // another class makes binding fail here.
    target.mTvGatheringDetailName = finder.castView(view, R.id.tv_gathering_detail_name, "field 'mTvGatheringDetailName'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_grade, "field 'mTvGatheringDetailGrade'");
    target.mTvGatheringDetailGrade = finder.castView(view, R.id.tv_gathering_detail_grade, "field 'mTvGatheringDetailGrade'");
    view = finder.findRequiredView(source, R.id.lv_gathering_detail_grade, "field 'mLvGatheringDetailGrade'");
    target.mLvGatheringDetailGrade = finder.castView(view, R.id.lv_gathering_detail_grade, "field 'mLvGatheringDetailGrade'");
    view = finder.findRequiredView(source, R.id.lv_gathering_detail_arrt, "field 'mLvGatheringDetailArrt'");
    target.mLvGatheringDetailArrt = finder.castView(view, R.id.lv_gathering_detail_arrt, "field 'mLvGatheringDetailArrt'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_end_time, "field 'mTvGatheringDetailEndTime'");
    target.mTvGatheringDetailEndTime = finder.castView(view, R.id.tv_gathering_detail_end_time, "field 'mTvGatheringDetailEndTime'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_quantity, "field 'mTvGatheringDetailQuantity'");
    target.mTvGatheringDetailQuantity = finder.castView(view, R.id.tv_gathering_detail_quantity, "field 'mTvGatheringDetailQuantity'");
    view = finder.findRequiredView(source, R.id.ev_gathering_detail_quantity, "field 'mEvGatheringDetailQuantity'");
    target.mEvGatheringDetailQuantity = finder.castView(view, R.id.ev_gathering_detail_quantity, "field 'mEvGatheringDetailQuantity'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_quantity_d, "field 'mTvGatheringDetailQuantityD'");
    target.mTvGatheringDetailQuantityD = finder.castView(view, R.id.tv_gathering_detail_quantity_d, "field 'mTvGatheringDetailQuantityD'");
    // The description also names method 'onClick' because this view receives a click listener as
    // well as a field.
    view = finder.findRequiredView(source, R.id.btn_gathering_detail_quantity, "field 'mBtnGatheringDetailQuantity' and method 'onClick'");
    target.mBtnGatheringDetailQuantity = finder.castView(view, R.id.btn_gathering_detail_quantity, "field 'mBtnGatheringDetailQuantity'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession. A fast double tap
    // therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is the captured final parameter. onClick switches on p0's id, so one method
        // serves all four buttons.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ev_gathering_detail_nm_quantity, "field 'mEvGatheringDetailNmQuantity'");
    target.mEvGatheringDetailNmQuantity = finder.castView(view, R.id.ev_gathering_detail_nm_quantity, "field 'mEvGatheringDetailNmQuantity'");
    view = finder.findRequiredView(source, R.id.ev_gathering_detail_nm_quantity_description, "field 'mEvGatheringDetailNmQuantityDescription'");
    target.mEvGatheringDetailNmQuantityDescription = finder.castView(view, R.id.ev_gathering_detail_nm_quantity_description, "field 'mEvGatheringDetailNmQuantityDescription'");
    view = finder.findRequiredView(source, R.id.lv_gathering_detail_quantity, "field 'mLvGatheringDetailQuantity'");
    target.mLvGatheringDetailQuantity = finder.castView(view, R.id.lv_gathering_detail_quantity, "field 'mLvGatheringDetailQuantity'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_price, "field 'mTvGatheringDetailPrice'");
    target.mTvGatheringDetailPrice = finder.castView(view, R.id.tv_gathering_detail_price, "field 'mTvGatheringDetailPrice'");
    view = finder.findRequiredView(source, R.id.ev_gathering_detail_price, "field 'mEvGatheringDetailPrice'");
    target.mEvGatheringDetailPrice = finder.castView(view, R.id.ev_gathering_detail_price, "field 'mEvGatheringDetailPrice'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_price_y, "field 'mTvGatheringDetailPriceY'");
    target.mTvGatheringDetailPriceY = finder.castView(view, R.id.tv_gathering_detail_price_y, "field 'mTvGatheringDetailPriceY'");
    // The price button uses the same field-plus-listener pattern as the quantity button.
    view = finder.findRequiredView(source, R.id.btn_gathering_detail_price, "field 'mBtnGatheringDetailPrice' and method 'onClick'");
    target.mBtnGatheringDetailPrice = finder.castView(view, R.id.btn_gathering_detail_price, "field 'mBtnGatheringDetailPrice'");
    // Same debounced forwarding to onClick as the quantity button; the activity separates the two
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ev_gathering_detail_nm_price, "field 'mEvGatheringDetailNmPrice'");
    target.mEvGatheringDetailNmPrice = finder.castView(view, R.id.ev_gathering_detail_nm_price, "field 'mEvGatheringDetailNmPrice'");
    view = finder.findRequiredView(source, R.id.ev_gathering_detail_nm_price_description, "field 'mEvGatheringDetailNmPriceDescription'");
    target.mEvGatheringDetailNmPriceDescription = finder.castView(view, R.id.ev_gathering_detail_nm_price_description, "field 'mEvGatheringDetailNmPriceDescription'");
    view = finder.findRequiredView(source, R.id.lv_gathering_detail_price, "field 'mLvGatheringDetailPrice'");
    target.mLvGatheringDetailPrice = finder.castView(view, R.id.lv_gathering_detail_price, "field 'mLvGatheringDetailPrice'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_description, "field 'mTvGatheringDetailDescription'");
    target.mTvGatheringDetailDescription = finder.castView(view, R.id.tv_gathering_detail_description, "field 'mTvGatheringDetailDescription'");
    view = finder.findRequiredView(source, R.id.ev_gathering_detail_description, "field 'mEvGatheringDetailDescription'");
    target.mEvGatheringDetailDescription = finder.castView(view, R.id.ev_gathering_detail_description, "field 'mEvGatheringDetailDescription'");
    // The save button is bound here, and the activity shows or hides it at run time.
    view = finder.findRequiredView(source, R.id.btn_gathering_detail_save, "field 'mBtnGatheringDetailSave' and method 'onClick'");
    target.mBtnGatheringDetailSave = finder.castView(view, R.id.btn_gathering_detail_save, "field 'mBtnGatheringDetailSave'");
    // Save clicks go through the same onClick, which chooses the request by the user's role.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Save-next is the last view bound, so a failure on any earlier id leaves this field unset
    // too.
    view = finder.findRequiredView(source, R.id.btn_gathering_detail_save_next, "field 'mBtnGatheringDetailSaveNext' and method 'onClick'");
    target.mBtnGatheringDetailSaveNext = finder.castView(view, R.id.btn_gathering_detail_save_next, "field 'mBtnGatheringDetailSaveNext'");
    // Forwards to onClick, where this id leads to the adjustment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same 23 fields that bind set. Click listeners attached in bind are left on the
   * views.
   */
  @Override public void unbind(T target) {
    target.mTvGatheringDetailName = null;
    target.mTvGatheringDetailGrade = null;
    target.mLvGatheringDetailGrade = null;
    target.mLvGatheringDetailArrt = null;
    target.mTvGatheringDetailEndTime = null;
    target.mTvGatheringDetailQuantity = null;
    target.mEvGatheringDetailQuantity = null;
    target.mTvGatheringDetailQuantityD = null;
    target.mBtnGatheringDetailQuantity = null;
    target.mEvGatheringDetailNmQuantity = null;
    target.mEvGatheringDetailNmQuantityDescription = null;
    target.mLvGatheringDetailQuantity = null;
    target.mTvGatheringDetailPrice = null;
    target.mEvGatheringDetailPrice = null;
    target.mTvGatheringDetailPriceY = null;
    target.mBtnGatheringDetailPrice = null;
    target.mEvGatheringDetailNmPrice = null;
    target.mEvGatheringDetailNmPriceDescription = null;
    target.mLvGatheringDetailPrice = null;
    target.mTvGatheringDetailDescription = null;
    target.mEvGatheringDetailDescription = null;
    target.mBtnGatheringDetailSave = null;
    target.mBtnGatheringDetailSaveNext = null;
  }
}
