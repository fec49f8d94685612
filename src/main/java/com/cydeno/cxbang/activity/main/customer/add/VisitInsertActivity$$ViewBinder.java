/*
 * Fills the two EditText fields of VisitInsertActivity from its layout: bind looks up each
 * required view by id, casts it and stores it on the target, and unbind clears both fields.
 */
package com.cydeno.cxbang.activity.main.customer.add;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class VisitInsertActivity$$ViewBinder<T extends VisitInsertActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_visitInfo, "field 'mEtVisitInfo'");
    target.mEtVisitInfo = finder.castView(view, R.id.et_visitInfo, "field 'mEtVisitInfo'");
    view = finder.findRequiredView(source, R.id.et_opinion, "field 'mEtOpinion'");
    target.mEtOpinion = finder.castView(view, R.id.et_opinion, "field 'mEtOpinion'");
  }

  /**
   * Nulls both fields so the target stops holding the views once unbound.
   */
  @Override public void unbind(T target) {
    target.mEtVisitInfo = null;
    target.mEtOpinion = null;
  }
}
