/*
 * Binds the twelve views of GatheringDetailsEGAActivity by resource id into the activity's
 * annotated fields, and clears them again in unbind. Each lookup goes through findRequiredView, so
 * the activity's layout must contain every id listed. A missing view fails with the quoted field
 * name instead of leaving a null field to fail later. castView then checks the view against the
 * field's declared type, so changing a field to another widget class needs a matching view in the
 * layout.
 */
package com.cydeno.cxbang.activity.main.gathering;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.widget.CustomListView;

public class GatheringDetailsEGAActivity$$ViewBinder<T extends GatheringDetailsEGAActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each found view is kept only through the
    // cast field assignment.
    View view;
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_name, "field 'mTvGatheringDetailName'");
    target.mTvGatheringDetailName = finder.castView(view, R.id.tv_gathering_detail_name, "field 'mTvGatheringDetailName'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_grade, "field 'mTvGatheringDetailGrade'");
    target.mTvGatheringDetailGrade = finder.castView(view, R.id.tv_gathering_detail_grade, "field 'mTvGatheringDetailGrade'");
    // The grade row is a LinearLayout and the attribute list is a CustomListView; the other ten
    // are TextViews, matching the activity's field types.
    view = finder.findRequiredView(source, R.id.lv_gathering_detail_grade, "field 'mLvGatheringDetailGrade'");
    target.mLvGatheringDetailGrade = finder.castView(view, R.id.lv_gathering_detail_grade, "field 'mLvGatheringDetailGrade'");
    view = finder.findRequiredView(source, R.id.lv_gathering_detail_arrt, "field 'mLvGatheringDetailArrt'");
    target.mLvGatheringDetailArrt = finder.castView(view, R.id.lv_gathering_detail_arrt, "field 'mLvGatheringDetailArrt'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_end_time, "field 'mTvGatheringDetailEndTime'");
    target.mTvGatheringDetailEndTime = finder.castView(view, R.id.tv_gathering_detail_end_time, "field 'mTvGatheringDetailEndTime'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_quantity, "field 'mTvGatheringDetailQuantity'");
    target.mTvGatheringDetailQuantity = finder.castView(view, R.id.tv_gathering_detail_quantity, "field 'mTvGatheringDetailQuantity'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_nm_quantity, "field 'mTvGatheringDetailNmQuantity'");
    target.mTvGatheringDetailNmQuantity = finder.castView(view, R.id.tv_gathering_detail_nm_quantity, "field 'mTvGatheringDetailNmQuantity'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_nm_quantity_description, "field 'mTvGatheringDetailNmQuantityDescription'");
    target.mTvGatheringDetailNmQuantityDescription = finder.castView(view, R.id.tv_gathering_detail_nm_quantity_description, "field 'mTvGatheringDetailNmQuantityDescription'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_price, "field 'mTvGatheringDetailPrice'");
    target.mTvGatheringDetailPrice = finder.castView(view, R.id.tv_gathering_detail_price, "field 'mTvGatheringDetailPrice'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_nm_price, "field 'mTvGatheringDetailNmPrice'");
    target.mTvGatheringDetailNmPrice = finder.castView(view, R.id.tv_gathering_detail_nm_price, "field 'mTvGatheringDetailNmPrice'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_nm_price_description, "field 'mTvGatheringDetailNmPriceDescription'");
    target.mTvGatheringDetailNmPriceDescription = finder.castView(view, R.id.tv_gathering_detail_nm_price_description, "field 'mTvGatheringDetailNmPriceDescription'");
    view = finder.findRequiredView(source, R.id.tv_gathering_detail_description, "field 'mTvGatheringDetailDescription'");
    // After this last assignment every field is non-null, which resetUI relies on when it fills
    // the screen.
    target.mTvGatheringDetailDescription = finder.castView(view, R.id.tv_gathering_detail_description, "field 'mTvGatheringDetailDescription'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each reference lets the activity drop its views; any use of these fields after
    // unbind then throws NullPointerException.
    target.mTvGatheringDetailName = null;
    target.mTvGatheringDetailGrade = null;
    target.mLvGatheringDetailGrade = null;
    target.mLvGatheringDetailArrt = null;
    target.mTvGatheringDetailEndTime = null;
    target.mTvGatheringDetailQuantity = null;
    target.mTvGatheringDetailNmQuantity = null;
    target.mTvGatheringDetailNmQuantityDescription = null;
    target.mTvGatheringDetailPrice = null;
    target.mTvGatheringDetailNmPrice = null;
    target.mTvGatheringDetailNmPriceDescription = null;
    target.mTvGatheringDetailDescription = null;
  }
}
