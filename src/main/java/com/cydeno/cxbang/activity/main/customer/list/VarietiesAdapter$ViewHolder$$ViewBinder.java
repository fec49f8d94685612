/*
 * Looks up the four row views of a VarietiesAdapter.ViewHolder by resource id and assigns them to
 * its fields; ButterKnife.bind on the holder finds this class by its name and calls bind. Each
 * lookup is required, so a row layout missing one of these ids, or holding a view of another type,
 * fails at bind time with the quoted field name in the message. unbind clears the same four
 * fields.
 */
package com.cydeno.cxbang.activity.main.customer.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class VarietiesAdapter$ViewHolder$$ViewBinder<T extends VarietiesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_varities_customer_type, "field 'mIvVaritiesCustomerType'");
    target.mIvVaritiesCustomerType = finder.castView(view, R.id.iv_varities_customer_type, "field 'mIvVaritiesCustomerType'");
    view = finder.findRequiredView(source, R.id.tv_varities_type_name, "field 'mTvVaritiesTypeName'");
    target.mTvVaritiesTypeName = finder.castView(view, R.id.tv_varities_type_name, "field 'mTvVaritiesTypeName'");
    view = finder.findRequiredView(source, R.id.tv_varities_model_name, "field 'mTvVaritiesModelName'");
    target.mTvVaritiesModelName = finder.castView(view, R.id.tv_varities_model_name, "field 'mTvVaritiesModelName'");
    view = finder.findRequiredView(source, R.id.rl_varities_content, "field 'mRlVaritiesContent'");
    target.mRlVaritiesContent = finder.castView(view, R.id.rl_varities_content, "field 'mRlVaritiesContent'");
  }

  @Override
  public void unbind(T target) {
    target.mIvVaritiesCustomerType = null;
    target.mTvVaritiesTypeName = null;
    target.mTvVaritiesModelName = null;
    target.mRlVaritiesContent = null;
  }
}
