/*
 * Connects ChooseOriginActivity's three ListView fields to the views with ids lv_origin_1,
 * lv_origin_2 and lv_origin_3 found in the given source, and sets those fields back to null on
 * unbind.
 */
package com.cydeno.cxbang.activity.main.choose;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

public class ChooseOriginActivity$$ViewBinder<T extends ChooseOriginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is absent, and the quoted
        // field name labels that failure.
        view = finder.findRequiredView(source, R.id.lv_origin_1, "field 'mLvOrigin1'");
        target.mLvOrigin1 = finder.castView(view, R.id.lv_origin_1, "field 'mLvOrigin1'");
        view = finder.findRequiredView(source, R.id.lv_origin_2, "field 'mLvOrigin2'");
        target.mLvOrigin2 = finder.castView(view, R.id.lv_origin_2, "field 'mLvOrigin2'");
        view = finder.findRequiredView(source, R.id.lv_origin_3, "field 'mLvOrigin3'");
        target.mLvOrigin3 = finder.castView(view, R.id.lv_origin_3, "field 'mLvOrigin3'");
    }

    @Override
    public void unbind(T target) {
        target.mLvOrigin1 = null;
        target.mLvOrigin2 = null;
        target.mLvOrigin3 = null;
    }
}
