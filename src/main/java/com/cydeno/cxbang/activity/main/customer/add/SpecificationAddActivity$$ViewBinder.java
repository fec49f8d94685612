/*
 * Connects SpecificationAddActivity to its layout: bind finds the lv_addList and et_sepcifaction
 * views as required views, casts them and assigns them to mLvAddList and mEtSepcifaction; unbind
 * sets both fields back to null, so the activity no longer holds the views.
 */
package com.cydeno.cxbang.activity.main.customer.add;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.widget.ListView.desclistview.ListViewForScrollView;

public class SpecificationAddActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.customer.add.SpecificationAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_addList, "field 'mLvAddList'");
        target.mLvAddList = finder.castView(view, R.id.lv_addList, "field 'mLvAddList'");
        view = finder.findRequiredView(source, R.id.et_sepcifaction, "field 'mEtSepcifaction'");
        target.mEtSepcifaction = finder.castView(view, R.id.et_sepcifaction, "field 'mEtSepcifaction'");
    }

    /**
     * After this the two fields are null until bind runs again, so code that uses them must not
     * run in between.
     */
    @Override
    public void unbind(T target) {
        target.mLvAddList = null;
        target.mEtSepcifaction = null;
    }
}
