/*
 * Binds the fragment's feedback list, its feedback button and its load-more container by id. It
 * attaches a debounced click listener to the button that calls the fragment's no-argument onClick.
 * unbind clears the three fields; the listener stays on the button view.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cydeno.cxbang.R;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

public class SupplyFeedbackFragment$$ViewBinder<T extends SupplyFeedbackFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_feedback_business_list, "field 'mLvFeedbackBusinessList'");
    target.mLvFeedbackBusinessList = finder.castView(view, R.id.lv_feedback_business_list, "field 'mLvFeedbackBusinessList'");
    view = finder.findRequiredView(source, R.id.btn_immediately_feedback_business, "field 'mBtnImmediatelyFeedbackBusiness' and method 'onClick'");
    target.mBtnImmediatelyFeedbackBusiness = finder.castView(view, R.id.btn_immediately_feedback_business, "field 'mBtnImmediatelyFeedbackBusiness'");
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a quick double
    // tap normally opens the add-feedback screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'mLoadMoreListViewContainer'");
    target.mLoadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'mLoadMoreListViewContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mLvFeedbackBusinessList = null;
    target.mBtnImmediatelyFeedbackBusiness = null;
    target.mLoadMoreListViewContainer = null;
  }
}
