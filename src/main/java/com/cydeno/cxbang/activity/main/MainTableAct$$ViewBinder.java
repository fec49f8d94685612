/*
 * Binds the seven view fields of MainTableAct to views looked up by id, and clears them again.
 * bind runs one lookup-and-cast pair per field against the given source, and unbind resets those
 * same fields to null, so the two methods must keep the same field list.
 */
package com.cydeno.cxbang.activity.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.widget.CustomViewPager;

public class MainTableAct$$ViewBinder<T extends com.cydeno.cxbang.activity.main.MainTableAct> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with an error naming the quoted field if the id is absent
     * from source, so the layout must hold all seven ids. castView then converts the found view to
     * the field's declared type.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pag_main, "field 'mPagMain'");
        target.mPagMain = finder.castView(view, R.id.pag_main, "field 'mPagMain'");
        view = finder.findRequiredView(source, R.id.rb_task, "field 'mRbTask'");
        target.mRbTask = finder.castView(view, R.id.rb_task, "field 'mRbTask'");
        view = finder.findRequiredView(source, R.id.rb_gathering, "field 'mRbGathering'");
        target.mRbGathering = finder.castView(view, R.id.rb_gathering, "field 'mRbGathering'");
        view = finder.findRequiredView(source, R.id.rb_business, "field 'mRbBusiness'");
        target.mRbBusiness = finder.castView(view, R.id.rb_business, "field 'mRbBusiness'");
        view = finder.findRequiredView(source, R.id.rb_customer, "field 'mRbCustomer'");
        target.mRbCustomer = finder.castView(view, R.id.rb_customer, "field 'mRbCustomer'");
        view = finder.findRequiredView(source, R.id.rb_my, "field 'mRbMy'");
        target.mRbMy = finder.castView(view, R.id.rb_my, "field 'mRbMy'");
        view = finder.findRequiredView(source, R.id.rg_navigation, "field 'mRgNavigation'");
        target.mRgNavigation = finder.castView(view, R.id.rg_navigation, "field 'mRgNavigation'");
    }

    /**
     * Nulling the fields drops the target's references to the views set in bind.
     */
    @Override public void unbind(T target) {
        target.mPagMain = null;
        target.mRbTask = null;
        target.mRbGathering = null;
        target.mRbBusiness = null;
        target.mRbCustomer = null;
        target.mRbMy = null;
        target.mRgNavigation = null;
    }
}
