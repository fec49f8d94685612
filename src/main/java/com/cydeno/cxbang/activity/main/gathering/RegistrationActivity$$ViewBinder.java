/*
 * Connects the sign-in screen's fourteen layout views to the matching fields of a
 * RegistrationActivity, and clears them again. bind looks up each view id in the source and casts
 * it to the field's widget type, assigning one field per id. unbind nulls the same fourteen fields
 * so the activity stops holding view references.
 */
package com.cydeno.cxbang.activity.main.gathering;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.cydeno.cxbang.R;

public class RegistrationActivity$$ViewBinder<T extends RegistrationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in two steps: findRequiredView fetches the view by id, failing if the
   * layout lacks it, and castView converts it to the field's type, failing on a type mismatch. The
   * quoted field name is only used in those failure messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_tishi, "field 'mIvTishi'");
    target.mIvTishi = (ImageView) finder.castView(view, R.id.iv_tishi, "field 'mIvTishi'");
    view = finder.findRequiredView(source, R.id.rl_waring, "field 'mRlWaring'");
    target.mRlWaring = (RelativeLayout) finder.castView(view, R.id.rl_waring, "field 'mRlWaring'");
    view = finder.findRequiredView(source, R.id.iv_picday, "field 'mIvPicday'");
    target.mIvPicday = (ImageView) finder.castView(view, R.id.iv_picday, "field 'mIvPicday'");
    view = finder.findRequiredView(source, R.id.week, "field 'mWeek'");
    target.mWeek = (TextView) finder.castView(view, R.id.week, "field 'mWeek'");
    view = finder.findRequiredView(source, R.id.maohao, "field 'mMaohao'");
    target.mMaohao = (TextView) finder.castView(view, R.id.maohao, "field 'mMaohao'");
    view = finder.findRequiredView(source, R.id.day, "field 'mDay'");
    target.mDay = (TextView) finder.castView(view, R.id.day, "field 'mDay'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_netProgerss, "field 'mIvNetProgerss'");
    target.mIvNetProgerss = (ImageView) finder.castView(view, R.id.iv_netProgerss, "field 'mIvNetProgerss'");
    view = finder.findRequiredView(source, R.id.tv_netMessage, "field 'mTvNetMessage'");
    target.mTvNetMessage = (TextView) finder.castView(view, R.id.tv_netMessage, "field 'mTvNetMessage'");
    view = finder.findRequiredView(source, R.id.rl_progress, "field 'mRlProgress'");
    target.mRlProgress = (RelativeLayout) finder.castView(view, R.id.rl_progress, "field 'mRlProgress'");
    // The map widget is bound like any other view; the activity later reads its map controller
    // from this field in setUI.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mBmapView'");
    target.mBmapView = (MapView) finder.castView(view, R.id.bmapView, "field 'mBmapView'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
    target.mTvDetail = (TextView) finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
    view = finder.findRequiredView(source, R.id.rl_map, "field 'mRlMap'");
    target.mRlMap = (LinearLayout) finder.castView(view, R.id.rl_map, "field 'mRlMap'");
    view = finder.findRequiredView(source, R.id.btn_qindao, "field 'mBtnQindao'");
    target.mBtnQindao = (Button) finder.castView(view, R.id.btn_qindao, "field 'mBtnQindao'");
  }

  /**
   * Nulls exactly the fields set in bind. Any field added to bind needs a matching line here, or
   * the activity keeps a reference to that view.
   */
  @Override public void unbind(T target) {
    target.mIvTishi = null;
    target.mRlWaring = null;
    target.mIvPicday = null;
    target.mWeek = null;
    target.mMaohao = null;
    target.mDay = null;
    target.mTvTime = null;
    target.mIvNetProgerss = null;
    target.mTvNetMessage = null;
    target.mRlProgress = null;
    target.mBmapView = null;
    target.mTvDetail = null;
    target.mRlMap = null;
    target.mBtnQindao = null;
  }
}
