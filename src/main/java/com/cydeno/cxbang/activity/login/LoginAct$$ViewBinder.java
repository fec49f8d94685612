/*
 * Binds LoginAct's annotated view fields from the given source and wires two buttons to its
 * onClick. bind looks up each id with findRequiredView and casts it to the field's type. For the
 * login and environment buttons it also attaches a DebouncingOnClickListener that forwards to
 * target.onClick. unbind sets all five fields back to null, and BaseAct.onDestroy reaches it
 * through ButterKnife.unbind.
 */
package com.cydeno.cxbang.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cydeno.cxbang.R;

public class LoginAct$$ViewBinder<T extends LoginAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.btn_login_service, "field 'mBtnLoginService'");
    target.mBtnLoginService = finder.castView(view, R.id.btn_login_service, "field 'mBtnLoginService'");
    view = finder.findRequiredView(source, R.id.et_user, "field 'mEtUser'");
    target.mEtUser = finder.castView(view, R.id.et_user, "field 'mEtUser'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'onClick'");
    target.mBtLogin = finder.castView(view, R.id.bt_login, "field 'mBtLogin'");
    // The same view object serves as both the field value and the click source, so the click
    // handler receives the button itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_update_env, "field 'mBtnUpdateEnv' and method 'onClick'");
    target.mBtnUpdateEnv = finder.castView(view, R.id.btn_update_env, "field 'mBtnUpdateEnv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mBtnLoginService = null;
    target.mEtUser = null;
    target.mEtPassword = null;
    target.mBtLogin = null;
    target.mBtnUpdateEnv = null;
  }
}
