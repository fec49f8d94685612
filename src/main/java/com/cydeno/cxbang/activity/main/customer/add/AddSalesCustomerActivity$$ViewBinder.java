/*
 * Connects an AddSalesCustomerActivity instance to the widgets of its inflated layout, so that the
 * activity's annotated fields point at real views. bind looks up each view by resource id in
 * source, casts it to the field's declared type and stores it in target; unbind sets the same
 * fields back to null. Until bind has run the fields are null. The two methods must cover the same
 * set of fields, so adding a bound field means adding a line to both.
 */
package com.cydeno.cxbang.activity.main.customer.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;

/**
 * Generic over T so one binder also serves subclasses of the activity. It writes the activity's
 * package-private fields directly, which only works because it sits in the same package.
 */
public class AddSalesCustomerActivity$$ViewBinder<T extends AddSalesCustomerActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One scratch variable is reused for every lookup; each value is consumed by the very next
        // castView call or assignment.
        View view;
        // Each pair follows the same pattern: findRequiredView fails if the id is absent from
        // source, and castView fails if the view is not the declared widget type. The quoted text
        // names the field in that failure.
        view = finder.findRequiredView(source, R.id.et_fuZeRen, "field 'mEtFuZeRen'");
        target.mEtFuZeRen = (EditText) finder.castView(view, R.id.et_fuZeRen, "field 'mEtFuZeRen'");
        view = finder.findRequiredView(source, R.id.ed_jobInfo, "field 'mEdJobInfo'");
        target.mEdJobInfo = (EditText) finder.castView(view, R.id.ed_jobInfo, "field 'mEdJobInfo'");
        view = finder.findRequiredView(source, R.id.ll_job, "field 'mLlJob'");
        target.mLlJob = (LinearLayout) finder.castView(view, R.id.ll_job, "field 'mLlJob'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.et_tellphone, "field 'mEtTellphone'");
        target.mEtTellphone = (EditText) finder.castView(view, R.id.et_tellphone, "field 'mEtTellphone'");
        view = finder.findRequiredView(source, R.id.ll_tellphone, "field 'mLlTellphone'");
        target.mLlTellphone = (LinearLayout) finder.castView(view, R.id.ll_tellphone, "field 'mLlTellphone'");
        view = finder.findRequiredView(source, R.id.et_otherphone, "field 'mEtOtherphone'");
        target.mEtOtherphone = (EditText) finder.castView(view, R.id.et_otherphone, "field 'mEtOtherphone'");
        view = finder.findRequiredView(source, R.id.ll_otherphone, "field 'mLlOtherphone'");
        target.mLlOtherphone = (LinearLayout) finder.castView(view, R.id.ll_otherphone, "field 'mLlOtherphone'");
        view = finder.findRequiredView(source, R.id.et_hobby, "field 'mEtHobby'");
        target.mEtHobby = (EditText) finder.castView(view, R.id.et_hobby, "field 'mEtHobby'");
        // Row layouts (ll_*) and their value labels (tv_*) are bound as separate fields because
        // the activity attaches click listeners to the rows and writes chosen values into the
        // labels.
        view = finder.findRequiredView(source, R.id.tv_NativePlace, "field 'mTvNativePlace'");
        target.mTvNativePlace = (TextView) finder.castView(view, R.id.tv_NativePlace, "field 'mTvNativePlace'");
        view = finder.findRequiredView(source, R.id.ll_native_place, "field 'mLlNativePlace'");
        target.mLlNativePlace = (LinearLayout) finder.castView(view, R.id.ll_native_place, "field 'mLlNativePlace'");
        view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
        target.mTvArea = (TextView) finder.castView(view, R.id.tv_area, "field 'mTvArea'");
        view = finder.findRequiredView(source, R.id.ll_area, "field 'mLlArea'");
        target.mLlArea = (LinearLayout) finder.castView(view, R.id.ll_area, "field 'mLlArea'");
        view = finder.findRequiredView(source, R.id.tv_lkInfo, "field 'mTvLkInfo'");
        target.mTvLkInfo = (TextView) finder.castView(view, R.id.tv_lkInfo, "field 'mTvLkInfo'");
        view = finder.findRequiredView(source, R.id.ll_lengKu, "field 'mLlLengKu'");
        target.mLlLengKu = (LinearLayout) finder.castView(view, R.id.ll_lengKu, "field 'mLlLengKu'");
        view = finder.findRequiredView(source, R.id.tv_marketInfo, "field 'mTvMarketInfo'");
        target.mTvMarketInfo = (TextView) finder.castView(view, R.id.tv_marketInfo, "field 'mTvMarketInfo'");
        view = finder.findRequiredView(source, R.id.ll_choose_market, "field 'mLlChooseMarket'");
        target.mLlChooseMarket = (LinearLayout) finder.castView(view, R.id.ll_choose_market, "field 'mLlChooseMarket'");
        view = finder.findRequiredView(source, R.id.et_stallname, "field 'mEtStallname'");
        target.mEtStallname = (EditText) finder.castView(view, R.id.et_stallname, "field 'mEtStallname'");
        view = finder.findRequiredView(source, R.id.ll_gear, "field 'mLlGear'");
        target.mLlGear = (LinearLayout) finder.castView(view, R.id.ll_gear, "field 'mLlGear'");
        view = finder.findRequiredView(source, R.id.sts_num5, "field 'mStsNum5'");
        target.mStsNum5 = (TextView) finder.castView(view, R.id.sts_num5, "field 'mStsNum5'");
        view = finder.findRequiredView(source, R.id.tv_customerStatusInfo, "field 'mTvCustomerStatusInfo'");
        target.mTvCustomerStatusInfo = (TextView) finder.castView(view, R.id.tv_customerStatusInfo, "field 'mTvCustomerStatusInfo'");
        view = finder.findRequiredView(source, R.id.ll_customerStatus, "field 'mLlCustomerStatus'");
        target.mLlCustomerStatus = (LinearLayout) finder.castView(view, R.id.ll_customerStatus, "field 'mLlCustomerStatus'");
        view = finder.findRequiredView(source, R.id.tv_registerInfo, "field 'mTvRegisterInfo'");
        target.mTvRegisterInfo = (TextView) finder.castView(view, R.id.tv_registerInfo, "field 'mTvRegisterInfo'");
        view = finder.findRequiredView(source, R.id.ll_register, "field 'mLlRegister'");
        target.mLlRegister = (LinearLayout) finder.castView(view, R.id.ll_register, "field 'mLlRegister'");
        view = finder.findRequiredView(source, R.id.tv_certificationCooperationInfo, "field 'mTvCertificationCooperationInfo'");
        target.mTvCertificationCooperationInfo = (TextView) finder.castView(view, R.id.tv_certificationCooperationInfo, "field 'mTvCertificationCooperationInfo'");
        view = finder.findRequiredView(source, R.id.ll_certificationCooperation, "field 'mLlCertificationCooperation'");
        target.mLlCertificationCooperation = (LinearLayout) finder.castView(view, R.id.ll_certificationCooperation, "field 'mLlCertificationCooperation'");
        view = finder.findRequiredView(source, R.id.et_protocolno, "field 'mEtProtocolno'");
        target.mEtProtocolno = (EditText) finder.castView(view, R.id.et_protocolno, "field 'mEtProtocolno'");
        view = finder.findRequiredView(source, R.id.ll_argementNuber, "field 'mLlArgementNuber'");
        target.mLlArgementNuber = (LinearLayout) finder.castView(view, R.id.ll_argementNuber, "field 'mLlArgementNuber'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
        target.mEtRemark = (EditText) finder.castView(view, R.id.et_remark, "field 'mEtRemark'");
        view = finder.findRequiredView(source, R.id.tv_save_customer_info, "field 'mTvSaveCustomerInfo'");
        target.mTvSaveCustomerInfo = (TextView) finder.castView(view, R.id.tv_save_customer_info, "field 'mTvSaveCustomerInfo'");

        // The separator fields are declared as plain View, so the found view is stored without a
        // castView call. The activity only changes their visibility.
        view = finder.findRequiredView(source, R.id.line_next_market, "field 'line_next_market'");
        target.line_next_market = view;
        view = finder.findRequiredView(source, R.id.line_next_lengku, "field 'line_next_lengku'");
        target.line_next_lengku = view;
        view = finder.findRequiredView(source, R.id.line_next_principal, "field 'line_next_principal'");
        target.line_next_principal = view;
        view = finder.findRequiredView(source, R.id.line_next_area, "field 'line_next_area'");
        target.line_next_area = view;
        view = finder.findRequiredView(source, R.id.line_next_certificationCooperation, "field 'line_next_certificationCooperation'");
        target.line_next_certificationCooperation = view;

    }

    /**
     * Releases the binding by dropping the activity's references to its views, so they are not
     * held through these fields after the layout is gone.
     */
    @Override
    public void unbind(T target) {
        // The order carries no meaning, but every field set in bind needs its own line here.
        target.mEtFuZeRen = null;
        target.mEdJobInfo = null;
        target.mLlJob = null;
        target.mEtPhone = null;
        target.mEtTellphone = null;
        target.mLlTellphone = null;
        target.mEtOtherphone = null;
        target.mLlOtherphone = null;
        target.mEtHobby = null;
        target.mTvNativePlace = null;
        target.mLlNativePlace = null;
        target.mTvArea = null;
        target.mLlArea = null;
        target.mTvLkInfo = null;
        target.mLlLengKu = null;
        target.mTvMarketInfo = null;
        target.mLlChooseMarket = null;
        target.mEtStallname = null;
        target.mLlGear = null;
        target.mStsNum5 = null;
        target.mTvCustomerStatusInfo = null;
        target.mLlCustomerStatus = null;
        target.mTvRegisterInfo = null;
        target.mLlRegister = null;
        target.mTvCertificationCooperationInfo = null;
        target.mLlCertificationCooperation = null;
        target.mEtProtocolno = null;
        target.mLlArgementNuber = null;
        target.mEtRemark = null;
        target.mTvSaveCustomerInfo = null;

        // The five separators assigned at the end of bind are cleared as well.
        target.line_next_market = null;
        target.line_next_lengku = null;
        target.line_next_principal = null;
        target.line_next_area = null;
        target.line_next_certificationCooperation = null;
    }
}
