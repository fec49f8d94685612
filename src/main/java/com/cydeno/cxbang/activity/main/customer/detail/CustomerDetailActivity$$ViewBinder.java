/*
 * Connects each annotated view field of CustomerDetailActivity to its view in the inflated layout,
 * and clears those fields again. bind looks up every id through ButterKnife's Finder, casts the
 * found view to the field's declared type and writes it straight into the target's package-private
 * field. unbind sets the same fields back to null. Both methods cover the same fifty-six fields,
 * so a field added to one must also be added to the other. The activity's initView and initEvent
 * dereference these fields, so bind has to run before them.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.widget.ListView.desclistview.ListViewForScrollView;

/**
 * T is bounded by CustomerDetailActivity so the fields can be assigned directly without
 * reflection. This binder lives in the same package because those fields have default access.
 */
public class CustomerDetailActivity$$ViewBinder<T extends com.cydeno.cxbang.activity.main.customer.detail.CustomerDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. If the layout lacks an id, findRequiredView throws and names
   * the field from the description string. castView throws in the same way when the view is not of
   * the field's type. A layout change that drops or retypes one of these views therefore fails
   * here at bind time, not later as a NullPointerException inside a listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same find-then-cast pair repeats for every field. The reused local view only carries the
    // found view from one call to the next, so the two lines of each pair must stay together and
    // in this order.
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone'");
    target.mIvPhone = finder.castView(view, R.id.iv_phone, "field 'mIvPhone'");
    view = finder.findRequiredView(source, R.id.iv_sms, "field 'mIvSms'");
    target.mIvSms = finder.castView(view, R.id.iv_sms, "field 'mIvSms'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'mLlHead'");
    target.mLlHead = finder.castView(view, R.id.ll_head, "field 'mLlHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_companyName, "field 'mTvCompanyName'");
    // These two radio buttons switch the activity between the visit-record pane and the basic-data
    // pane in its shared click listener.
    view = finder.findRequiredView(source, R.id.rb_visit_recode, "field 'mRbVisitRecode'");
    target.mRbVisitRecode = finder.castView(view, R.id.rb_visit_recode, "field 'mRbVisitRecode'");
    view = finder.findRequiredView(source, R.id.rb_basic_data, "field 'mRbBasicData'");
    target.mRbBasicData = finder.castView(view, R.id.rb_basic_data, "field 'mRbBasicData'");
    view = finder.findRequiredView(source, R.id.tv_businessNumber, "field 'mTvBusinessNumber'");
    target.mTvBusinessNumber = finder.castView(view, R.id.tv_businessNumber, "field 'mTvBusinessNumber'");
    view = finder.findRequiredView(source, R.id.ll_varieties, "field 'mLlVarieties'");
    target.mLlVarieties = finder.castView(view, R.id.ll_varieties, "field 'mLlVarieties'");
    view = finder.findRequiredView(source, R.id.tv_statusInfo, "field 'mTvStatusInfo'");
    target.mTvStatusInfo = finder.castView(view, R.id.tv_statusInfo, "field 'mTvStatusInfo'");
    view = finder.findRequiredView(source, R.id.ll_cutinfo_customerStatus, "field 'mLlCutinfoCustomerStatus'");
    target.mLlCutinfoCustomerStatus = finder.castView(view, R.id.ll_cutinfo_customerStatus, "field 'mLlCutinfoCustomerStatus'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow'");
    target.mTvFollow = finder.castView(view, R.id.tv_follow, "field 'mTvFollow'");
    view = finder.findRequiredView(source, R.id.ll_distribution, "field 'mLlDistribution'");
    target.mLlDistribution = finder.castView(view, R.id.ll_distribution, "field 'mLlDistribution'");
    view = finder.findRequiredView(source, R.id.tv_visitNumber, "field 'mTvVisitNumber'");
    target.mTvVisitNumber = finder.castView(view, R.id.tv_visitNumber, "field 'mTvVisitNumber'");
    view = finder.findRequiredView(source, R.id.tv_visit_unit, "field 'mTvVisitUnit'");
    target.mTvVisitUnit = finder.castView(view, R.id.tv_visit_unit, "field 'mTvVisitUnit'");
    // The view is cast to the project's ListViewForScrollView, which the activity fills with the
    // visit record adapter. If the layout declares any other list type under this id, castView
    // fails.
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.ll_addVisit, "field 'mLlAddVisit'");
    target.mLlAddVisit = finder.castView(view, R.id.ll_addVisit, "field 'mLlAddVisit'");
    view = finder.findRequiredView(source, R.id.layout_visit_note, "field 'mLayoutVisitNote'");
    target.mLayoutVisitNote = finder.castView(view, R.id.layout_visit_note, "field 'mLayoutVisitNote'");
    view = finder.findRequiredView(source, R.id.ll_customer_visit_content, "field 'mLlCustomerVisitContent'");
    target.mLlCustomerVisitContent = finder.castView(view, R.id.ll_customer_visit_content, "field 'mLlCustomerVisitContent'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.ed_jobInfo, "field 'mEdJobInfo'");
    target.mEdJobInfo = finder.castView(view, R.id.ed_jobInfo, "field 'mEdJobInfo'");
    view = finder.findRequiredView(source, R.id.ll_job, "field 'mLlJob'");
    target.mLlJob = finder.castView(view, R.id.ll_job, "field 'mLlJob'");
    view = finder.findRequiredView(source, R.id.et_hobby, "field 'mEtHobby'");
    target.mEtHobby = finder.castView(view, R.id.et_hobby, "field 'mEtHobby'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.et_telephone, "field 'mEtTelephone'");
    target.mEtTelephone = finder.castView(view, R.id.et_telephone, "field 'mEtTelephone'");
    view = finder.findRequiredView(source, R.id.et_otherphone, "field 'mEtOtherphone'");
    target.mEtOtherphone = finder.castView(view, R.id.et_otherphone, "field 'mEtOtherphone'");
    view = finder.findRequiredView(source, R.id.tv_nativePlace, "field 'mTvNativePlace'");
    target.mTvNativePlace = finder.castView(view, R.id.tv_nativePlace, "field 'mTvNativePlace'");
    view = finder.findRequiredView(source, R.id.ll_native_place, "field 'mLlNativePlace'");
    target.mLlNativePlace = finder.castView(view, R.id.ll_native_place, "field 'mLlNativePlace'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.ll_area, "field 'mLlArea'");
    target.mLlArea = finder.castView(view, R.id.ll_area, "field 'mLlArea'");
    view = finder.findRequiredView(source, R.id.tv_marketInfo, "field 'mTvMarketInfo'");
    target.mTvMarketInfo = finder.castView(view, R.id.tv_marketInfo, "field 'mTvMarketInfo'");
    view = finder.findRequiredView(source, R.id.ll_choose_market, "field 'mLlChooseMarket'");
    target.mLlChooseMarket = finder.castView(view, R.id.ll_choose_market, "field 'mLlChooseMarket'");
    view = finder.findRequiredView(source, R.id.tv_lkInfo, "field 'mTvLkInfo'");
    target.mTvLkInfo = finder.castView(view, R.id.tv_lkInfo, "field 'mTvLkInfo'");
    view = finder.findRequiredView(source, R.id.ll_lengKu, "field 'mLlLengKu'");
    target.mLlLengKu = finder.castView(view, R.id.ll_lengKu, "field 'mLlLengKu'");
    view = finder.findRequiredView(source, R.id.et_stallname, "field 'mEtStallname'");
    target.mEtStallname = finder.castView(view, R.id.et_stallname, "field 'mEtStallname'");
    view = finder.findRequiredView(source, R.id.ll_gear, "field 'mLlGear'");
    target.mLlGear = finder.castView(view, R.id.ll_gear, "field 'mLlGear'");
    // tv_customerStatusInfo is edited through a local dialog and sent with the save.
    // tv_statusInfo, bound above, is changed only after an immediate server call. They are
    // separate views and must stay distinct ids in the layout.
    view = finder.findRequiredView(source, R.id.tv_customerStatusInfo, "field 'mTvCustomerStatusInfo'");
    target.mTvCustomerStatusInfo = finder.castView(view, R.id.tv_customerStatusInfo, "field 'mTvCustomerStatusInfo'");
    view = finder.findRequiredView(source, R.id.ll_customerStatus, "field 'mLlCustomerStatus'");
    target.mLlCustomerStatus = finder.castView(view, R.id.ll_customerStatus, "field 'mLlCustomerStatus'");
    view = finder.findRequiredView(source, R.id.tv_registerInfo, "field 'mTvRegisterInfo'");
    target.mTvRegisterInfo = finder.castView(view, R.id.tv_registerInfo, "field 'mTvRegisterInfo'");
    view = finder.findRequiredView(source, R.id.ll_register, "field 'mLlRegister'");
    target.mLlRegister = finder.castView(view, R.id.ll_register, "field 'mLlRegister'");
    view = finder.findRequiredView(source, R.id.tv_certificationCooperationInfo, "field 'mTvCertificationCooperationInfo'");
    target.mTvCertificationCooperationInfo = finder.castView(view, R.id.tv_certificationCooperationInfo, "field 'mTvCertificationCooperationInfo'");
    view = finder.findRequiredView(source, R.id.ll_certificationCooperation, "field 'mLlCertificationCooperation'");
    target.mLlCertificationCooperation = finder.castView(view, R.id.ll_certificationCooperation, "field 'mLlCertificationCooperation'");
    view = finder.findRequiredView(source, R.id.et_protocolno, "field 'mEtProtocolno'");
    target.mEtProtocolno = finder.castView(view, R.id.et_protocolno, "field 'mEtProtocolno'");
    view = finder.findRequiredView(source, R.id.ll_argeementNumber, "field 'mLlArgeementNumber'");
    target.mLlArgeementNumber = finder.castView(view, R.id.ll_argeementNumber, "field 'mLlArgeementNumber'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = finder.castView(view, R.id.et_remark, "field 'mEtRemark'");
    view = finder.findRequiredView(source, R.id.tv_enterpriseInfo_prompt, "field 'mTvEnterpriseInfoPrompt'");
    target.mTvEnterpriseInfoPrompt = finder.castView(view, R.id.tv_enterpriseInfo_prompt, "field 'mTvEnterpriseInfoPrompt'");
    view = finder.findRequiredView(source, R.id.ll_enterpriseInfo, "field 'mLlEnterpriseInfo'");
    target.mLlEnterpriseInfo = finder.castView(view, R.id.ll_enterpriseInfo, "field 'mLlEnterpriseInfo'");
    view = finder.findRequiredView(source, R.id.layout_customer_basic_data, "field 'mLayoutCustomerBasicData'");
    target.mLayoutCustomerBasicData = finder.castView(view, R.id.layout_customer_basic_data, "field 'mLayoutCustomerBasicData'");
    view = finder.findRequiredView(source, R.id.ll_customer_basic_info_content, "field 'mCustomerBasicInfoContent'");
    target.mCustomerBasicInfoContent = finder.castView(view, R.id.ll_customer_basic_info_content, "field 'mCustomerBasicInfoContent'");
    // The activity hides rl_customer_detail_head while the basic-data pane shows.
    // ll_customer_detail is the view its slide animations move.
    view = finder.findRequiredView(source, R.id.rl_customer_detail_head, "field 'rl_customer_detail_head'");
    target.rl_customer_detail_head = finder.castView(view, R.id.rl_customer_detail_head, "field 'rl_customer_detail_head'");
    view = finder.findRequiredView(source, R.id.ll_customer_detail, "field 'll_customer_detail'");
    target.ll_customer_detail = finder.castView(view, R.id.ll_customer_detail, "field 'll_customer_detail'");
    // Divider views are stored as plain View, so no castView step is needed. The activity hides or
    // shows each one together with its matching row.
    view = finder.findRequiredView(source, R.id.linet_next_job, "field 'linet_next_job'");
    target.linet_next_job = view;
    view = finder.findRequiredView(source, R.id.line_next_market, "field 'line_next_market'");
    target.line_next_market = view;
    view = finder.findRequiredView(source, R.id.line_next_lengku, "field 'line_next_lengku'");
    target.line_next_lengku = view;
    view = finder.findRequiredView(source, R.id.line_next_register, "field 'line_next_register'");
    target.line_next_register = view;
    view = finder.findRequiredView(source, R.id.line_next_certificationCooperation, "field 'line_next_certificationCooperation'");
    target.line_next_certificationCooperation = view;
  }

  /**
   * Clears every reference that bind set, so the views can be collected once the activity is torn
   * down. After this, any activity code that touches these fields, such as a late network
   * callback, reads null.
   */
  @Override public void unbind(T target) {
    target.mIvPhone = null;
    target.mIvSms = null;
    target.mLlHead = null;
    target.mTvName = null;
    target.mTvCompanyName = null;
    target.mRbVisitRecode = null;
    target.mRbBasicData = null;
    target.mTvBusinessNumber = null;
    target.mLlVarieties = null;
    target.mTvStatusInfo = null;
    target.mLlCutinfoCustomerStatus = null;
    target.mTvFollow = null;
    target.mLlDistribution = null;
    target.mTvVisitNumber = null;
    target.mTvVisitUnit = null;
    target.mListView = null;
    target.mLlAddVisit = null;
    target.mLayoutVisitNote = null;
    target.mLlCustomerVisitContent = null;
    target.mEtName = null;
    target.mEdJobInfo = null;
    target.mLlJob = null;
    target.mEtHobby = null;
    target.mTvPhone = null;
    target.mEtTelephone = null;
    target.mEtOtherphone = null;
    target.mTvNativePlace = null;
    target.mLlNativePlace = null;
    target.mTvArea = null;
    target.mLlArea = null;
    target.mTvMarketInfo = null;
    target.mLlChooseMarket = null;
    target.mTvLkInfo = null;
    target.mLlLengKu = null;
    target.mEtStallname = null;
    target.mLlGear = null;
    target.mTvCustomerStatusInfo = null;
    target.mLlCustomerStatus = null;
    target.mTvRegisterInfo = null;
    target.mLlRegister = null;
    target.mTvCertificationCooperationInfo = null;
    target.mLlCertificationCooperation = null;
    target.mEtProtocolno = null;
    target.mLlArgeementNumber = null;
    target.mEtRemark = null;
    target.mTvEnterpriseInfoPrompt = null;
    target.mLlEnterpriseInfo = null;
    target.mLayoutCustomerBasicData = null;
    target.mCustomerBasicInfoContent = null;
    target.rl_customer_detail_head = null;
    target.ll_customer_detail = null;
    target.linet_next_job = null;
    target.line_next_market = null;
    target.line_next_lengku = null;
    target.line_next_register = null;
    target.line_next_certificationCooperation = null;
  }
}
