/*
 * Connects an area row holder to its views: bind looks up the name label and checkbox by id under
 * the given source and stores them in the holder's fields, and unbind sets both fields back to
 * null.
 */
package com.cydeno.cxbang.activity.main.choose;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class AreaAllAdapter$ViewHolder$$ViewBinder<T extends AreaAllAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent, so a row layout
    // lacking either view fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mCheckbox = null;
  }
}
