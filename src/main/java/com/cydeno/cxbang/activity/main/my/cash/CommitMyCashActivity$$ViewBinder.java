/*
 * Wires CommitMyCashActivity's five view fields to the views in its content. bind looks each one
 * up by its id and casts it to the field's widget type, and unbind clears the same fields so the
 * activity no longer holds the views.
 */
package com.cydeno.cxbang.activity.main.my.cash;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class CommitMyCashActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.my.cash.CommitMyCashActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails here with the
   * quoted field name in the message, rather than leaving a null field to fail later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_pay_type, "field 'mTvPayType'");
    target.mTvPayType = (TextView) finder.castView(view, R.id.tv_pay_type, "field 'mTvPayType'");
    view = (View) finder.findRequiredView(source, R.id.tv_pay_id, "field 'mTvPayId'");
    target.mTvPayId = (TextView) finder.castView(view, R.id.tv_pay_id, "field 'mTvPayId'");
    view = (View) finder.findRequiredView(source, R.id.et_number_cash, "field 'mEtNumberCash'");
    target.mEtNumberCash = (EditText) finder.castView(view, R.id.et_number_cash, "field 'mEtNumberCash'");
    view = (View) finder.findRequiredView(source, R.id.tv_prompt, "field 'mTvPrompt'");
    target.mTvPrompt = (TextView) finder.castView(view, R.id.tv_prompt, "field 'mTvPrompt'");
    view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit'");
    target.mBtnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
  }

  /**
   * Clears exactly the fields bind set, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.mTvPayType = null;
    target.mTvPayId = null;
    target.mEtNumberCash = null;
    target.mTvPrompt = null;
    target.mBtnCommit = null;
  }
}
