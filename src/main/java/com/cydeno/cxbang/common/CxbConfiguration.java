/*
 * Holds the process-wide session and settings: the logged-in user, saved credentials, server
 * address, customer type and status lists, the daily sign-in flag, a request counter and the area
 * list. Most getters build their value lazily from SharedPreferencesUtils keys on first read, and
 * the matching setters write through to the same keys, so the cached copy and the stored copy stay
 * paired. init, called from the application's onCreate, clears the cached session fields and
 * captures SysEnv and DeviceInfo once. The lazy reads and writes rely on SharedPreferencesUtils
 * having been initialised first.
 */
package com.cydeno.cxbang.common;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydeno.cxbang.app.CxbApplication;
import com.cydeno.cxbang.constant.Constants;
import com.cydeno.cxbang.model.entity.CustomerStatusEntity;
import com.cydeno.cxbang.model.entity.CustomerTypesEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.utils.DateUtil;
import com.cydeno.cxbang.utils.SharedPreferencesUtils;
import com.cydeno.cxbang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CxbConfiguration {
	private static CxbConfiguration instance = null;
	private Context mContext = null;
	private SysEnv sysEnv = null;
	private DeviceInfo deviceInfo = null;

	/**
	 * Static, so it is shared by every caller; getAreaInfo fills it and then returns it.
	 */
	public static List<AreaJsonObject> AREA_INFO;
	public String startTime = "";
	public int requestNum = 0;

	private String serverAddress = null;
	private boolean isSigned = false;

	private UserEntity user = null;
	private String userName = null;
	private String pwd = null;

	private List<CustomerTypesEntity> customerTypes = null;
	private List<CustomerStatusEntity> customerStatus = null;

	/**
	 * Kept only in memory: it is never written to preferences and init does not reset it.
	 */
	private Double myAccountCash = 0.0d;

	public Double getMyAccountCash() {
		return myAccountCash;
	}

	public void setMyAccountCash(Double myAccountCash) {
		this.myAccountCash = myAccountCash;
	}

	/**
	 * Double-checked locking creates the single instance on first use; init must still be called
	 * before getSysEnv or getDeviceInfo return anything but null.
	 */
	public static CxbConfiguration getInstance() {
		if (instance == null) {
			synchronized (CxbConfiguration.class) {
				if (instance == null) {
					instance = new CxbConfiguration();
				}
			}
		}
		return instance;
	}

	/**
	 * Clearing these caches makes the next getUser, getUserName and getPwd reload from
	 * preferences, while the stored values themselves are kept. DeviceInfo is a snapshot taken
	 * here, so screen size and the other device values are not refreshed later.
	 */
	public void init(Context context) {
		mContext = context;
		user = null;
		userName = null;
		pwd = null;
		startTime = "";
		requestNum = 0;
		sysEnv = new SysEnv(context);
		deviceInfo = new DeviceInfo(sysEnv.getVersion(), sysEnv.getDeviceId(), sysEnv.getDeviceOs(),
				sysEnv.getScreenWidth(), sysEnv.getScreenHeight(), sysEnv.getDeviceCpu(), sysEnv.getDeviceModel());
	}

	/**
	 * Falls back to the application's context when init has not run or the context was set to
	 * null.
	 */
	public Context getContext() {
		if (mContext == null) {
			mContext = CxbApplication.getContext();
		}
		return mContext;
	}

	public void setContext(Context mContext) {
		this.mContext = mContext;
	}

	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public SysEnv getSysEnv() {
		return sysEnv;
	}

	public void setSysEnv(SysEnv sysEnv) {
		this.sysEnv = sysEnv;
	}

	/**
	 * The user is rebuilt from the sp_u_ keys only while the cache is empty, so after the first
	 * call later preference changes are seen only through setUser.
	 */
	public UserEntity getUser() {
		if (user == null) {
			user = new UserEntity();
			user.setId(SharedPreferencesUtils.getInstance().getLongValue("sp_u_id"));
			user.setDesUserId(SharedPreferencesUtils.getInstance().getStringValue("sp_u_des_id"));
			user.setUserName(
					SharedPreferencesUtils.getInstance().getStringValue("sp_u_username"));
			user.setRealName(
					SharedPreferencesUtils.getInstance().getStringValue("sp_u_realname"));
			user.setRole(SharedPreferencesUtils.getInstance().getStringValue("sp_u_role"));
			user.setDepartment(
					SharedPreferencesUtils.getInstance().getStringValue("sp_u_department"));
			user.setPhone(SharedPreferencesUtils.getInstance().getStringValue("sp_u_phone"));
			user.setEmail(SharedPreferencesUtils.getInstance().getStringValue("sp_u_email"));
		}
		return user;
	}

	public int getUserId() {
		UserEntity user = this.getUser();
		long uid = user.getId();
		return (int) uid;
	}

	/**
	 * A null argument is ignored, leaving both the cached user and the stored keys unchanged.
	 */
	public void setUser(UserEntity user) {
		if (user != null) {
			this.user = user;
			SharedPreferencesUtils.getInstance().putLongValue("sp_u_id", user.getId());
			SharedPreferencesUtils.getInstance().putStringValue("sp_u_des_id",
					user.getDesUserId());
			SharedPreferencesUtils.getInstance().putStringValue("sp_u_username",
					user.getUserName());
			SharedPreferencesUtils.getInstance().putStringValue("sp_u_realname",
					user.getRealName());
			SharedPreferencesUtils.getInstance().putStringValue("sp_u_role", user.getRole());
			SharedPreferencesUtils.getInstance().putStringValue("sp_u_department",
					user.getDepartment());
			SharedPreferencesUtils.getInstance().putStringValue("sp_u_phone", user.getPhone());
			SharedPreferencesUtils.getInstance().putStringValue("sp_u_email", user.getEmail());
		}
	}

	/**
	 * The list is rebuilt once from a stored count plus one key group per index; for example, a
	 * count of 2 reads sp_ct_value0, sp_ct_text0, sp_ct_parentid0 and then the same keys ending in
	 * 1.
	 */
	public List<CustomerTypesEntity> getCustomerTypes() {
		if (customerTypes == null) {
			customerTypes = new ArrayList<CustomerTypesEntity>();
			int count = SharedPreferencesUtils.getInstance()
					.getIntValue("sp_ct_value_count");
			for (int i = 0; i < count; i++) {
				CustomerTypesEntity entity = new CustomerTypesEntity();
				entity.setValue(SharedPreferencesUtils.getInstance()
						.getStringValue("sp_ct_value" + i));
				entity.setText(SharedPreferencesUtils.getInstance()
						.getStringValue("sp_ct_text" + i));
				entity.setParentId(SharedPreferencesUtils.getInstance()
						.getStringValue("sp_ct_parentid" + i));
				customerTypes.add(i, entity);
			}
		}
		return customerTypes;
	}

	/**
	 * The caller's list reference is cached as it is. If the new list is shorter than the old one,
	 * the higher-index keys stay stored, but reads stop at the new count and ignore them.
	 */
	public void setCustomerTypes(List<CustomerTypesEntity> customerTypes) {
		if (customerTypes != null) {
			this.customerTypes = customerTypes;
			int count = customerTypes.size();
			SharedPreferencesUtils.getInstance().putIntValue("sp_ct_value_count", count);
			for (int i = 0; i < count; i++) {
				CustomerTypesEntity entity = customerTypes.get(i);
				SharedPreferencesUtils.getInstance().putStringValue("sp_ct_value" + i,
						entity.getValue());
				SharedPreferencesUtils.getInstance().putStringValue("sp_ct_text" + i,
						entity.getText());
				SharedPreferencesUtils.getInstance().putStringValue("sp_ct_parentid" + i,
						entity.getParentId());
			}
		}
	}

	/**
	 * Uses the same indexed-key scheme as getCustomerTypes with the sp_cs_ prefix and no parent
	 * id.
	 */
	public List<CustomerStatusEntity> getCustomerStatus() {
		if (customerStatus == null) {
			customerStatus = new ArrayList<CustomerStatusEntity>();
			int count = SharedPreferencesUtils.getInstance()
					.getIntValue("sp_cs_value_count");
			for (int i = 0; i < count; i++) {
				CustomerStatusEntity entity = new CustomerStatusEntity();
				entity.setValue(SharedPreferencesUtils.getInstance()
						.getStringValue("sp_cs_value" + i));
				entity.setText(SharedPreferencesUtils.getInstance()
						.getStringValue("sp_cs_text" + i));
				customerStatus.add(i, entity);
			}
		}
		return customerStatus;
	}

	public void setCustomerStatus(List<CustomerStatusEntity> customerStatus) {
		if (customerStatus != null) {
			this.customerStatus = customerStatus;
			int count = customerStatus.size();
			SharedPreferencesUtils.getInstance().putIntValue("sp_cs_value_count", count);
			for (int i = 0; i < count; i++) {
				CustomerStatusEntity entity = customerStatus.get(i);
				SharedPreferencesUtils.getInstance().putStringValue("sp_cs_value" + i,
						entity.getValue());
				SharedPreferencesUtils.getInstance().putStringValue("sp_cs_text" + i,
						entity.getText());
			}
		}
	}

	/**
	 * Reads sp_user_name, which is a separate key from the sp_u_username that getUser uses.
	 */
	public String getUserName() {
		if (userName == null) {
			userName = SharedPreferencesUtils.getInstance().getStringValue("sp_user_name");
		}
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
		SharedPreferencesUtils.getInstance().putStringValue("sp_user_name", userName);
	}

	/**
	 * Cached after the first read of sp_pwd; init clears only the cache, not the stored value.
	 */
	public String getPwd() {
		if (pwd == null) {
			pwd = SharedPreferencesUtils.getInstance().getStringValue("sp_pwd");
		}
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
		SharedPreferencesUtils.getInstance().putStringValue("sp_pwd", pwd);
	}

	/**
	 * Re-reads the preference on every call instead of using the field, and falls back to the
	 * default constant when the stored value is empty.
	 */
	public String getServerAddress() {
		serverAddress = SharedPreferencesUtils.getInstance().getStringValue("sp_service_path");
		return StringUtils.isEmpty(serverAddress) ? Constants.DefaultServerAddress.DEFAUL_API : serverAddress;
	}

	public void setServerAddress(String serverAddress) {
		this.serverAddress = serverAddress;
		SharedPreferencesUtils.getInstance().putStringValue("sp_service_path", serverAddress);
	}

	/**
	 * The sign-in record is keyed by the user's id as text and holds a yyyy-MM-dd date. It counts
	 * only when that date equals today. Only the cached user field is checked, so the result is
	 * false until getUser or setUser has filled it.
	 */
	public boolean isSigned() {
		boolean issigned = false;
		if (user != null) {
			String sign_time = SharedPreferencesUtils.getInstance().getStringValue(user.getId() + "");
			if (!StringUtils.isEmpty(sign_time) && sign_time.equals(DateUtil.getCurrentDate("yyyy-MM-dd"))) {
				issigned = true;
			}
		}
		return issigned;
	}

	/**
	 * Increments before returning, so the first call after init returns 1 and the next returns 2.
	 */
	public int getRequestNum() {
		requestNum = requestNum + 1;
		return requestNum;
	}

	public void setRequestNum(int requestNum) {
		this.requestNum = requestNum;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * Passing false does nothing and removes no stored date, so a sign-in already recorded for
	 * today still makes isSigned true.
	 */
	public void setIsSigned(boolean isSigned) {
		if (isSigned && user != null) {
			String sign_time = DateUtil.getCurrentDate("yyyy-MM-dd");
			SharedPreferencesUtils.getInstance().putStringValue(user.getId() + "", sign_time);
		}
	}

	/**
	 * The area JSON is parsed from AreaData.readFile(mContext) when the cache is null or empty,
	 * and the result is kept in AREA_INFO. Later calls return the same list without reading the
	 * file again.
	 */
	public List<AreaJsonObject> getAreaInfo() {
		if (AREA_INFO == null || AREA_INFO.size() <= 0) {
			Gson gson = new Gson();
			List<AreaJsonObject> tasks = gson.fromJson(AreaData.readFile(mContext), new TypeToken<List<AreaJsonObject>>() {
			}.getType());
			AREA_INFO = tasks;
			return tasks;
		} else {
			return AREA_INFO;
		}
	}

}
