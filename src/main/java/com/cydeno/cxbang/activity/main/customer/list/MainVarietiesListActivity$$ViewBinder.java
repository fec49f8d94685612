/*
 * Fills the three view fields of MainVarietiesListActivity from the given source by id. Each
 * lookup uses findRequiredView, so a layout lacking any of these ids fails binding instead of
 * leaving a field null. castView then fits the view to the field's type, and unbind clears the
 * same three fields.
 */
package com.cydeno.cxbang.activity.main.customer.list;

import android.view.View;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.widget.CustomListView;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MainVarietiesListActivity$$ViewBinder<T extends MainVarietiesListActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_varieties_list, "field 'mLvVarietiesList'");
    target.mLvVarietiesList = finder.castView(view, R.id.lv_varieties_list, "field 'mLvVarietiesList'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'mLoadMoreListViewContainer'");
    target.mLoadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'mLoadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_ptr_frame, "field 'mLoadMoreListViewPtrFrame'");
    target.mLoadMoreListViewPtrFrame = finder.castView(view, R.id.load_more_list_view_ptr_frame, "field 'mLoadMoreListViewPtrFrame'");
  }

  /**
   * Nulls exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mLvVarietiesList = null;
    target.mLoadMoreListViewContainer = null;
    target.mLoadMoreListViewPtrFrame = null;
  }
}
