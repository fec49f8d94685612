/*
 * Copies eleven views from a layout source into the matching fields of a CustomerSearchActivity,
 * and later clears those fields again. ButterKnife looks up a ViewBinder like this one for the
 * activity class and calls bind once its layout is in place. The Finder handed in decides how each
 * id is looked up in the source. unbind is the reverse step: it drops every reference that bind
 * set.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.widget.ListView.desclistview.ListViewForScrollView;

/**
 * Typed on T rather than the concrete activity, so one binder also serves subclasses of
 * CustomerSearchActivity.
 */
public class CustomerSearchActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.customer.detail.CustomerSearchActivity> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_cust_search_menu, "field 'mTvCustSearchMenu'");
        target.mTvCustSearchMenu = finder.castView(view, R.id.tv_cust_search_menu, "field 'mTvCustSearchMenu'");
        view = finder.findRequiredView(source, R.id.tv_cust_search_product, "field 'mTvCustSearchProduct'");
        target.mTvCustSearchProduct = finder.castView(view, R.id.tv_cust_search_product, "field 'mTvCustSearchProduct'");
        view = finder.findRequiredView(source, R.id.tv_cust_search_other, "field 'mTvCustSearchOther'");
        target.mTvCustSearchOther = finder.castView(view, R.id.tv_cust_search_other, "field 'mTvCustSearchOther'");
        view = finder.findRequiredView(source, R.id.ll_cust_search_showimg, "field 'mLlCustSearchShowimg'");
        target.mLlCustSearchShowimg = finder.castView(view, R.id.ll_cust_search_showimg, "field 'mLlCustSearchShowimg'");
        view = finder.findRequiredView(source, R.id.lv_historicalRecord, "field 'mLvHistoricalRecord'");
        target.mLvHistoricalRecord = finder.castView(view, R.id.lv_historicalRecord, "field 'mLvHistoricalRecord'");
        view = finder.findRequiredView(source, R.id.tv_clean, "field 'mTvClean'");
        target.mTvClean = finder.castView(view, R.id.tv_clean, "field 'mTvClean'");
        view = finder.findRequiredView(source, R.id.ll_historicalRecordRoot, "field 'mLlHistoricalRecordRoot'");
        target.mLlHistoricalRecordRoot = finder.castView(view, R.id.ll_historicalRecordRoot, "field 'mLlHistoricalRecordRoot'");
        view = finder.findRequiredView(source, R.id.lv_search_customer, "field 'mLvSearchCustomer'");
        target.mLvSearchCustomer = finder.castView(view, R.id.lv_search_customer, "field 'mLvSearchCustomer'");
        view = finder.findRequiredView(source, R.id.ll_search_customer, "field 'mLlSearchCustomer'");
        target.mLlSearchCustomer = finder.castView(view, R.id.ll_search_customer, "field 'mLlSearchCustomer'");
        view = finder.findRequiredView(source, R.id.lv_search_linkman, "field 'mLvSearchLinkman'");
        target.mLvSearchLinkman = finder.castView(view, R.id.lv_search_linkman, "field 'mLvSearchLinkman'");
        view = finder.findRequiredView(source, R.id.ll_search_linkman, "field 'mLlSearchLinkman'");
        target.mLlSearchLinkman = finder.castView(view, R.id.ll_search_linkman, "field 'mLlSearchLinkman'");
    }

    @Override
    public void unbind(T target) {

        target.mTvCustSearchMenu = null;
        target.mTvCustSearchProduct = null;
        target.mTvCustSearchOther = null;
        target.mLlCustSearchShowimg = null;
        target.mLvHistoricalRecord = null;
        target.mTvClean = null;
        target.mLlHistoricalRecordRoot = null;
        target.mLvSearchCustomer = null;
        target.mLlSearchCustomer = null;
        target.mLvSearchLinkman = null;
        target.mLlSearchLinkman = null;
    }
}
