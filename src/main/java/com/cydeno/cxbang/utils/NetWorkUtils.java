/*
 * Reports connectivity from the system's active network: isNetworkConnected gives a yes or no, and
 * getNetStateType names the kind of link. Both go through getActiveNetworkInfo, which returns null
 * for a null context or a missing ConnectivityManager, and both treat null as no connection.
 */
package com.cydeno.cxbang.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.cydeno.cxbang.constant.Constants;

/**
 * 网络状态工具
 */
public class NetWorkUtils {

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前网络类型，取值见Constants.NetStateCode
     */
    public static String getNetStateType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that exists but is still connecting also counts as no network.
        if (info == null || !info.isConnected()) {
            return Constants.NetStateCode.NET_NO;
        }
        // Wi-Fi is checked before mobile, so it is reported without looking at any subtype.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return Constants.NetStateCode.NET_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Mobile subtypes are grouped by generation; any subtype not listed here, and any type
            // that is neither Wi-Fi nor mobile, such as Ethernet, ends in NET_UNKNOWN.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return Constants.NetStateCode.NET_2G;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return Constants.NetStateCode.NET_3G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return Constants.NetStateCode.NET_4G;
                default:
                    break;
            }
        }
        return Constants.NetStateCode.NET_UNKNOWN;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        // getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
