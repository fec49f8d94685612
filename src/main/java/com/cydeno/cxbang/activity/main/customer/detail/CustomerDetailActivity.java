/*
 * Shows one customer's details on two panes: a header with a list of recent visits, and an
 * editable basic-data form. The customer id arrives in the CUSTOMERID extra. initData then asks
 * DataManager for the detail record and the first five visits; each success callback fills the
 * views, and the detail callback also keeps the record in detail and copies its status flags into
 * the string fields that the save request sends. Dialog choices change those fields and their
 * labels locally, and the toolbar's right action later sends them with the form text in one modify
 * request. The follow-up person and the header status are sent to the server as soon as they are
 * picked. Child screens report back through onActivityResult, which reloads visits or the detail
 * when the child says something changed.
 */
package com.cydeno.cxbang.activity.main.customer.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.activity.main.customer.add.VisitInsertActivity;
import com.cydeno.cxbang.activity.main.customer.list.MainVarietiesListActivity;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.manager.ICallbackListener;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.CustomerBelongEntity;
import com.cydeno.cxbang.model.entity.CustomerDetailEntity;
import com.cydeno.cxbang.model.entity.CustomerEnterpriseInfoEntity;
import com.cydeno.cxbang.model.entity.CustomersInfoEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.CustomerBelongResult;
import com.cydeno.cxbang.model.result.CustomerDetailResult;
import com.cydeno.cxbang.model.result.CustomerEnterpriseResult;
import com.cydeno.cxbang.model.result.CustomerInfoResult;
import com.cydeno.cxbang.model.result.VisitDetailResult;
import com.cydeno.cxbang.utils.DesUtils;
import com.cydeno.cxbang.utils.IntentTool;
import com.cydeno.cxbang.utils.MD5Tool;
import com.cydeno.cxbang.widget.ListView.desclistview.ListViewForScrollView;
import com.cydeno.cxbang.widget.dialog.ActionSheetDialog;
import com.cydeno.cxbang.widget.dialog.ActionSheetDialog.OnSheetItemClickListener;

import java.util.List;

/**
 * 客户详情页面
 * 
 */
public class CustomerDetailActivity extends BaseToolbarAct {

	@Bind(R.id.iv_phone)
	ImageView mIvPhone;
	@Bind(R.id.iv_sms)
	ImageView mIvSms;
	@Bind(R.id.ll_head)
	LinearLayout mLlHead;
	@Bind(R.id.tv_name)
	TextView mTvName;
	@Bind(R.id.tv_companyName)
	TextView mTvCompanyName;
	@Bind(R.id.rb_visit_recode)
	RadioButton mRbVisitRecode;
	@Bind(R.id.rb_basic_data)
	RadioButton mRbBasicData;
	@Bind(R.id.tv_businessNumber)
	TextView mTvBusinessNumber;
	@Bind(R.id.ll_varieties)
	LinearLayout mLlVarieties;
	@Bind(R.id.tv_statusInfo)
	TextView mTvStatusInfo;
	@Bind(R.id.ll_cutinfo_customerStatus)
	LinearLayout mLlCutinfoCustomerStatus;
	@Bind(R.id.tv_follow)
	TextView mTvFollow;
	@Bind(R.id.ll_distribution)
	LinearLayout mLlDistribution;
	@Bind(R.id.tv_visitNumber)
	TextView mTvVisitNumber;
	@Bind(R.id.tv_visit_unit)
	TextView mTvVisitUnit;
	@Bind(R.id.listView)
	ListViewForScrollView mListView;
	@Bind(R.id.ll_addVisit)
	LinearLayout mLlAddVisit;
	@Bind(R.id.layout_visit_note)
	LinearLayout mLayoutVisitNote;
	@Bind(R.id.ll_customer_visit_content)
	LinearLayout mLlCustomerVisitContent;
	@Bind(R.id.et_name)
	EditText mEtName;
	@Bind(R.id.ed_jobInfo)
	EditText mEdJobInfo;
	@Bind(R.id.ll_job)
	LinearLayout mLlJob;
	@Bind(R.id.et_hobby)
	EditText mEtHobby;
	@Bind(R.id.tv_phone)
	TextView mTvPhone;
	@Bind(R.id.et_telephone)
	EditText mEtTelephone;
	@Bind(R.id.et_otherphone)
	EditText mEtOtherphone;
	@Bind(R.id.tv_nativePlace)
	TextView mTvNativePlace;
	@Bind(R.id.ll_native_place)
	LinearLayout mLlNativePlace;
	@Bind(R.id.tv_area)
	TextView mTvArea;
	@Bind(R.id.ll_area)
	LinearLayout mLlArea;
	@Bind(R.id.tv_marketInfo)
	TextView mTvMarketInfo;
	@Bind(R.id.ll_choose_market)
	LinearLayout mLlChooseMarket;
	@Bind(R.id.tv_lkInfo)
	TextView mTvLkInfo;
	@Bind(R.id.ll_lengKu)
	LinearLayout mLlLengKu;
	@Bind(R.id.et_stallname)
	EditText mEtStallname;
	@Bind(R.id.ll_gear)
	LinearLayout mLlGear;
	@Bind(R.id.tv_customerStatusInfo)
	TextView mTvCustomerStatusInfo;
	@Bind(R.id.ll_customerStatus)
	LinearLayout mLlCustomerStatus;
	@Bind(R.id.tv_registerInfo)
	TextView mTvRegisterInfo;
	@Bind(R.id.ll_register)
	LinearLayout mLlRegister;
	@Bind(R.id.tv_certificationCooperationInfo)
	TextView mTvCertificationCooperationInfo;
	@Bind(R.id.ll_certificationCooperation)
	LinearLayout mLlCertificationCooperation;
	@Bind(R.id.et_protocolno)
	EditText mEtProtocolno;
	@Bind(R.id.ll_argeementNumber)
	LinearLayout mLlArgeementNumber;
	@Bind(R.id.et_remark)
	EditText mEtRemark;
	@Bind(R.id.tv_enterpriseInfo_prompt)
	TextView mTvEnterpriseInfoPrompt;
	@Bind(R.id.ll_enterpriseInfo)
	LinearLayout mLlEnterpriseInfo;
	@Bind(R.id.layout_customer_basic_data)
	LinearLayout mLayoutCustomerBasicData;
	@Bind(R.id.ll_customer_basic_info_content)
	LinearLayout mCustomerBasicInfoContent;
	@Bind(R.id.rl_customer_detail_head)
	RelativeLayout rl_customer_detail_head;
	@Bind(R.id.ll_customer_detail)
	LinearLayout ll_customer_detail;

	/**
	 * Divider views are shown or hidden together with the row they belong to, so a row and its
	 * divider never disagree.
	 */
	@Bind(R.id.linet_next_job)
	View linet_next_job;
	@Bind(R.id.line_next_market)
	View line_next_market;
	@Bind(R.id.line_next_lengku)
	View line_next_lengku;
	@Bind(R.id.line_next_register)
	View line_next_register;
	@Bind(R.id.line_next_certificationCooperation)
	View line_next_certificationCooperation;

	/**
	 * Starts as an empty result so the field is never null. Each successful visit response
	 * replaces it.
	 */
	private VisitDetailResult mVisitDetailData = new VisitDetailResult();
	private LayoutInflater inflater;

	/**
	 * A new adapter is built on every visit response rather than refilled, so each reload replaces
	 * the list's adapter.
	 */
	private VisitDetialAdapter adapter;
	private CustomersInfoEntity customerInfo;
	/**
	 * Null until the detail request succeeds. The click listener and modifyCustomerInfo check it
	 * before any branch that reads it.
	 */
	private CustomerDetailEntity detail;
	private CustomerEnterpriseInfoEntity enterpriseInfo;
	/**
	 * Zero when the launching intent carries no CUSTOMERID extra. Every request made by this
	 * screen uses this value.
	 */
	private int customerId;
	/**
	 * Request codes matched in onActivityResult. The enterprise screen is started with the literal
	 * 1002 rather than with one of these constants.
	 */
	public static final int NATIVE_PLACE_CODE = 100;
	protected static final int ENTERPRISE_CODE = 150;
	public static final int ADD_VISIT = 160;

	/**
	 * Empty unless the user picks a native place during this session. modifyCustomerInfo sends
	 * these values, so without a new pick the save carries empty strings for both.
	 */
	private String nativeProvince = "";
	private String nativeMuniciplity = "";
	private String phoneNumber;
	private String customerType;
	/**
	 * Status values sent on save, held as strings: customerStatus runs from "1" to "5", and the
	 * other three use "1" for yes and "0" for no. initCustomerStampInfo fills them from the loaded
	 * record, and dialog choices then overwrite them.
	 */
	private String customerStatus = "";
	private String isRefrigera = "";
	private String isRegister = "";
	private String isAuth = "";

	/**
	 * Set from the add-visit screen's result and read only inside onActivityResult.
	 */
	private boolean isUpdateVisitData = false;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_customer_detail;
	}

	@Override
	public void obtainParam(Intent intent) {
		// A missing extra yields 0, which is then used for every request.
		customerId = intent.getIntExtra("CUSTOMERID", 0);
	}

	@Override
	public void initView() {
		// Kept for the visit adapter built in initVistListView.
		inflater = LayoutInflater.from(this);
		initTitle("客户信息");

		// These two dividers start hidden. initViewByType shows the market divider for types 4 and
		// 8. setCustomerDetail or the cooperation dialog shows the other one when the customer
		// cooperates.
		line_next_market.setVisibility(View.GONE);
		line_next_certificationCooperation.setVisibility(View.GONE);

		initEvent();
	}

	@Override
	public void initData() {
		// Loads the detail record and page 1 of the visits with five rows.
		getCustoemrDetail(customerId);
		getCustomerVisitInfo(customerId, 1, 5);
	}

	@Override
	public void initTitleListenr(int resId) {
		super.initTitleListenr(resId);
		switch (resId) {
		// The right title action, which gets the save label when the basic-data tab opens, sends
		// the whole form to the server.
		case R.id.tv_title_right:
			modifyCustomerInfo();
			break;

		default:
			break;
		}
	}

	/**
	 * One shared listener serves all fourteen clickable views and dispatches on the view id.
	 */
	private void initEvent() {
		mRbVisitRecode.setOnClickListener(click);
		mRbBasicData.setOnClickListener(click);
		mLlAddVisit.setOnClickListener(click);
		mTvNativePlace.setOnClickListener(click);
		mTvLkInfo.setOnClickListener(click);
		mTvCustomerStatusInfo.setOnClickListener(click);
		mTvRegisterInfo.setOnClickListener(click);
		mTvCertificationCooperationInfo.setOnClickListener(click);
		mLlEnterpriseInfo.setOnClickListener(click);
		mLlVarieties.setOnClickListener(click);
		mIvPhone.setOnClickListener(click);
		mIvSms.setOnClickListener(click);
		mLlDistribution.setOnClickListener(click);
		mLlCutinfoCustomerStatus.setOnClickListener(click);
	}

	private View.OnClickListener click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The four ids checked here lead to branches that read detail, so taps on them are
			// ignored until the detail request has succeeded. The other branches use only local
			// state, phoneNumber or customerId.
			if (detail == null && (v.getId() == R.id.tv_registerInfo
					|| v.getId() == R.id.tv_nativePlace
					|| v.getId() == R.id.ll_enterpriseInfo
					|| v.getId() == R.id.ll_varieties)) {
				return;
			}
			switch (v.getId()) {
			case R.id.tv_lkInfo:
				updateIsNo("选择是否有冷库", 1);
				break;

			case R.id.tv_customerStatusInfo:
				updateCustomerStatus();
				break;

			case R.id.tv_registerInfo:
				// Registration can be changed only while the server record says "0". Once the
				// record says registered, the choice is locked and a toast explains why.
				if ("0".equals(detail.getIsRegistered())) {
					updateIsNo("选择是否注册示例平台", 2);
				} else {
					showToast("不可随意更改注册");
				}
				break;

			case R.id.tv_certificationCooperationInfo:
				updateIsNo("选择是否与示例平台合作", 3);
				break;

			case R.id.tv_nativePlace:

				// Native place follows the same rule: the area picker opens only while the stored
				// province is empty, and its result returns under NATIVE_PLACE_CODE.
				String nativePlace = detail.getNativeDistrictProvince();
				if (TextUtils.isEmpty(nativePlace)) {
					Intent inNativePlace = new Intent(ct,
							ChooseAreaActivity.class);
					inNativePlace.putExtra("args_title", "籍贯选择");
					inNativePlace
							.putExtra("area_status_code", 1);
					IntentTool.startActivityForResult((Activity) ct,
							inNativePlace, NATIVE_PLACE_CODE);
				} else {
					showToast("不能随意修改籍贯");
				}

				break;

			case R.id.ll_enterpriseInfo:
				// Sends the enterprise id and customer id to the enterprise screen. Result code
				// 1002 makes onActivityResult reload the detail when the child reports
				// is_complete.
				Intent enterprise = new Intent(ct, EnterpriseInfoActivity.class);
				enterprise.putExtra("EnterpriseId", detail.getEnterpriseId());
				enterprise.putExtra("customerid", detail.getCustomerId());
				IntentTool.startActivityForResult((Activity) ct, enterprise,
						1002);
				break;
			case R.id.iv_phone:

				// Dialing needs the CALL_PHONE runtime permission. This branch only checks it and
				// shows a toast when it is missing; it does not request it. phoneNumber is the
				// cell phone copied from the detail record.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				Uri data = Uri.parse("tel:" + phoneNumber);
				callIntent.setData(data);

				if (ActivityCompat.checkSelfPermission(CustomerDetailActivity.this,
					Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

					showToast("无法获取拨打电话权限");
				}else{

					startActivity(callIntent); // 打电话
				}
				
				break;

			case R.id.iv_sms:
				// ACTION_SENDTO hands the message to another app, addressed to phoneNumber with an
				// empty body, so no SMS permission is checked here.
				Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
				sendIntent.setData(Uri.parse("smsto:" + phoneNumber));
				sendIntent.putExtra("sms_body", "");
				ct.startActivity(sendIntent);
				break;

			// Visit tab: shows the visit pane and the header, hides the form, and resets the title
			// without the save action.
			case R.id.rb_visit_recode:
				mLlCustomerVisitContent.setVisibility(View.VISIBLE);
				mCustomerBasicInfoContent.setVisibility(View.GONE);
				rl_customer_detail_head.setVisibility(View.VISIBLE);
				initTitle("客户信息");
				break;

			// Basic-data tab: shows the form, hides the visit pane and the header, and sets the
			// title with the save action.
			case R.id.rb_basic_data:
				mCustomerBasicInfoContent.setVisibility(View.VISIBLE);
				mLlCustomerVisitContent.setVisibility(View.GONE);
				rl_customer_detail_head.setVisibility(View.GONE);
				initTitle(true,
						"客户信息",
						"保存");
				break;

			case R.id.ll_varieties:
				Intent varietiesIntent = new Intent(ct,
						MainVarietiesListActivity.class);
				varietiesIntent.putExtra("CUSTOMERID", customerId);
				// The varieties list receives the customer's id, type and roles from the loaded
				// record.
				varietiesIntent.putExtra("CUSTOMERTYPE", detail.getType());
				varietiesIntent.putExtra("CUSTOMERROLES", detail.getRoles());
				IntentTool.startActivity((Activity) ct, varietiesIntent);
				break;

			case R.id.ll_cutinfo_customerStatus:
				chooseCustomerStatus();
				break;

			case R.id.ll_distribution:
				// Only a user whose role equals "SLM-AUX" can reassign the follow-up person. Any
				// other user gets a toast and no request is made.
				String role = CxbConfiguration.getInstance().getUser().getRole();
				if ("SLM-AUX".equals(role)) {
					getCustomerBelongs(customerId);
				}else{
					showToast("权限不够");
				}
				break;
				
			case R.id.ll_addVisit:
				// The visit screen's result returns under ADD_VISIT and can trigger a visit
				// reload.
				Intent intent = new Intent(ct, VisitInsertActivity.class);
				intent.putExtra("CUSTOMERID", customerId);
				IntentTool.startActivityForResult((Activity) ct, intent,
						ADD_VISIT);
				break;

			}
		}

	};

	/**
	 * 获取客户基本信息
	 * 
	 * @param customerId
	 */
	public void getCustomerInfo(int customerId) {
		// Shows the info record's major-models count in mTvBusinessNumber, the same view that the
		// detail callback also writes. Errors are ignored.
		DataManager.getInstance().reqCustomerInfo(customerId,
				new ICallbackListener() {
					@Override
					public void onSuccess(IEntity data) {
						if (data instanceof CustomerInfoResult) {
							CustomerInfoResult result = (CustomerInfoResult) data;
							customerInfo = result.getResponse();
							customerInfo.getCustomerId();
							setMajorModelsNumber(customerInfo
									.getMarjorModelsCount());
						}

					}

					@Override
					public void onError(int status, String msg) {
					}
				});
	}

	/**
	 * 获取客户详情
	 * 
	 * @param id
	 */
	public void getCustoemrDetail(int id) {
		DataManager.getInstance().reqCustomerDetail(id,
				new ICallbackListener() {
					@Override
					public void onSuccess(IEntity data) {
						if (data instanceof CustomerDetailResult) {
							CustomerDetailResult result = (CustomerDetailResult) data;
							// detail must be assigned before the calls below, because
							// checkCustomerEnterpriseId reads the field rather than a parameter.
							// This callback also runs again after the enterprise screen reports
							// completion, and that second run rewrites the form with server
							// values, including any fields edited but not saved.
							detail = result.getResponse();
							setCustomerInfo(detail.getName(),
									detail.getTypeText(),
									detail.getMajorModelsCount(),
									detail.getStatusText(),
									detail.getBelongRealName());
							initViewByType(detail.getType());
							setCustomerDetail(result.getResponse());
							setPhoneNumber(result.getResponse().getCellPhone());
							// Copies the server flags into the save fields, so a save made without
							// touching any dialog sends the record's own values back.
							initCustomerStampInfo(result.getResponse());
							checkCustomerEnterpriseId();
						}
					}

					@Override
					public void onError(int status, String msg) {
						// On error, detail keeps its previous value and the form keeps whatever it
						// already shows.
						showToast(msg);
					}
				});
	}

	/**
	 * 获取客户回访信息
	 * 
	 * @param customerId
	 * @param page
	 * @param count
	 */
	public void getCustomerVisitInfo(int customerId, int page, int count) {
		// page and count are passed through unchanged. initData asks for page 1 with 5 rows, and
		// the add-visit return asks for page 1 with 8 rows.
		DataManager.getInstance().reqVisitDetails(customerId, page, count,
				new ICallbackListener() {
					@Override
					public void onSuccess(IEntity data) {
						if (data instanceof VisitDetailResult) {
							VisitDetailResult result = (VisitDetailResult) data;
							mVisitDetailData = result;
							initVistListView(result);
							// The count label shows the response's count field, not the number of
							// rows handed to the adapter.
							setCustoemrVisitCounts(result.getResponse()
									.getCount());
						}

					}

					@Override
					public void onError(int status, String msg) {
						showToast(msg);
					}
				});
	}

	/**
	 * 初始化回访记录展示列表
	 * 
	 * @param result
	 */
	public void initVistListView(VisitDetailResult result) {
		LayoutInflater.from(ct);
		// Uses the inflater saved in initView.
		adapter = new VisitDetialAdapter(inflater);

		adapter.setData(result.getResponse().getVisitDetails());
		mListView.setAdapter(adapter);
	}

	public void setCustoemrVisitCounts(int visitCounts) {
		// Appending "" turns the int into text. Passing the int straight to setText would make
		// Android treat it as a string resource id.
		this.mTvVisitNumber.setText(visitCounts + "");
	}

	public void setMajorModelsNumber(int majorModelsNumber) {
		// Appending "" turns the int into text so setText does not look it up as a resource id.
		mTvBusinessNumber.setText(majorModelsNumber + "");
	}

	/**
	 * 保存电话号码
	 * 
	 * @param phoneNumber
	 */
	private void setPhoneNumber(String phoneNumber) {
		// Read by the call and SMS buttons. It stays null until the detail loads.
		this.phoneNumber = phoneNumber;
	}

	/**
	 * 初始化客户状态信息
	 * 
	 * @param result
	 */
	private void initCustomerStampInfo(CustomerDetailEntity result) {
		// These values become the baseline that the save request sends unless a dialog changes
		// them.
		customerStatus = result.getStatus();
		isRefrigera = result.getIsRefrigeratory();
		isRegister = result.getIsRegistered();
		isAuth = result.getIsAuthenticated();
	}

	/**
	 * 设置顶部客户信息
	 * 
	 * @param customerName
	 * @param clientType
	 * @param aim
	 * @param clientLevel
	 * @param followPerson
	 */
	public void setCustomerInfo(String customerName, String clientType,
			int aim, String clientLevel, String followPerson) {

		// As getCustoemrDetail calls this, clientLevel receives the status text and followPerson
		// the follow-up person's real name.
		mTvName.setText(customerName);
		mTvCompanyName.setText(clientType);
		mTvBusinessNumber.setText(aim + "");
		mTvStatusInfo.setText(clientLevel);
		mTvFollow.setText(followPerson);
	}

	/**
	 * 设置基本信息界面 详细内容
	 * 
	 * @param detailEntity
	 */
	private void setCustomerDetail(CustomerDetailEntity detailEntity) {

		// A null record leaves the form untouched.
		if (detailEntity != null) {
			mEtName.setText(detailEntity.getName());
			mEdJobInfo.setText(detailEntity.getPosition());
			mTvPhone.setText(detailEntity.getCellPhone());
			mEtTelephone.setText(detailEntity.getTelePhone());
			mEtOtherphone.setText(detailEntity.getOtherPhone());
			// The native place is written only when a province exists, for example "广东" and "广州"
			// give "广东-广州". Otherwise the layout's own text stays, and the picker remains
			// available.
			if (!TextUtils.isEmpty(detailEntity.getNativeDistrictProvince())) {
				mTvNativePlace.setText(detailEntity
						.getNativeDistrictProvince()
						+ "-" + detailEntity.getNativeDistrictMunicipality());
			}
			mEtHobby.setText(detailEntity.getHobby());
			if (!TextUtils.isEmpty(detailEntity.getDistrictProvince())) {
				// The area is joined as province-municipality-county with "-" between the parts.
				mTvArea.setText(detailEntity.getDistrictProvince() + "-"
						+ detailEntity.getDistrictMunicipality() + "-"
						+ detailEntity.getDistrictCounty());
			}
			mTvMarketInfo.setText(detailEntity.getMarketName());
			// checkedToBoolean maps "1" to "是" (yes) and anything else to "否" (no).
			mTvLkInfo.setText(checkedToBoolean(detailEntity
					.getIsRefrigeratory()));
			mEtStallname.setText(detailEntity.getStallName());
			mTvCustomerStatusInfo.setText(detailEntity.getStatusText());
			mTvRegisterInfo.setText(checkedToBoolean(detailEntity
					.getIsRegistered()));

			// This local isAuth holds the display text "是" or "否" and shadows the field of the
			// same name. The field keeps the "1"/"0" value that the save sends.
			String isAuth = checkedToBoolean(detailEntity.getIsAuthenticated());
			if ("是".equals(isAuth)) {
				// The protocol row and its divider are shown only for a cooperating customer.
				// Nothing here hides them again on a later reload.
				mLlArgeementNumber.setVisibility(View.VISIBLE);
				line_next_certificationCooperation.setVisibility(View.VISIBLE);
				mEtProtocolno.setText(detailEntity.getProtocolNo());
			}

			mTvCertificationCooperationInfo.setText(isAuth);
			mEtRemark.setText(detailEntity.getDescription());
		}
	}

	/**
	 * 根据客户类型展示相应控件
	 * 
	 * @param customerType
	 */
	private void initViewByType(String customerType) {
		// 13、14、15 类客户不展示主营品种
		if ("13".equals(customerType) || "14".equals(customerType)
				|| "15".equals(customerType)) {
			// Each rule below only hides or shows a row and never restores it, so the result
			// depends on the layout's defaults plus this one type. Several types match more than
			// one rule; for example, type 15 loses the varieties, job and cold-storage rows.
			mLlVarieties.setVisibility(View.GONE);
		}

		// 4、5、6、7、9、10、18 类客户展示企业信息
		if ("4".equals(customerType) || "5".equals(customerType)
				|| "6".equals(customerType) || "7".equals(customerType)
				|| "18".equals(customerType) || "9".equals(customerType)
				|| "10".equals(customerType)) {
			mLlEnterpriseInfo.setVisibility(View.VISIBLE);
		}

		// 8、11、12、15、16、18、19 类客户不展示职位
		if ("8".equals(customerType) || "18".equals(customerType)
				|| "11".equals(customerType) || "12".equals(customerType)
				|| "19".equals(customerType) || "16".equals(customerType)
				|| "15".equals(customerType)) {
			mLlJob.setVisibility(View.GONE);
			linet_next_job.setVisibility(View.GONE);
		}

		// 4、8 类客户展示所属市场
		if ("4".equals(customerType) || "8".equals(customerType)) {
			mLlChooseMarket.setVisibility(View.VISIBLE);
			line_next_market.setVisibility(View.VISIBLE);
		}

		// 8、13、14、15、16、17 类客户不展示冷库
		if ("8".equals(customerType) || "17".equals(customerType)
				|| "16".equals(customerType) || "13".equals(customerType)
				|| "14".equals(customerType) || "15".equals(customerType)) {
			mLlLengKu.setVisibility(View.GONE);
			line_next_lengku.setVisibility(View.GONE);
		}

		// 4、8 类客户展示摊位
		if ("4".equals(customerType) || "8".equals(customerType)) {
			mLlGear.setVisibility(View.VISIBLE);
		}

		// 13 类客户不展示注册
		if ("13".equals(customerType)) {
			mLlRegister.setVisibility(View.GONE);
			line_next_register.setVisibility(View.GONE);
		}
	}

	/**
	 * 将"1"转化为"是"，其余转化为"否"
	 * 
	 * @param isChecked
	 * @return
	 */
	private String checkedToBoolean(String isChecked) {

		// A null value, "0" or "" all give "否"; only an exact "1" gives "是".
		return isChecked != null && isChecked.equals("1") ? "是" : "否";
	}

	/**
	 * 选择是/否并更新对应项
	 * 
	 * @param title
	 */
	private void updateIsNo(final String title, final int sta) {
		// sta picks the target: 1 is cold storage, 2 is registration and 3 is cooperation, and any
		// other value makes both items do nothing. The choice changes only the label and the
		// field; nothing reaches the server until the save.
		new ActionSheetDialog(ct).builder().setTitle(title)
				.addSheetItem("是", null, new OnSheetItemClickListener() {

					@Override
					public void onClick(int which) {
						if (sta == 1) {
							mTvLkInfo.setText("是");
							isRefrigera = "1";
						} else if (sta == 2) {
							mTvRegisterInfo.setText("是");
							isRegister = "1";
						} else if (sta == 3) {
							mTvCertificationCooperationInfo.setText("是");
							isAuth = "1";
							// Yes reveals the protocol row, and checkByIsAuth then blocks the save
							// until that row has text.
							mLlArgeementNumber.setVisibility(View.VISIBLE);
							line_next_certificationCooperation
									.setVisibility(View.VISIBLE);
						}

					}
				}).addSheetItem("否", null, new OnSheetItemClickListener() {

					@Override
					public void onClick(int which) {
						if (sta == 1) {
							mTvLkInfo.setText("否");
							isRefrigera = "0";
						} else if (sta == 2) {
							mTvRegisterInfo.setText("否");
							isRegister = "0";
						} else if (sta == 3) {
							mTvCertificationCooperationInfo.setText("否");
							isAuth = "0";
							// No hides the protocol row and empties it, so the save sends an empty
							// protocol number.
							mLlArgeementNumber.setVisibility(View.GONE);
							line_next_certificationCooperation
									.setVisibility(View.GONE);
							mEtProtocolno.setText("");
						}
					}
				}).show();
	}

	/**
	 * 更改客户状态
	 */
	private void updateCustomerStatus() {
		// Local-only status picker: the label and customerStatus change, and the new value reaches
		// the server with the next save. The codes "1" to "5" follow the order of the items.
		new ActionSheetDialog(ct).builder().setTitle("客户状态选项").addSheetItem("VIP", null, new OnSheetItemClickListener() {
			
			@Override
			public void onClick(int which) {
				mTvCustomerStatusInfo.setText("VIP");
				customerStatus = "1";
			}
		}).addSheetItem("普通客户", null, new OnSheetItemClickListener() {
			
			@Override
			public void onClick(int which) {
				mTvCustomerStatusInfo.setText("普通客户");
				customerStatus = "2";
			}
		}).addSheetItem("潜在客户", null, new OnSheetItemClickListener() {
			
			@Override
			public void onClick(int which) {
				mTvCustomerStatusInfo.setText("潜在客户");
				customerStatus = "3";
			}
		}).addSheetItem("无意向客户", null, new OnSheetItemClickListener() {
			
			@Override
			public void onClick(int which) {
				mTvCustomerStatusInfo.setText("无意向客户");
				customerStatus = "4";
			}
		}).addSheetItem("流失客户", null, new OnSheetItemClickListener() {
			
			@Override
			public void onClick(int which) {
				mTvCustomerStatusInfo.setText("流失客户");
				customerStatus = "5";
			}
		}).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Any result other than RESULT_OK is ignored, so backing out of a child screen changes
		// nothing.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {

			case NATIVE_PLACE_CODE:
				nativeProvince = data.getStringExtra("areaOne");
				nativeMuniciplity = data.getStringExtra("areaTwo");
				int nplength = nativeProvince.length();
				int nmlength = nativeMuniciplity.length();
				// The province is cut to 3 characters and the municipality to 4 for display only.
				// For example, "黑龙江省" and "哈尔滨市" show as "黑龙江-哈尔滨市", while the full strings stay
				// in the fields that are sent on save.
				mTvNativePlace
						.setText((nplength > 3 ? nativeProvince.substring(0, 3)
								: nativeProvince)
								+ "-"
								+ (nmlength > 4 ? nativeMuniciplity.substring(
										0, 4) : nativeMuniciplity));
				break;

			case ADD_VISIT:
				isUpdateVisitData = data.getBooleanExtra("update_visit", false);
				if (isUpdateVisitData) {
					// Visits are reloaded, page 1 with 8 rows, only when the visit screen sets
					// update_visit to true.
					getCustomerVisitInfo(customerId, 1, 8);
				}
				break;

			case 1002:
				boolean isComPleteInfo = data.getBooleanExtra("is_complete",
						false);
				if (isComPleteInfo) {
					// The detail is refetched only when the enterprise screen reports is_complete,
					// which also refreshes the enterprise prompt.
					getCustoemrDetail(customerId);
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * 修改客户信息
	 */
	private void modifyCustomerInfo() {

		// Does nothing until the detail has loaded.
		if (detail != null) {
			String telPhone = mEtTelephone.getText().toString().trim();
			String otherTelPhone = mEtOtherphone.getText().toString().trim();
			String position = mEdJobInfo.getText().toString().trim();
			// Taken from the picker fields rather than from mTvNativePlace, so the values are
			// empty unless a place was picked in this session.
			String nativeProvince = this.nativeProvince;
			String nativeMunicipality = this.nativeMuniciplity;
			String hobby = mEtHobby.getText().toString().trim();
			// Roles and type are sent back unchanged from the loaded record.
			String roles = detail.getRoles();
			String type = detail.getType();
			String protocolNum = mEtProtocolno.getText().toString().trim();
			String stallName = mEtStallname.getText().toString().trim();
			String description = mEtRemark.getText().toString().trim();

			UserEntity user = CxbConfiguration.getInstance().getUser();

			// If cooperation is "1" and the protocol number is blank, a toast is shown and nothing
			// is sent.
			boolean check = checkByIsAuth(isAuth);
			if (check) {
				DataManager
						.getInstance()
						.reqModifyCustomerInfo(
								customerId,
								telPhone,
								otherTelPhone,
								position,
								nativeProvince,
								nativeMunicipality,
								hobby,
								roles,
								type,
								customerStatus,
								isRefrigera,
								isRegister,
								isAuth,
								protocolNum,
								stallName,
								description,
								user.getDesUserId(),
								new ICallbackListener() {

									@Override
									public void onSuccess(IEntity data) {
										// Success only shows a toast; nothing on the screen is
										// reloaded.
										showToast("修改客户成功");
									}

									@Override
									public void onError(int status, String msg) {
										showToast(msg);
									}
								});
			} else {
				showToast("请输入协议编号");
			}
		}
	}

	/**
	 * 验证协议编号
	 * 
	 * @param isAuth
	 * @return
	 */
	private boolean checkByIsAuth(String isAuth) {
		// True when not cooperating, or when the protocol field has any text besides spaces.
		return !"1".equals(isAuth)
				|| !TextUtils.isEmpty(mEtProtocolno.getText().toString().trim());
	}

	/**
	 * 获取客户跟进人
	 * 
	 * @param customerId
	 */
	private void getCustomerBelongs(int customerId) {
		// Fetches the candidates for follow-up person. It is called only after the role check in
		// the click listener.
		DataManager.getInstance().reqGetCustomerBelongs(customerId,
				new ICallbackListener() {

					@Override
					public void onSuccess(IEntity data) {
						if (data instanceof CustomerBelongResult) {
							CustomerBelongResult result = (CustomerBelongResult) data;

							// 展示跟进人列表
							showCustomerBelongs(result.getResponse());

						}

					}

					@Override
					public void onError(int status, String msg) {
						showToast(msg);
					}
				});
	}

	/**
	 * 修改客户跟进人
	 * 
	 * @param customerId
	 * @param belongUserId
	 */
	private void modifyCustomerBelong(int customerId, String belongUserId,
			final String belongsName) {
		DataManager.getInstance().reqModifyCustomerBelong(customerId,
				belongUserId, new ICallbackListener() {

					@Override
					public void onSuccess(IEntity data) {
						// The header label changes only after the server accepts the new follow-up
						// person.
						mTvFollow.setText(belongsName);
						showToast("修改跟进人成功");

					}

					@Override
					public void onError(int status, String msg) {
						showToast(msg);
					}
				});
	}

	/**
	 * 展示所属人列表
	 * 
	 * @param entities
	 */
	private void showCustomerBelongs(List<CustomerBelongEntity> entities) {
		// The builder is created first, but show runs only for a non-empty list, so a null or
		// empty list produces no dialog and no message.
		ActionSheetDialog d = new ActionSheetDialog(ct).builder();
		if (entities != null && entities.size() > 0) {
			for (final CustomerBelongEntity entity : entities) {
				d.addSheetItem(entity.getRealName(), null,
						new OnSheetItemClickListener() {

							@Override
							public void onClick(int which) {

								// The key is the first 24 characters of MD5Tool.stringMD5 applied
								// to DataManager's token. The chosen user's id is encrypted with
								// DesUtils under this key before it is sent.
								String key = MD5Tool
										.stringMD5(DataManager.getToken())
										.substring(0, 24);
								String des3 = null;
								try {
									des3 = DesUtils.encrypt(entity
											.getBelongUserId().toString(), key);
									// The request sits inside the try block, so it is made only
									// when encryption succeeds. If encryption throws, the stack
									// trace is printed and the follow-up person is left as it was.
									modifyCustomerBelong(
											customerId,
											des3,
											entity.getRealName());
								} catch (final Exception e1) {
									e1.printStackTrace();
								}

							}
						});

			}
			d.show();

		}
	}

	/**
	 * 选择客户状态
	 */
	private void chooseCustomerStatus() {
		// Unlike updateCustomerStatus, each choice here is sent to the server at once, and the
		// header's mTvStatusInfo changes only on success. customerStatus is set before the reply
		// arrives, so it keeps the choice even if the request fails, and a later save sends that
		// value.
		new ActionSheetDialog(ct).builder()
				.setTitle("客户状态选项")
				.addSheetItem("VIP", null, new OnSheetItemClickListener() {

					@Override
					public void onClick(int which) {
						customerStatus = "1";
						changeCustomerStatus("1", "VIP");
					}
				}).addSheetItem("普通客户", null, new OnSheetItemClickListener() {

					@Override
					public void onClick(int which) {
						customerStatus = "2";
						changeCustomerStatus("2", "普通客户");

					}
				}).addSheetItem("潜在客户", null, new OnSheetItemClickListener() {

					@Override
					public void onClick(int which) {
						customerStatus = "3";
						changeCustomerStatus("3", "潜在客户");

					}
				}).addSheetItem("无意向客户", null, new OnSheetItemClickListener() {

					@Override
					public void onClick(int which) {
						customerStatus = "4";
						changeCustomerStatus("4", "无意向客户");

					}
				}).addSheetItem("流失客户", null, new OnSheetItemClickListener() {

					@Override
					public void onClick(int which) {
						customerStatus = "5";
						changeCustomerStatus("5", "流失客户");

					}
				}).show();
	}

	/**
	 * 修改客户状态接口
	 * 
	 * @param status
	 * @param statusName
	 */
	private void changeCustomerStatus(String status, final String statusName) {

		DataManager.getInstance().reqModifyCustomerStatus(customerId, status,
				new ICallbackListener() {

					@Override
					public void onSuccess(IEntity data) {
						mTvStatusInfo.setText(statusName);

					}

					@Override
					public void onError(int status, String msg) {
						showToast(msg);
					}
				});
	}

	/**
	 * 检测企业信息是否完整
	 */
	private void checkCustomerEnterpriseId() {
		int enterpriseId = detail.getEnterpriseId();
		int isComplete = detail.getIsComplete();

		// An enterprise id of -1 or lower leaves the prompt untouched. Otherwise isComplete 0
		// shows "未完善" (not completed) and 1 shows "已完善" (completed), and any other value keeps the
		// previous text.
		if (enterpriseId > -1) {
			if (isComplete == 0) {
				mTvEnterpriseInfoPrompt.setText("未完善");
			}
			if (isComplete == 1) {
				mTvEnterpriseInfoPrompt.setText("已完善");
			}
		}
	}

	private void getCustomerEnterpriseInfo(int enterpriseId) {
		// Fetches the enterprise record and checks it for completeness. Errors are ignored, and
		// the prompt keeps its previous text.
		DataManager.getInstance().reqCustomerEnterprise(enterpriseId,
				new ICallbackListener() {

					@Override
					public void onSuccess(IEntity data) {
						if (data instanceof CustomerEnterpriseResult) {
							CustomerEnterpriseResult result = (CustomerEnterpriseResult) data;
							enterpriseInfo = result.getResponse();

							checkEnterpriseCompletion(enterpriseInfo);
						}

					}

					@Override
					public void onError(int status, String msg) {

					}
				});
	}

	private void checkEnterpriseCompletion(
			CustomerEnterpriseInfoEntity enterpriseInfo) {
		boolean booleaName = TextUtils.isEmpty(enterpriseInfo
				.getEnterpriseName());
		boolean booleanTime = TextUtils.isEmpty(enterpriseInfo
				.getRegistrationTime());
		boolean booleanProvince = TextUtils.isEmpty(enterpriseInfo
				.getCompanyDistrictProvince());
		boolean booleanMunicipality = TextUtils.isEmpty(enterpriseInfo
				.getCompanyDistrictMunicipality());
		boolean booleanCounty = TextUtils.isEmpty(enterpriseInfo
				.getCompanyDistrictCounty());
		boolean booleanAddress = TextUtils.isEmpty(enterpriseInfo.getAddress());
		boolean booleanPerson = TextUtils.isEmpty(enterpriseInfo
				.getLegalPerson());
		boolean booleanPhone = TextUtils.isEmpty(enterpriseInfo
				.getLegalPhone());

		// The record counts as complete only when all eight fields are non-empty. A single empty
		// field, such as the legal phone, shows "未完善".
		boolean isComplete = !booleaName && !booleanTime && !booleanProvince
				&& !booleanMunicipality && !booleanCounty && !booleanAddress
				&& !booleanPerson && !booleanPhone;

		if (isComplete) {
			mTvEnterpriseInfoPrompt.setText("已完善");
		} else {
			mTvEnterpriseInfoPrompt.setText("未完善");
		}
	}
	
	
	private void hideAnimation(){
		
		// These are absolute values, so ll_customer_detail slides up by 164 pixels over 500 ms. A
		// repeat count of 1 with RESTART plays the slide twice. fillAfter is not set, so the view
		// returns to its laid-out position when the animation ends.
		TranslateAnimation ta = new TranslateAnimation(0, 0, 0, -164);
	
		ta.setDuration(500);
		ta.setRepeatCount(1);
		ta.setRepeatMode(Animation.RESTART);
		
		
		ll_customer_detail.startAnimation(ta);
		
	}
	
	private void showAnimation(){
		// Slides ll_customer_detail down by 164 pixels once over 500 ms, after which it returns to
		// its laid-out position.
		TranslateAnimation ta = new TranslateAnimation(0, 0, 0, 164);
		ta.setDuration(500);
		ll_customer_detail.startAnimation(ta);
	}
}
