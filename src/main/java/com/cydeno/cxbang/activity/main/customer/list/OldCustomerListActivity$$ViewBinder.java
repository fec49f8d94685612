/*
 * Copies views from the activity's inflated layout into its view fields, and clears them again.
 * bind looks up each id in source through the Finder, casts the view to the field's type, and
 * assigns it to target. unbind nulls the same fields, so it belongs after bind, once the views are
 * no longer needed.
 */
package com.cydeno.cxbang.activity.main.customer.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.widget.sortlistview.SideBar;

public class OldCustomerListActivity$$ViewBinder<T extends OldCustomerListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView gets a description naming the target field, which Butter Knife puts in
        // the exception it throws if the id is not found under source.
        view = finder.findRequiredView(source, R.id.ll_list, "field 'mLlList'");
        // castView casts to the declared type of mLlList (ListView); a view of another type fails
        // with an error that names the field.
        target.mLlList = finder.castView(view, R.id.ll_list, "field 'mLlList'");
        view = finder.findRequiredView(source, R.id.tv_dialog, "field 'mTvDialog'");
        target.mTvDialog = finder.castView(view, R.id.tv_dialog, "field 'mTvDialog'");
        view = finder.findRequiredView(source, R.id.sb_sidrbar, "field 'mSbSidrbar'");
        target.mSbSidrbar = finder.castView(view, R.id.sb_sidrbar, "field 'mSbSidrbar'");
        view = finder.findRequiredView(source, R.id.v_view, "field 'mVView'");
        // mVView is declared as a plain View, so no cast is needed.
        target.mVView = view;
        view = finder.findRequiredView(source, R.id.tv_confirm_screen, "field 'mTvConfirmScreen'");
        target.mTvConfirmScreen = finder.castView(view, R.id.tv_confirm_screen, "field 'mTvConfirmScreen'");
        view = finder.findRequiredView(source, R.id.cb_boxStatus, "field 'mCbBoxStatus'");
        target.mCbBoxStatus = finder.castView(view, R.id.cb_boxStatus, "field 'mCbBoxStatus'");
        view = finder.findRequiredView(source, R.id.ll_statusText, "field 'mLlStatusText'");
        target.mLlStatusText = finder.castView(view, R.id.ll_statusText, "field 'mLlStatusText'");
        view = finder.findRequiredView(source, R.id.lv_status, "field 'mLvStatus'");
        target.mLvStatus = finder.castView(view, R.id.lv_status, "field 'mLvStatus'");
        view = finder.findRequiredView(source, R.id.cb_boxType, "field 'mCbBoxType'");
        target.mCbBoxType = finder.castView(view, R.id.cb_boxType, "field 'mCbBoxType'");
        view = finder.findRequiredView(source, R.id.ll_typeText, "field 'mLlTypeText'");
        target.mLlTypeText = finder.castView(view, R.id.ll_typeText, "field 'mLlTypeText'");
        view = finder.findRequiredView(source, R.id.lv_type, "field 'mLvType'");
        target.mLvType = finder.castView(view, R.id.lv_type, "field 'mLvType'");
        view = finder.findRequiredView(source, R.id.ll_drawer, "field 'mLlDrawer'");
        target.mLlDrawer = finder.castView(view, R.id.ll_drawer, "field 'mLlDrawer'");
    }

    /**
     * Nulls each of the twelve fields that bind assigned, so the target keeps no references to
     * views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mLlList = null;
        target.mTvDialog = null;
        target.mSbSidrbar = null;
        target.mVView = null;
        target.mTvConfirmScreen = null;
        target.mCbBoxStatus = null;
        target.mLlStatusText = null;
        target.mLvStatus = null;
        target.mCbBoxType = null;
        target.mLlTypeText = null;
        target.mLvType = null;
        target.mLlDrawer = null;
    }
}
