/*
 * Connects a LogoAct instance to its layout for ButterKnife. bind looks up 29 ids in source, casts
 * each view to the field's type and stores it in the matching field. It also attaches a debounced
 * click handler to the login button, which calls target.onClick(). unbind nulls the same 29 fields
 * again, so bind must come before the activity reads any of them.
 */
package com.cydeno.cxbang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cydeno.cxbang.R;

public class LogoAct$$ViewBinder<T extends LogoAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws an error carrying the quoted
   * description if the id is absent. Binding therefore stops at the first missing view, and the
   * fields assigned before it stay set. castView uses the same description in its error when the
   * found view does not match the field's type. Lookups run top to bottom, so the button's
   * listener is attached only after the 22 images, the mask, the logo and both rows are bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv1, "field 'mIv1'");
    target.mIv1 = finder.castView(view, R.id.iv1, "field 'mIv1'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'mIv2'");
    target.mIv2 = finder.castView(view, R.id.iv2, "field 'mIv2'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'mIv3'");
    target.mIv3 = finder.castView(view, R.id.iv3, "field 'mIv3'");
    view = finder.findRequiredView(source, R.id.iv4, "field 'mIv4'");
    target.mIv4 = finder.castView(view, R.id.iv4, "field 'mIv4'");
    view = finder.findRequiredView(source, R.id.iv5, "field 'mIv5'");
    target.mIv5 = finder.castView(view, R.id.iv5, "field 'mIv5'");
    view = finder.findRequiredView(source, R.id.iv6, "field 'mIv6'");
    target.mIv6 = finder.castView(view, R.id.iv6, "field 'mIv6'");
    view = finder.findRequiredView(source, R.id.iv7, "field 'mIv7'");
    target.mIv7 = finder.castView(view, R.id.iv7, "field 'mIv7'");
    view = finder.findRequiredView(source, R.id.iv8, "field 'mIv8'");
    target.mIv8 = finder.castView(view, R.id.iv8, "field 'mIv8'");
    view = finder.findRequiredView(source, R.id.iv9, "field 'mIv9'");
    target.mIv9 = finder.castView(view, R.id.iv9, "field 'mIv9'");
    view = finder.findRequiredView(source, R.id.iv10, "field 'mIv10'");
    target.mIv10 = finder.castView(view, R.id.iv10, "field 'mIv10'");
    view = finder.findRequiredView(source, R.id.iv11, "field 'mIv11'");
    target.mIv11 = finder.castView(view, R.id.iv11, "field 'mIv11'");
    view = finder.findRequiredView(source, R.id.iv12, "field 'mIv12'");
    target.mIv12 = finder.castView(view, R.id.iv12, "field 'mIv12'");
    view = finder.findRequiredView(source, R.id.iv13, "field 'mIv13'");
    target.mIv13 = finder.castView(view, R.id.iv13, "field 'mIv13'");
    view = finder.findRequiredView(source, R.id.iv14, "field 'mIv14'");
    target.mIv14 = finder.castView(view, R.id.iv14, "field 'mIv14'");
    view = finder.findRequiredView(source, R.id.iv15, "field 'mIv15'");
    target.mIv15 = finder.castView(view, R.id.iv15, "field 'mIv15'");
    view = finder.findRequiredView(source, R.id.iv16, "field 'mIv16'");
    target.mIv16 = finder.castView(view, R.id.iv16, "field 'mIv16'");
    view = finder.findRequiredView(source, R.id.iv17, "field 'mIv17'");
    target.mIv17 = finder.castView(view, R.id.iv17, "field 'mIv17'");
    view = finder.findRequiredView(source, R.id.iv18, "field 'mIv18'");
    target.mIv18 = finder.castView(view, R.id.iv18, "field 'mIv18'");
    view = finder.findRequiredView(source, R.id.iv19, "field 'mIv19'");
    target.mIv19 = finder.castView(view, R.id.iv19, "field 'mIv19'");
    view = finder.findRequiredView(source, R.id.iv20, "field 'mIv20'");
    target.mIv20 = finder.castView(view, R.id.iv20, "field 'mIv20'");
    view = finder.findRequiredView(source, R.id.iv21, "field 'mIv21'");
    target.mIv21 = finder.castView(view, R.id.iv21, "field 'mIv21'");
    view = finder.findRequiredView(source, R.id.iv22, "field 'mIv22'");
    target.mIv22 = finder.castView(view, R.id.iv22, "field 'mIv22'");
    // mViewAlpha is declared as a plain View, so the found view is assigned directly, with no cast
    // and no type check.
    view = finder.findRequiredView(source, R.id.view_alpha, "field 'mViewAlpha'");
    target.mViewAlpha = view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
    target.mIvLogo = finder.castView(view, R.id.iv_logo, "field 'mIvLogo'");
    view = finder.findRequiredView(source, R.id.ll_write_user, "field 'mLlWriteUser'");
    target.mLlWriteUser = finder.castView(view, R.id.ll_write_user, "field 'mLlWriteUser'");
    view = finder.findRequiredView(source, R.id.ll_write_password, "field 'mLlWritePassword'");
    target.mLlWritePassword = finder.castView(view, R.id.ll_write_password, "field 'mLlWritePassword'");
    // The description names both the field and the click method, so a missing login button is
    // reported for both uses at once.
    view = finder.findRequiredView(source, R.id.tv_login_in, "field 'mTvLoginIn' and method 'onClick'");
    target.mTvLoginIn = finder.castView(view, R.id.tv_login_in, "field 'mTvLoginIn'");
    // DebouncingOnClickListener ignores taps until it re-enables itself on a message posted to the
    // view, so a rapid double tap calls onClick once. The clicked view p0 is not passed on,
    // because onClick takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_user, "field 'mEtUser'");
    target.mEtUser = finder.castView(view, R.id.et_user, "field 'mEtUser'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
  }

  /**
   * Clears every field that bind set, so the activity stops holding the views. The click listener
   * added in bind stays on the button view and still refers to target.
   */
  @Override public void unbind(T target) {
    target.mIv1 = null;
    target.mIv2 = null;
    target.mIv3 = null;
    target.mIv4 = null;
    target.mIv5 = null;
    target.mIv6 = null;
    target.mIv7 = null;
    target.mIv8 = null;
    target.mIv9 = null;
    target.mIv10 = null;
    target.mIv11 = null;
    target.mIv12 = null;
    target.mIv13 = null;
    target.mIv14 = null;
    target.mIv15 = null;
    target.mIv16 = null;
    target.mIv17 = null;
    target.mIv18 = null;
    target.mIv19 = null;
    target.mIv20 = null;
    target.mIv21 = null;
    target.mIv22 = null;
    target.mViewAlpha = null;
    target.mIvLogo = null;
    target.mLlWriteUser = null;
    target.mLlWritePassword = null;
    target.mTvLoginIn = null;
    target.mEtUser = null;
    target.mEtPassword = null;
  }
}
