/*
 * Binds each of the eight view fields of the enterprise-info activity to its layout view by
 * resource id, and clears the same eight fields on unbind. For each field, the finder looks up a
 * required view in the source and then casts it to the field's declared type.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class EnterpriseInfoActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.customer.detail.EnterpriseInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the target field, so an error raised by the finder for a
    // missing or mistyped view says which field failed.
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.tv_timeInfo, "field 'mTvTimeInfo'");
    target.mTvTimeInfo = finder.castView(view, R.id.tv_timeInfo, "field 'mTvTimeInfo'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'mLlTime'");
    target.mLlTime = finder.castView(view, R.id.ll_time, "field 'mLlTime'");
    view = finder.findRequiredView(source, R.id.tv_areaInfo, "field 'mTvAreaInfo'");
    target.mTvAreaInfo = finder.castView(view, R.id.tv_areaInfo, "field 'mTvAreaInfo'");
    view = finder.findRequiredView(source, R.id.ll_area, "field 'mLlArea'");
    target.mLlArea = finder.castView(view, R.id.ll_area, "field 'mLlArea'");
    view = finder.findRequiredView(source, R.id.et_adress, "field 'mEtAdress'");
    target.mEtAdress = finder.castView(view, R.id.et_adress, "field 'mEtAdress'");
    view = finder.findRequiredView(source, R.id.et_lagal, "field 'mEtLagal'");
    target.mEtLagal = finder.castView(view, R.id.et_lagal, "field 'mEtLagal'");
    view = finder.findRequiredView(source, R.id.et_lagalPhone, "field 'mEtLagalPhone'");
    target.mEtLagalPhone = finder.castView(view, R.id.et_lagalPhone, "field 'mEtLagalPhone'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views, so any use of these
    // fields after unbind sees null.
    target.mEtName = null;
    target.mTvTimeInfo = null;
    target.mLlTime = null;
    target.mTvAreaInfo = null;
    target.mLlArea = null;
    target.mEtAdress = null;
    target.mEtLagal = null;
    target.mEtLagalPhone = null;
  }
}
