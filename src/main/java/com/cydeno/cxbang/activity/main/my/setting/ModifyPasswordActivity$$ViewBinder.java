/*
 * Wires the password screen's views into a ModifyPasswordActivity. bind looks up four required
 * views by resource id from the source and casts each one into the matching target field. unbind
 * sets the same four fields back to null so the activity no longer holds the views.
 */
package com.cydeno.cxbang.activity.main.my.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A lookup fails with the quoted field description if the layout lacks the id, and castView
    // then checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.et_old_psw, "field 'mEtOldPsw'");
    target.mEtOldPsw = finder.castView(view, R.id.et_old_psw, "field 'mEtOldPsw'");
    view = finder.findRequiredView(source, R.id.et_new_psw, "field 'mEtNewPsw'");
    target.mEtNewPsw = finder.castView(view, R.id.et_new_psw, "field 'mEtNewPsw'");
    view = finder.findRequiredView(source, R.id.et_affirm_new_psw, "field 'mEtAffirmNewPsw'");
    target.mEtAffirmNewPsw = finder.castView(view, R.id.et_affirm_new_psw, "field 'mEtAffirmNewPsw'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'mBtLogin'");
    target.mBtLogin = finder.castView(view, R.id.bt_login, "field 'mBtLogin'");
  }

  @Override public void unbind(T target) {
    target.mEtOldPsw = null;
    target.mEtNewPsw = null;
    target.mEtAffirmNewPsw = null;
    target.mBtLogin = null;
  }
}
