/*
 * Application subclass that, when the process starts, publishes itself and its application context
 * in static fields, then starts the map SDK and the app's singleton helpers in a fixed order.
 */
package com.cydeno.cxbang.app;

import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.exception.CrashHandler;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.utils.SharedPreferencesUtils;

public class CxbApplication extends Application {
	private static CxbApplication instance = null;
	public static Context mContext = null;

	public static CxbApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before init() so that the helpers started there can already reach the context
		// through getContext() or getInstance().
		instance = this;
		mContext = getApplicationContext();
		SDKInitializer.initialize(this);
		init();
	}

	private void init() {
		CrashHandler.getInstance().init(mContext);
		// Preferences are set up before CxbConfiguration, because building its device info there
		// may read or store the device UUID through SharedPreferencesUtils.
		SharedPreferencesUtils.getInstance().init(mContext);
		CxbConfiguration.getInstance().init(mContext);
		DataManager.getInstance().init(mContext);
	}

	public static Context getContext() {
		return mContext;
	}
}
