/*
 * Builds the parameter set for one server request and its signature. The six-argument constructor
 * copies the token, bundle and device fields, derives a sequence string from a start time shared
 * in CxbConfiguration plus its request number, and fills two sorted maps. The sign map may also
 * include the request body, while the query map never does. getQueryMap adds a "sign" entry, which
 * is the MD5 of the sign map joined as key=value pairs by generateQueryString. The maps are filled
 * only in the constructor, so calling a setter afterwards changes a field but not the sign or the
 * query.
 */
package com.cydeno.cxbang.manager;

import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.common.DeviceInfo;
import com.cydeno.cxbang.utils.MD5Tool;
import com.cydeno.cxbang.utils.StringUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 网络请求
 */
public class ReqTools {

    @SuppressWarnings("unused")
    private static final String TAG = "ReqTools";

    /** 令牌 */
    private String token;

    /** 标识 */
    private String bundle;

    /** 版本号 */
    private String version;

    /** 流水号 */
    private String sequence;

    /** 时间 */
    private String timestamp;

    /** 手机唯一标识 */
    private String deviceUuid;

    /** 操作系统 */
    private String deviceOs;

    /** 屏幕密度 */
    private String deviceDpi;

    /** 手机cpu信息 */
    private String deviceCpu;

    /** 手机型号 */
    private String deviceModel;

    /** 网络状态 */
    private String deviceNetwork;

    /** 签名 */
    private String sign;

    /** 请求数据 */
    private String request;

    /**
     * A TreeMap keeps keys sorted, so the signed string has a fixed order: bundle, device-cpu,
     * device-dpi, device-model, device-network, device-os, device-uuid, request, sequence,
     * timestamp, token, version. The server side can rebuild the same string whatever order the
     * puts ran in.
     */
    private Map<String, String> signMap = new TreeMap<String, String>();

    /**
     * Holds the same keys as the sign map except "request", and gains "sign" when getQueryMap is
     * called.
     */
    private Map<String, String> queryMap = new TreeMap<String, String>();

    /**
     * Leaves every field null and both maps empty, so getQueryMap on such an instance returns only
     * a "sign" entry.
     */
    public ReqTools() {

    }

    public ReqTools(String token, String bundle, DeviceInfo deviceInfo, String timestamp,
            String deviceNetwork, String request) {
        this.token = token;
        this.bundle = bundle;

        this.version = deviceInfo.getVersion();

        // The start time is recorded only when none is stored yet, so the first constructed
        // request fixes it and later instances reuse it.
        if (StringUtils.isEmpty(CxbConfiguration.getInstance().getStartTime())) {
            CxbConfiguration.getInstance().setStartTime(String.valueOf(timestamp));
        }
        // This is string concatenation: if the start time is "1500" and getRequestNum() gives 7,
        // the sequence is "15007".
        this.sequence =
                CxbConfiguration.getInstance().getStartTime()
                        + CxbConfiguration.getInstance().getRequestNum();

        this.timestamp = timestamp;

        this.deviceUuid = deviceInfo.getDeviceUuid();
        this.deviceOs = deviceInfo.getDeviceOs();
        this.deviceDpi = deviceInfo.getDeviceDpi();
        this.deviceCpu = deviceInfo.getDeviceCpu();
        this.deviceModel = deviceInfo.getDeviceModel();

        this.deviceNetwork = deviceNetwork;

        this.request = request;

        signMap.clear();
        signMap.put("token", token);
        signMap.put("bundle", bundle);
        signMap.put("version", version);
        signMap.put("sequence", sequence);
        signMap.put("timestamp", timestamp);
        signMap.put("device-uuid", deviceUuid);
        signMap.put("device-os", deviceOs);
        signMap.put("device-dpi", deviceDpi);
        signMap.put("device-cpu", deviceCpu);
        signMap.put("device-model", deviceModel);
        signMap.put("device-network", deviceNetwork);
        // When StringUtils.isEmpty reports the body empty, the "request" key is left out entirely
        // rather than signed as "request=".
        if (!StringUtils.isEmpty(request)) {
            signMap.put("request", request);
        }

        // The request body is signed but not put in this map.
        queryMap.clear();
        queryMap.put("token", token);
        queryMap.put("bundle", bundle);
        queryMap.put("version", version);
        queryMap.put("sequence", sequence);
        queryMap.put("timestamp", timestamp);
        queryMap.put("device-uuid", deviceUuid);
        queryMap.put("device-os", deviceOs);
        queryMap.put("device-dpi", deviceDpi);
        queryMap.put("device-cpu", deviceCpu);
        queryMap.put("device-model", deviceModel);
        queryMap.put("device-network", deviceNetwork);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBundle() {
        return bundle;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public String getDeviceDpi() {
        return deviceDpi;
    }

    public void setDeviceDpi(String deviceDpi) {
        this.deviceDpi = deviceDpi;
    }

    public String getDeviceCpu() {
        return deviceCpu;
    }

    public void setDeviceCpu(String deviceCpu) {
        this.deviceCpu = deviceCpu;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceNetwork() {
        return deviceNetwork;
    }

    public void setDeviceNetwork(String deviceNetwork) {
        this.deviceNetwork = deviceNetwork;
    }

    /**
     * The signature is recomputed from signMap on every call, so it reflects any direct edits made
     * to the map returned by getSignMap.
     */
    public String getSign() {

        String enCodeStr = generateQueryString(getSignMap());

        return MD5Tool.stringMD5(enCodeStr);
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public Map<String, String> getSignMap() {
        return signMap;
    }

    public Map<String, String> getQueryMap() {
        // Each call puts or overwrites "sign" in the same queryMap instance and returns that
        // instance, not a copy.
        queryMap.put("sign", getSign());
        return queryMap;
    }

    /**
     * MAP转换成STRING
     */
    public static String generateQueryString(Map<String, String> map) {
        // Joins entries in the map's iteration order with no URL encoding; a null value becomes
        // the text "null" through String concatenation. For {a=1, b=2} the result is "a=1&b=2".
        String str = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            str += entry.getKey() + "=";
            str += entry.getValue();
            str += "&";
        }
        // Drops the trailing "&" added after the last pair; an empty map yields an empty string.
        return str.isEmpty() ? str : str.substring(0, str.length() - 1);
    }
}
