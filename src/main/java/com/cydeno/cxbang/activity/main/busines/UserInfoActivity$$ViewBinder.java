/*
 * Connects all eleven of UserInfoActivity's view fields to its layout by id. Each required view is
 * found, cast to its field's type and stored. The information and tel buttons and the phone and
 * email rows each get a debounced listener that forwards the clicked view to the activity's single
 * onClick, which branches on the view's id. unbind sets all eleven fields back to null and leaves
 * the listeners on the views.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cydeno.cxbang.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_user_info_head, "field 'mImageUserInfoHead'");
    target.mImageUserInfoHead = finder.castView(view, R.id.image_user_info_head, "field 'mImageUserInfoHead'");
    view = finder.findRequiredView(source, R.id.imb_user_info_information, "field 'mImbUserInfoInformation' and method 'onClick'");
    target.mImbUserInfoInformation = finder.castView(view, R.id.imb_user_info_information, "field 'mImbUserInfoInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, lets onClick tell the four sources apart by id; all four
        // listeners here share this one method.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imb_user_info_tel, "field 'mImbUserInfoTel' and method 'onClick'");
    target.mImbUserInfoTel = finder.castView(view, R.id.imb_user_info_tel, "field 'mImbUserInfoTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_info_position, "field 'mTvUserInfoPosition'");
    target.mTvUserInfoPosition = finder.castView(view, R.id.tv_user_info_position, "field 'mTvUserInfoPosition'");
    view = finder.findRequiredView(source, R.id.tv_user_info_real_name, "field 'mTvUserInfoRealName'");
    target.mTvUserInfoRealName = finder.castView(view, R.id.tv_user_info_real_name, "field 'mTvUserInfoRealName'");
    view = finder.findRequiredView(source, R.id.tv_user_info_phone, "field 'mTvUserInfoPhone'");
    target.mTvUserInfoPhone = finder.castView(view, R.id.tv_user_info_phone, "field 'mTvUserInfoPhone'");
    view = finder.findRequiredView(source, R.id.lay_user_info_phone, "field 'mLayUserInfoPhone' and method 'onClick'");
    target.mLayUserInfoPhone = finder.castView(view, R.id.lay_user_info_phone, "field 'mLayUserInfoPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_info_email, "field 'mTvUserInfoEmail'");
    target.mTvUserInfoEmail = finder.castView(view, R.id.tv_user_info_email, "field 'mTvUserInfoEmail'");
    view = finder.findRequiredView(source, R.id.lay_user_info_email, "field 'mLayUserInfoEmail' and method 'onClick'");
    target.mLayUserInfoEmail = finder.castView(view, R.id.lay_user_info_email, "field 'mLayUserInfoEmail'");
    // A tap on the email row reaches onClick, where this id matches no case and falls to default
    // once the profile is loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_info_area, "field 'mTvUserInfoArea'");
    target.mTvUserInfoArea = finder.castView(view, R.id.tv_user_info_area, "field 'mTvUserInfoArea'");
    // The area row is only stored, with no listener, so taps on it do not reach onClick through
    // this binder.
    view = finder.findRequiredView(source, R.id.lay_user_info_area, "field 'mLayUserInfoArea'");
    target.mLayUserInfoArea = finder.castView(view, R.id.lay_user_info_area, "field 'mLayUserInfoArea'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; any listener set in bind
    // stays attached to its view.
    target.mImageUserInfoHead = null;
    target.mImbUserInfoInformation = null;
    target.mImbUserInfoTel = null;
    target.mTvUserInfoPosition = null;
    target.mTvUserInfoRealName = null;
    target.mTvUserInfoPhone = null;
    target.mLayUserInfoPhone = null;
    target.mTvUserInfoEmail = null;
    target.mLayUserInfoEmail = null;
    target.mTvUserInfoArea = null;
    target.mLayUserInfoArea = null;
  }
}
