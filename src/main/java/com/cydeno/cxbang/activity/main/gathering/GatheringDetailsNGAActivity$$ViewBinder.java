/*
 * Puts the views of the activity's layout into the activity's fields, connects its three buttons
 * to the activity's single onClick, and clears those fields again on unbind. bind looks up each id
 * in the given source, casts the view to the field's declared type and stores it in the target.
 * The three button ids also get a click listener that calls back into the target. bind has to run
 * after the layout exists, because every lookup is required. unbind is the reverse step: it drops
 * the view references so the activity no longer holds them.
 */
package com.cydeno.cxbang.activity.main.gathering;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.widget.CustomListView;

/**
 * T is bounded to the activity so the binder can write its package-visible fields directly. The
 * class has no fields of its own, so one instance can bind any number of activities.
 */
public class GatheringDetailsNGAActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.gathering.GatheringDetailsNGAActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how ids are looked up in source. target is final so the anonymous listeners
   * below can call back into it after bind returns. One local view variable is reused for every
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so
    // binding stops at that view instead of leaving a null field. castView then casts to the
    // field's type and fails with the same description on a type mismatch.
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
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_quantity, "field 'mTvGatheringDetailQuantity'");
    target.mTvGatheringDetailQuantity = finder.castView(view, R.id.tv_gathering_detail_quantity, "field 'mTvGatheringDetailQuantity'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_quantity_right, "field 'mTvGatheringDetailQuantityRight'");
    target.mTvGatheringDetailQuantityRight = finder.castView(view, R.id.tv_gathering_detail_quantity_right, "field 'mTvGatheringDetailQuantityRight'");
    // The description names both the field and onClick because this one lookup serves both. If the
    // view is missing, the field and the listener fail together.
    view = finder.findRequiredView(source, R.id.btn_gathering_detail_quantity, "field 'mBtnGatheringDetailQuantity' and method 'onClick'");
    target.mBtnGatheringDetailQuantity = finder.castView(view, R.id.btn_gathering_detail_quantity, "field 'mBtnGatheringDetailQuantity'");
    // DebouncingOnClickListener drops a second click that arrives in the same main-thread pass as
    // a previous one, so a fast double tap reaches onClick once. All three buttons share the
    // activity's onClick, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_nm_quantity, "field 'mTvGatheringDetailNmQuantity'");
    target.mTvGatheringDetailNmQuantity = finder.castView(view, R.id.tv_gathering_detail_nm_quantity, "field 'mTvGatheringDetailNmQuantity'");
    view = finder.findRequiredView(source, R.id.ev_gathering_detail_nm_quantity, "field 'mEvGatheringDetailNmQuantity'");
    target.mEvGatheringDetailNmQuantity = finder.castView(view, R.id.ev_gathering_detail_nm_quantity, "field 'mEvGatheringDetailNmQuantity'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_nm_quantity_dun, "field 'mTvGatheringDetailNmQuantityDun'");
    target.mTvGatheringDetailNmQuantityDun = finder.castView(view, R.id.tv_gathering_detail_nm_quantity_dun, "field 'mTvGatheringDetailNmQuantityDun'");
    view = finder.findRequiredView(source, R.id.ev_gathering_detail_nm_quantity_description, "field 'mEvGatheringDetailNmQuantityDescription'");
    target.mEvGatheringDetailNmQuantityDescription = finder.castView(view, R.id.ev_gathering_detail_nm_quantity_description, "field 'mEvGatheringDetailNmQuantityDescription'");
    view = finder.findRequiredView(source, R.id.lv_gathering_detail_quantity, "field 'mLvGatheringDetailQuantity'");
    target.mLvGatheringDetailQuantity = finder.castView(view, R.id.lv_gathering_detail_quantity, "field 'mLvGatheringDetailQuantity'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_price, "field 'mTvGatheringDetailPrice'");
    target.mTvGatheringDetailPrice = finder.castView(view, R.id.tv_gathering_detail_price, "field 'mTvGatheringDetailPrice'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_price_right, "field 'mTvGatheringDetailPriceRight'");
    target.mTvGatheringDetailPriceRight = finder.castView(view, R.id.tv_gathering_detail_price_right, "field 'mTvGatheringDetailPriceRight'");
    // Same wiring as the quantity button. The activity's onClick sets its price flag and redraws
    // the panels instead.
    view = finder.findRequiredView(source, R.id.btn_gathering_detail_price, "field 'mBtnGatheringDetailPrice' and method 'onClick'");
    target.mBtnGatheringDetailPrice = finder.castView(view, R.id.btn_gathering_detail_price, "field 'mBtnGatheringDetailPrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_nm_price, "field 'mTvGatheringDetailNmPrice'");
    target.mTvGatheringDetailNmPrice = finder.castView(view, R.id.tv_gathering_detail_nm_price, "field 'mTvGatheringDetailNmPrice'");
    view = finder.findRequiredView(source, R.id.ev_gathering_detail_nm_price, "field 'mEvGatheringDetailNmPrice'");
    target.mEvGatheringDetailNmPrice = finder.castView(view, R.id.ev_gathering_detail_nm_price, "field 'mEvGatheringDetailNmPrice'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_nm_price_yuan, "field 'mTvGatheringDetailNmPriceYuan'");
    target.mTvGatheringDetailNmPriceYuan = finder.castView(view, R.id.tv_gathering_detail_nm_price_yuan, "field 'mTvGatheringDetailNmPriceYuan'");
    view = finder.findRequiredView(source, R.id.ev_gathering_detail_nm_price_description, "field 'mEvGatheringDetailNmPriceDescription'");
    target.mEvGatheringDetailNmPriceDescription = finder.castView(view, R.id.ev_gathering_detail_nm_price_description, "field 'mEvGatheringDetailNmPriceDescription'");
    view = finder.findRequiredView(source, R.id.lv_gathering_detail_price, "field 'mLvGatheringDetailPrice'");
    target.mLvGatheringDetailPrice = finder.castView(view, R.id.lv_gathering_detail_price, "field 'mLvGatheringDetailPrice'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_description, "field 'mTvGatheringDetailDescription'");
    target.mTvGatheringDetailDescription = finder.castView(view, R.id.tv_gathering_detail_description, "field 'mTvGatheringDetailDescription'");
    // This click leads to the activity's submit request. A second tap in the same main-thread pass
    // is dropped by the debouncing listener.
    view = finder.findRequiredView(source, R.id.btn_gathering_detail_save, "field 'mBtnGatheringDetailSave' and method 'onClick'");
    target.mBtnGatheringDetailSave = finder.castView(view, R.id.btn_gathering_detail_save, "field 'mBtnGatheringDetailSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets all 23 fields filled by bind back to null, in the same order, so the views are no longer
   * reachable through the activity once it is unbound. Only the fields are cleared; the click
   * listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvGatheringDetailName = null;
    target.mTvGatheringDetailGrade = null;
    target.mLvGatheringDetailGrade = null;
    target.mLvGatheringDetailArrt = null;
    target.mTvGatheringDetailEndTime = null;
    target.mTvGatheringDetailQuantity = null;
    target.mTvGatheringDetailQuantityRight = null;
    target.mBtnGatheringDetailQuantity = null;
    target.mTvGatheringDetailNmQuantity = null;
    target.mEvGatheringDetailNmQuantity = null;
    target.mTvGatheringDetailNmQuantityDun = null;
    target.mEvGatheringDetailNmQuantityDescription = null;
    target.mLvGatheringDetailQuantity = null;
    target.mTvGatheringDetailPrice = null;
    target.mTvGatheringDetailPriceRight = null;
    target.mBtnGatheringDetailPrice = null;
    target.mTvGatheringDetailNmPrice = null;
    target.mEvGatheringDetailNmPrice = null;
    target.mTvGatheringDetailNmPriceYuan = null;
    target.mEvGatheringDetailNmPriceDescription = null;
    target.mLvGatheringDetailPrice = null;
    target.mTvGatheringDetailDescription = null;
    target.mBtnGatheringDetailSave = null;
  }
}
