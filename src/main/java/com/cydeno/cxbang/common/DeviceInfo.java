/*
 * Immutable holder for the device details sent with requests. All values are fixed in the
 * constructor, and the screen size is read back either as a "width*height" string or as the width
 * alone.
 */
package com.cydeno.cxbang.common;

/**
 * 请求中携带的设备信息，由SysEnv取得后传入
 */
public class DeviceInfo {

	/** 应用版本 **/
	private String version;
	/** 设备唯一标识 **/
	private String deviceUuid;
	/** 操作系统 **/
	private String deviceOs;
	/** 屏幕宽度 **/
	private int screenWidth;
	/** 屏幕高度 **/
	private int screenHeight;
	/** CPU信息 **/
	private String deviceCpu;
	/** 设备型号 **/
	private String deviceModel;

	public DeviceInfo(String version, String deviceUuid, String deviceOs, int screenWidth, int screenHeight,
			String deviceCpu, String deviceModel) {
		this.version = version;
		this.deviceUuid = deviceUuid;
		this.deviceOs = deviceOs;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		this.deviceCpu = deviceCpu;
		this.deviceModel = deviceModel;
	}

	public String getVersion() {
		return version;
	}

	public String getDeviceUuid() {
		return deviceUuid;
	}

	public String getDeviceOs() {
		return deviceOs;
	}

	/** 屏幕分辨率，宽*高，如 1080*1920 **/
	public String getDeviceDpi() {
		// For example, a width of 720 and a height of 1280 give "720*1280".
		return screenWidth + "*" + screenHeight;
	}

	public String getDeviceCpu() {
		return deviceCpu;
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	/**
	 * Only the width is exposed as a number; the height can be read only through getDeviceDpi.
	 */
	public int getScreenwidth() {
		return screenWidth;
	}
}
