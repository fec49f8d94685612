/*
 * Shows another user's profile and offers text-message and call actions on that user's phone
 * number. obtainParam reads the user id from the intent. initView encrypts the id and requests the
 * profile through DataManager using the base class callback. responseSuccess passes a
 * UserInfoResult to refreshView, which stores the entity and fills the text fields. Clicks are
 * ignored until that entity is stored, because the message and call actions read its phone number.
 */
package com.cydeno.cxbang.activity.main.busines;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseToolbarAct;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.UserInfoEntity;
import com.cydeno.cxbang.model.result.UserInfoResult;
import com.cydeno.cxbang.utils.DesUtils;
import com.cydeno.cxbang.utils.MD5Tool;
import com.cydeno.cxbang.utils.StringUtils;

public class UserInfoActivity extends BaseToolbarAct {

	@Bind(R.id.image_user_info_head)
	ImageView mImageUserInfoHead;
	@Bind(R.id.imb_user_info_information)
	ImageButton mImbUserInfoInformation;
	@Bind(R.id.imb_user_info_tel)
	ImageButton mImbUserInfoTel;
	@Bind(R.id.tv_user_info_position)
	TextView mTvUserInfoPosition;
	@Bind(R.id.tv_user_info_real_name)
	TextView mTvUserInfoRealName;
	@Bind(R.id.tv_user_info_phone)
	TextView mTvUserInfoPhone;
	@Bind(R.id.lay_user_info_phone)
	LinearLayout mLayUserInfoPhone;
	@Bind(R.id.tv_user_info_email)
	TextView mTvUserInfoEmail;
	@Bind(R.id.lay_user_info_email)
	LinearLayout mLayUserInfoEmail;
	@Bind(R.id.tv_user_info_area)
	TextView mTvUserInfoArea;
	@Bind(R.id.lay_user_info_area)
	LinearLayout mLayUserInfoArea;

	private static final int REQUEST_CALL_PHONE = 1;

	private UserInfoEntity mUserInfoEntity;
	/**
	 * obtainParam overwrites this with getInt, which gives 0 when the extras have no userId key.
	 */
	private int userId = -1;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_user_info;
	}

	@Override
	public void obtainParam(Intent intent) {
		super.obtainParam(intent);
		userId = intent.getExtras().getInt("userId");
	}

	@Override
	public void initView() {
		super.initView();
		initTitle("");
		// The user id is sent DES-encrypted with a key derived from the token
		String key = MD5Tool.stringMD5(DataManager.getToken()).substring(0, 24);
		String DesUserId = null;
		try {
			// If encryption throws, the stack trace is printed and DesUserId stays null, so the
			// check below sends no request and the fields stay empty.
			DesUserId = DesUtils.encrypt(String.valueOf(userId), key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(!StringUtils.isEmpty(DesUserId)){
			DataManager.getInstance().reqUserInfo(DesUserId, getCallBack());
		}
	}

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void responseSuccess(IEntity entity) {
		super.responseSuccess(entity);
		// Other entity types arriving through the shared callback get only the base class
		// handling.
		if (entity instanceof UserInfoResult) {
			UserInfoResult result = (UserInfoResult) entity;
			refreshView(result.getResponse());
		}
	}

	public void refreshView(UserInfoEntity userInfoEntity) {
		// The entity is stored before the fields are filled, and onClick depends on it being
		// stored; userInfoEntity must not be null here.
		mUserInfoEntity = userInfoEntity;
		mTvUserInfoPosition.setText(userInfoEntity.getPosition());
		mTvUserInfoRealName.setText(userInfoEntity.getRealName());
		mTvUserInfoPhone.setText(userInfoEntity.getPhone());
		mTvUserInfoEmail.setText(userInfoEntity.getEmail());
		mTvUserInfoArea.setText(userInfoEntity.getArea());
	}

	@Override
	public void responseError(int code, String errorMsg) {
		super.responseError(code, errorMsg);
	}

	@OnClick({ R.id.imb_user_info_information, R.id.imb_user_info_tel,
			R.id.lay_user_info_phone, R.id.lay_user_info_email })
	public void onClick(View view) {
		if (mUserInfoEntity == null) {
			return;
		}
		switch (view.getId()) {
		case R.id.imb_user_info_information:
			Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
			// The smsto URI with an empty sms_body opens a messaging app addressed to the phone
			// number, with no prefilled text.
			sendIntent.setData(Uri.parse("smsto:" + mUserInfoEntity.getPhone()));
			sendIntent.putExtra("sms_body", "");
			ct.startActivity(sendIntent);
			break;
		case R.id.imb_user_info_tel:
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:" + mUserInfoEntity.getPhone()));
			// ACTION_CALL places the call directly and needs the CALL_PHONE runtime permission.
			// Without that permission, this tap only requests it under REQUEST_CALL_PHONE. A tap
			// after the permission is granted places the call.
			if (ActivityCompat.checkSelfPermission(this,
					Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
				startActivity(callIntent);
			} else {
				ActivityCompat.requestPermissions(this,
						new String[] { Manifest.permission.CALL_PHONE }, REQUEST_CALL_PHONE);
			}
			break;
		case R.id.lay_user_info_phone:
			// The phone row repeats the tel button's call-or-request steps, so changes to one case
			// must also be made to the other.
			Intent callIntentLay = new Intent(Intent.ACTION_CALL);
			callIntentLay.setData(Uri.parse("tel:" + mUserInfoEntity.getPhone()));
			if (ActivityCompat.checkSelfPermission(this,
					Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
				startActivity(callIntentLay);
			} else {
				ActivityCompat.requestPermissions(this,
						new String[] { Manifest.permission.CALL_PHONE }, REQUEST_CALL_PHONE);
			}
			break;
		default:
			break;
		}
	}

}
