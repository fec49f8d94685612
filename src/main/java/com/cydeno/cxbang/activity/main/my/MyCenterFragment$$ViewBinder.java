/*
 * Binds the views in a MyCenterFragment layout to the fragment's fields by resource id, and later
 * clears them. ButterKnife.bind(this, view) in the fragment reaches bind, and
 * ButterKnife.unbind(this) in onDestroyView reaches unbind, so the fields are non-null only
 * between those two calls. Every lookup is required: a view missing from the layout stops binding
 * with an error built from the quoted field description, instead of leaving a null field behind.
 * Adding or removing an @Bind field in the fragment means changing both methods here to match.
 */
package com.cydeno.cxbang.activity.main.my;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class MyCenterFragment$$ViewBinder<T extends MyCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step finds the view under source by id, then casts it to the target field's declared
   * type; the string names the field so a failure message points at the field that could not be
   * bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_cash, "field 'mTvMyCash'");
    target.mTvMyCash = finder.castView(view, R.id.tv_my_cash, "field 'mTvMyCash'");
    view = finder.findRequiredView(source, R.id.iv_my_cash_right, "field 'mIvMyCashRight'");
    target.mIvMyCashRight = finder.castView(view, R.id.iv_my_cash_right, "field 'mIvMyCashRight'");
    view = finder.findRequiredView(source, R.id.rl_mycash, "field 'mRlMycash'");
    target.mRlMycash = finder.castView(view, R.id.rl_mycash, "field 'mRlMycash'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting'");
    target.mTvSetting = finder.castView(view, R.id.tv_setting, "field 'mTvSetting'");
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'mRlSetting'");
    target.mRlSetting = finder.castView(view, R.id.rl_setting, "field 'mRlSetting'");
    // The field is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.below_my_casgh, "field 'below_my_casgh'");
    target.below_my_casgh = view;
    view = finder.findRequiredView(source, R.id.tv_below_my_cash, "field 'tv_below_my_cash'");
    target.tv_below_my_cash = finder.castView(view, R.id.tv_below_my_cash, "field 'tv_below_my_cash'");
    view = finder.findRequiredView(source, R.id.before_setting, "field 'before_setting'");
    target.before_setting = view;
    view = finder.findRequiredView(source, R.id.tv_title_mian_label, "field 'mTvTitleMianLabel'");
    target.mTvTitleMianLabel = finder.castView(view, R.id.tv_title_mian_label, "field 'mTvTitleMianLabel'");
    view = finder.findRequiredView(source, R.id.rb_title_mian_business, "field 'mRbTitleMianBusiness'");
    target.mRbTitleMianBusiness = finder.castView(view, R.id.rb_title_mian_business, "field 'mRbTitleMianBusiness'");
    view = finder.findRequiredView(source, R.id.rb_title_mian_feedback, "field 'mRbTitleMianFeedback'");
    target.mRbTitleMianFeedback = finder.castView(view, R.id.rb_title_mian_feedback, "field 'mRbTitleMianFeedback'");
    view = finder.findRequiredView(source, R.id.rg_title_mian, "field 'mRgTitleMian'");
    target.mRgTitleMian = finder.castView(view, R.id.rg_title_mian, "field 'mRgTitleMian'");
    view = finder.findRequiredView(source, R.id.layout_title_mian_left, "field 'mLayoutTitleMianLeft'");
    target.mLayoutTitleMianLeft = finder.castView(view, R.id.layout_title_mian_left, "field 'mLayoutTitleMianLeft'");
    view = finder.findRequiredView(source, R.id.imb_title_mian_right, "field 'mImbTitleMianRight'");
    target.mImbTitleMianRight = finder.castView(view, R.id.imb_title_mian_right, "field 'mImbTitleMianRight'");
    view = finder.findRequiredView(source, R.id.tv_title_mian_right, "field 'mTvTitleMianRight'");
    target.mTvTitleMianRight = finder.castView(view, R.id.tv_title_mian_right, "field 'mTvTitleMianRight'");
  }

  /**
   * Nulls every field bind set, in the same order, so the fragment keeps no references to a
   * destroyed view hierarchy and callbacks arriving later can see null and skip view updates.
   */
  @Override public void unbind(T target) {
    target.mTvMyCash = null;
    target.mIvMyCashRight = null;
    target.mRlMycash = null;
    target.mTvSetting = null;
    target.mRlSetting = null;
    target.below_my_casgh = null;
    target.tv_below_my_cash = null;
    target.before_setting = null;
    target.mTvTitleMianLabel = null;
    target.mRbTitleMianBusiness = null;
    target.mRbTitleMianFeedback = null;
    target.mRgTitleMian = null;
    target.mLayoutTitleMianLeft = null;
    target.mImbTitleMianRight = null;
    target.mTvTitleMianRight = null;
  }
}
