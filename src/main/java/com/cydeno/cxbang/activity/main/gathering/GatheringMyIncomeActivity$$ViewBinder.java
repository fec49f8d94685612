/*
 * Connects the income screen's layout views to the activity's fields and undoes the connection
 * later. bind looks up each view by id in the given source, casts it to its field's type and
 * stores it on the target. It then attaches a click handler to the details button that forwards to
 * the activity's onClick. unbind clears the same twelve fields so the activity holds no views
 * afterward, and bind must run before any of the target's view fields are read.
 */
package com.cydeno.cxbang.activity.main.gathering;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cydeno.cxbang.R;

public class GatheringMyIncomeActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.gathering.GatheringMyIncomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout lacking any of these ids stops binding
   * with an error naming the field from the description string; castView fails the same way if the
   * view's class does not match the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_month_one, "field 'mRbMonthOne'");
    target.mRbMonthOne = finder.castView(view, R.id.rb_month_one, "field 'mRbMonthOne'");
    view = finder.findRequiredView(source, R.id.rb_month_two, "field 'mRbMonthTwo'");
    target.mRbMonthTwo = finder.castView(view, R.id.rb_month_two, "field 'mRbMonthTwo'");
    view = finder.findRequiredView(source, R.id.rb_month_three, "field 'mRbMonthThree'");
    target.mRbMonthThree = finder.castView(view, R.id.rb_month_three, "field 'mRbMonthThree'");
    view = finder.findRequiredView(source, R.id.rb_month_four, "field 'mRbMonthFour'");
    target.mRbMonthFour = finder.castView(view, R.id.rb_month_four, "field 'mRbMonthFour'");
    view = finder.findRequiredView(source, R.id.rb_month_five, "field 'mRbMonthFive'");
    target.mRbMonthFive = finder.castView(view, R.id.rb_month_five, "field 'mRbMonthFive'");
    view = finder.findRequiredView(source, R.id.rg_month, "field 'mRgMonth'");
    target.mRgMonth = finder.castView(view, R.id.rg_month, "field 'mRgMonth'");
    view = finder.findRequiredView(source, R.id.tv_my_income_month_revenue, "field 'mTvMyIncomeMonthRevenue'");
    target.mTvMyIncomeMonthRevenue = finder.castView(view, R.id.tv_my_income_month_revenue, "field 'mTvMyIncomeMonthRevenue'");
    view = finder.findRequiredView(source, R.id.tv_my_income_month_gathering, "field 'mTvMyIncomeMonthGathering'");
    target.mTvMyIncomeMonthGathering = finder.castView(view, R.id.tv_my_income_month_gathering, "field 'mTvMyIncomeMonthGathering'");
    view = finder.findRequiredView(source, R.id.tv_my_income_actual_gathering, "field 'mTvMyIncomeActualGathering'");
    target.mTvMyIncomeActualGathering = finder.castView(view, R.id.tv_my_income_actual_gathering, "field 'mTvMyIncomeActualGathering'");
    view = finder.findRequiredView(source, R.id.tv_my_income_incomplete, "field 'mTvMyIncomeIncomplete'");
    target.mTvMyIncomeIncomplete = finder.castView(view, R.id.tv_my_income_incomplete, "field 'mTvMyIncomeIncomplete'");
    view = finder.findRequiredView(source, R.id.tv_my_income_wrong_gathering, "field 'mTvMyIncomeWrongGathering'");
    target.mTvMyIncomeWrongGathering = finder.castView(view, R.id.tv_my_income_wrong_gathering, "field 'mTvMyIncomeWrongGathering'");
    // The description names both the field and the onClick method because this one view is both a
    // bound field and a click source.
    view = finder.findRequiredView(source, R.id.btn_my_income_details, "field 'mBtnMyIncomeDetails' and method 'onClick'");
    target.mBtnMyIncomeDetails = finder.castView(view, R.id.btn_my_income_details, "field 'mBtnMyIncomeDetails'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run the reset it
    // posts after the first one, so a quick double tap normally reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Nulls every field that bind set, so the views and the context they hold can be released once
   * the screen is gone.
   */
  @Override
  public void unbind(T target) {
    target.mRbMonthOne = null;
    target.mRbMonthTwo = null;
    target.mRbMonthThree = null;
    target.mRbMonthFour = null;
    target.mRbMonthFive = null;
    target.mRgMonth = null;
    target.mTvMyIncomeMonthRevenue = null;
    target.mTvMyIncomeMonthGathering = null;
    target.mTvMyIncomeActualGathering = null;
    target.mTvMyIncomeIncomplete = null;
    target.mTvMyIncomeWrongGathering = null;
    target.mBtnMyIncomeDetails = null;
  }
}
