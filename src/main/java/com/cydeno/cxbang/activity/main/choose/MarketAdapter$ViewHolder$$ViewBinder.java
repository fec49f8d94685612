/*
 * Connects a MarketAdapter.ViewHolder's name TextView and CheckBox fields to the tv_name and
 * checkbox views inside a row, and nulls both fields on unbind.
 */
package com.cydeno.cxbang.activity.main.choose;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

/**
 * 市场列表
 */
public class MarketAdapter$ViewHolder$$ViewBinder<T extends MarketAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails if the row lacks the id, so the row layout must contain both views.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'");
        target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    }

    @Override
    public void unbind(T target) {
        target.mTvName = null;
        target.mCheckbox = null;
    }
}
