/*
 * Connects SpecificaitonUpdateActivity to its layout: bind looks up the list and edit-text ids as
 * required views, casts each to its field's type and stores it in mLvUpdateList and
 * mEtUpdateSepcifaction; unbind sets both fields back to null.
 */
package com.cydeno.cxbang.activity.main.customer.add;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.widget.ListView.desclistview.ListViewForScrollView;

public class SpecificaitonUpdateActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.customer.add.SpecificaitonUpdateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the target field, so a missing or wrongly typed view
        // reports which field failed.
        view = finder.findRequiredView(source, R.id.lv_updateList, "field 'mLvUpdateList'");
        target.mLvUpdateList = finder.castView(view, R.id.lv_updateList, "field 'mLvUpdateList'");
        view = finder.findRequiredView(source, R.id.et_update_sepcifaction, "field 'mEtUpdateSepcifaction'");
        target.mEtUpdateSepcifaction = finder.castView(view, R.id.et_update_sepcifaction, "field 'mEtUpdateSepcifaction'");
    }

    @Override
    public void unbind(T target) {
        target.mLvUpdateList = null;
        target.mEtUpdateSepcifaction = null;
    }
}
