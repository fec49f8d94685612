/*
 * Connects the settings screen's views to a SettingActivity. bind fetches the password row,
 * clear-cache row, version text and logout button by id from the source and casts each one into
 * its target field. unbind clears all four fields.
 */
package com.cydeno.cxbang.activity.main.my.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field name if the layout lacks the id, which
    // happens before SettingActivity can attach any listener.
    view = finder.findRequiredView(source, R.id.ll_pwd, "field 'mLlPwd'");
    target.mLlPwd = finder.castView(view, R.id.ll_pwd, "field 'mLlPwd'");
    view = finder.findRequiredView(source, R.id.lv_clear, "field 'mLvClear'");
    target.mLvClear = finder.castView(view, R.id.lv_clear, "field 'mLvClear'");
    view = finder.findRequiredView(source, R.id.tv_check_version, "field 'mTvCheckVersion'");
    target.mTvCheckVersion = finder.castView(view, R.id.tv_check_version, "field 'mTvCheckVersion'");
    view = finder.findRequiredView(source, R.id.bt_login_off, "field 'mBtLoginOff'");
    target.mBtLoginOff = finder.castView(view, R.id.bt_login_off, "field 'mBtLoginOff'");
  }

  @Override public void unbind(T target) {
    target.mLlPwd = null;
    target.mLvClear = null;
    target.mTvCheckVersion = null;
    target.mBtLoginOff = null;
  }
}
