/*
 * Queries Android services and system files for device and app facts, with a fresh query on every
 * call. The exception is the generated UUID, which is kept in preferences so it persists.
 * getDeviceId picks the first non-empty value from a chain of these sources. CxbConfiguration.init
 * reads these values once to build its DeviceInfo.
 */
package com.cydeno.cxbang.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.cydeno.cxbang.utils.SharedPreferencesUtils;
import com.cydeno.cxbang.utils.StringUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

public class SysEnv {

	private Context mContext;

	public SysEnv(Context context) {
		mContext = context;
	}

	/**
	 * Fills a new DisplayMetrics from the window manager's default display; the width and height
	 * getters call this each time with the stored context.
	 */
	public DisplayMetrics getDisplayMetrics(Context context) {
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		WindowManager windowMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		windowMgr.getDefaultDisplay().getMetrics(mDisplayMetrics);
		return mDisplayMetrics;
	}

	/** 屏幕宽度 **/
	public int getScreenWidth() {
		return getDisplayMetrics(mContext).widthPixels;
	}

	/** 屏幕高度 **/
	public int getScreenHeight() {
		return getDisplayMetrics(mContext).heightPixels;
	}

	/** 操作系统版本 **/
	public String getDeviceOs() {
		// The two values are joined with no separator, so release 9 is appended directly after the
		// manufacturer name.
		String deviceOs = Build.MANUFACTURER + Build.VERSION.RELEASE;
		return deviceOs;
	}

	/** 设备型号 **/
	public String getDeviceModel() {
		String deviceModel = Build.MODEL;
		return deviceModel;
	}

	/** 应用版本 **/
	public String getVersion() {
		// Returns an empty string when the package lookup fails.
		String versionName = "";
		PackageManager manager = mContext.getPackageManager();
		try {
			PackageInfo packageInfo = manager.getPackageInfo(mContext.getPackageName(), 0);
			return packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("", "获取应用程序版本失败，原因：" + e.getMessage());
		}
		return versionName;
	}

	/** 系统内核版本 **/
	public String getKernelVersion() {
		String kernelVersion = "";
		BufferedReader bufferedReader = null;
		try {
			FileReader fr = new FileReader("/proc/version");
			bufferedReader = new BufferedReader(fr, 8 * 1024);
			// Splits the first line on runs of whitespace and keeps the third token, so "Linux
			// version 4.9.0 (...)" gives "4.9.0". A missing line or one with fewer than three
			// tokens throws, the catch handles it, and the result is an empty string.
			kernelVersion = bufferedReader.readLine().split("\\s+")[2];
		} catch (Exception e) {
			Log.e("", "获取系统内核版本失败，原因：" + e.getMessage());
		} finally {
			// Closing the BufferedReader also closes the FileReader it wraps.
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return kernelVersion;
	}

	/** 获得Mac地址 **/
	public String getMacAddress() {
		WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		// A null MAC becomes an empty string so that getDeviceId moves on to the next source.
		String macAddress = wifiInfo.getMacAddress() != null ? wifiInfo.getMacAddress() : "";
		return macAddress;
	}

	/** 获得IMEI值 **/
	public String getIMEI() {
		TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}

	/** 获得SN值 **/
	public String getSN() {
		TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getSimSerialNumber();
	}

	/** 获得UUID **/
	public String getUUID() {
		// A UUID is generated on the first call only and then read back from preferences, so it
		// stays the same until those preferences are cleared.
		String uuid = SharedPreferencesUtils.getInstance().getStringValue("sp_device_uuid_key");
        if (StringUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharedPreferencesUtils.getInstance().putStringValue("sp_device_uuid_key", uuid);
        }
        return uuid;
	}
	
	/** 获得标识ID **/
	public String getDeviceId() {
		// Sources are tried in order: MAC, IMEI, SIM serial, then the stored UUID, and the first
		// non-empty one wins.
		String mac = getMacAddress();
		String deviceId = null;
		if (StringUtils.isEmpty(mac)) {
			mac = getIMEI();
			if (StringUtils.isEmpty(mac)) {
				mac = getSN();
				if (StringUtils.isEmpty(mac)) {
					mac = getUUID();
					if (StringUtils.isEmpty(mac)) {
						mac = null;
					}
				}
			}
		} else if ("02:00:00:00:00:00".equals(mac)) {
			// Android 6 and later give every app this same MAC, and reading the IMEI there needs
			// a permission that is never asked for, so the stored UUID tells the device apart.
			mac = getUUID();
		}
		deviceId = mac;
		return deviceId;
	}

	/** CPU信息 **/
	public String getDeviceCpu() {
		String deviceCpu = "";
		return deviceCpu;
	}

	/** 开机多少时间 **/
	public long getRunTimes() {
		// Seconds since boot, counting deep sleep. A value of 0 is raised to 1, so 800 ms after
		// boot the method returns 1 rather than 0.
		long runTimes = SystemClock.elapsedRealtime() / 1000;
		if (runTimes == 0) {
			runTimes = 1;
		}
		return runTimes;
	}
}
