/*
 * Gathers app-wide constant values into static nested holder classes: storage paths, server base
 * addresses, Intent extra keys, SharedPreferences keys, network state labels, sales role codes,
 * status codes, and Activity request and result codes. LOCAL_PATH is computed once, at class
 * initialization, by joining Environment.getExternalStorageDirectory(), File.separator and
 * APP_NAME. PATH_LOGCAT and PATH_CACHE each append one more segment to it, so with "/" as
 * separator and a storage root R the cache path is R/cxbang/cache. The other members are
 * compile-time literals that Java inlines, so reading them does not initialize the outer class or
 * run that storage lookup. RequestCode values run 1000 to 1006 and ResultCode values 1100 to 1102,
 * so the two sets never collide.
 */
package com.cydeno.cxbang.constant;

import android.os.Environment;

import java.io.File;

/**
 * 全局/系统常量定义
 */
public class Constants {

    /**
     * app name
     */
    public static final String APP_NAME = "cxbang";

    /**
     * 本地保存目录
     */
    public static final String LOCAL_PATH = Environment.getExternalStorageDirectory()
            + File.separator
            + APP_NAME;

    /**
     * LOGCAT缓存目录
     */
    public static final String PATH_LOGCAT = LOCAL_PATH + File.separator + "logcat";

    /**
     * 缓存目录
     */
    public static final String PATH_CACHE = LOCAL_PATH + File.separator + "cache";
    /**
     * bundle
     */
    public static final String API_BUNDLE = "YOUR_API_BUNDLE";

    /**
     * 历史记录
     */
    public static final String HISTORY_CODE = "history_code";
    // ---------------------------------------------------

    /**
     * 服务器
     */
    public static class DefaultServerAddress {
        /**
         * 发布版本
         */
        public static final boolean IS_OFFICIAL_RELEASE = true;

        /**
         * 默认/发布 API
         */
        public static final String DEFAUL_API = "http://api2.service.example/";

        /**
         * 默认开发 API
         */
        public static final String DEFAUL_DEV_API = "http://dev-api2.service.example/";

        /**
         * 默认测试 API
         */
        public static final String DEFAUL_TES_API = "http://tst-api2.service.example/";

        /**
         * 默认UAT API
         */
        public static final String DEFAUL_UAT_API = "http://uat-api2.service.example/";
    }

    /**
     * 意图KEY
     */
    public static class IntentKey {

        /**
         * ACL/TASK detail
         */
        public static final String ACL_TITLE = "ACL_TITLE";

        /**
         * 通用args title
         */
        public static final String ARGS_TITLE = "args_title";

        /**
         * 企业信息
         */
        public static final String ENTERPRISE_INFO = "enterprise_info";

        /**
         * 主营品种和包装规格
         */
        public static final String MAIN_VARIETIES_INFO = "main_varieties_info";

        /**
         * 包装代码
         */
        public static final String PACKING_CODE = "packing_code";

        /**
         * 售往省份
         */
        public static final String MARKET_PROVINCE = "market_province";

        /**
         * 规格包装
         */
        public static final String SPECIFICATION_PACKINGS = "specification_packings";

        /**
         * 规格ID
         */
        public static final String SPECIFICATION_ID = "specification_id";

        /**
         * 品种ID
         */
        public static final String GOODS_TYPE_ID = "goods_type_id";

        /**
         * 一级业务机会
         */
        public static final String PRIMARY_BUS_ID = "primary_business_id";

        /**
         * 区域状态代码
         */
        public static final String AREA_STATUS_CODE = "area_status_code";

        /**
         * 区分客户类型
         */
        public static final String CUSTOMERTYPE = "CUSTOMERTYPE";
        /**
         * 区分客户类型名称
         */
        public static final String CUSTOMERTYPETEXT = "CUSTOMERTYPETEXT";

        /**
         * 区分客户Id
         */
        public static final String CUSTOMERID = "CUSTOMERID";

        /**
         * 区分SALES角色,包括Sale Manager,Auxiliary
         */
        public static final String CUSTOMERROLES = "CUSTOMERROLES";
    }

    /**
     * SharedPreferences KEY
     */
    public static class SpKey {

        /**
         * 自动登录key
         */
        public static final String SP_TOKEN_KEY = "sp_koken_key";

        /**
         * 登录用户名
         */
        public static final String SP_USER_NAME = "sp_user_name";

        /**
         * 登录密码
         */
        public static final String SP_PWD = "sp_pwd";

        /**
         * 登录后用户ID
         */
        public static final String SP_U_ID = "sp_u_id";

        /**
         * 登录后用户名
         */
        public static final String SP_U_USERNAME = "sp_u_username";

        /**
         * 登录后用户真实姓名
         */
        public static final String SP_U_REALNAME = "sp_u_realname";

        /**
         * 登录后用户手机号
         */
        public static final String SP_U_PHONE = "sp_u_phone";

        /**
         * 登录后用户邮箱
         */
        public static final String SP_U_EMAIL = "sp_u_email";

        /**
         * 登录后用户部门
         */
        public static final String SP_U_DEPARTMENT = "sp_u_department";

        /**
         * 登录后用户角色标志
         */
        public static final String SP_U_ROLE = "sp_u_role";

        /**
         * 登录后用户销售区域标志
         */
        public static final String SP_U_DES_ID = "sp_u_des_id";

        /**
         * 客户状态ID
         */
        public static final String SP_CS_VALUE = "sp_cs_value";

        /**
         * 客户状态Value
         */
        public static final String SP_CS_TEXT = "sp_cs_text";

        /**
         * 客户状态count
         */
        public static final String SP_CS_VALUE_COUNT = "sp_cs_value_count";

        /**
         * 客户类型ParentId
         */
        public static final String SP_CT_PARENTID = "sp_ct_parentid";

        /**
         * 客户类型ID
         */
        public static final String SP_CT_VALUE = "sp_ct_value";

        /**
         * 客户类型Value
         */
        public static final String SP_CT_TEXT = "sp_ct_text";

        /**
         * 客户类型count
         */
        public static final String SP_CT_VALUE_COUNT = "sp_ct_value_count";

        /**
         * 设备唯一ID
         */
        public static final String SP_DEVICE_UUID_KEY = "sp_device_uuid_key";

        /**
         * 签到时间
         */
        public static final String SIGN_TIME = "sign_time";

        /**
         * 服务器地址
         */
        public static final String SP_SERVICE_PATH = "sp_service_path";

    }

    /**
     * 网络状态
     */
    public static class NetStateCode {
        /**
         * NET_NO is the one label whose value equals its field name; every other label's value
         * differs from its name. Code comparing the network string must therefore use these
         * constants and not the field names, e.g. a no-network state is the text "NET_NO" while an
         * unknown one is "UNKNOWN", not "NET_UNKNOWN".
         */
        public static final String NET_NO = "NET_NO";
        public static final String NET_UNKNOWN = "UNKNOWN";
        /**
         * The cellular generation labels are the bare strings "2G", "3G" and "4G", without any
         * prefix, so a string equality check against a reported state needs exactly these
         * spellings and case.
         */
        public static final String NET_2G = "2G";
        public static final String NET_3G = "3G";
        public static final String NET_4G = "4G";
        /**
         * Wi-Fi is the upper-case text "WIFI"; a comparison with equals is case-sensitive, so
         * "wifi" or "WiFi" would not match this label.
         */
        public static final String NET_WIFI = "WIFI";
    }

    /**
     * Sales角色CODE
     */
    public static class Role {
        /**
         * SLM
         */
        public static final String SLM = "SLM";

        /**
         * AUEXILIARY
         */
        public static final String SLM_AUX = "SLM-AUX";

        /**
         * SALESMANGER
         */
        public static final String SLM_MGR = "SLM-MGR";
    }

    /**
     * 收购状态
     */
    public static class GatheringStatus {
        /**
         * Each of these status codes is a three-letter upper-case string, and all five share the
         * "GA" ending, so only the first letter tells them apart. They should be compared whole
         * with equals, never by prefix or suffix alone.
         */
        public static final String WGA = "WGA";
        public static final String EGA = "EGA";
        public static final String FGA = "FGA";
        public static final String OGA = "OGA";
        public static final String NGA = "NGA";
    }


    /**
     * 请求code
     */
    public static class RequestCode {

        /**
         * 添加一级业务机会请求Code
         */
        public static final int ADD_PRIMARY_BUSINESS_CODE = 1000;

        /**
         * 修改一级业务机会请求Code
         */
        public static final int UPDATE_PRIMARY_BUSINESS_CODE = 1001;

        /**
         * 企业信息
         */
        public static final int ENTERPRISE_CODE = 1002;

        /**
         * 主营品种/地区
         */
        public static final int SALES_PROVINCE = 1003;

        /**
         * 添加包装规格
         */
        public static final int ADD_PACKING_INFO = 1004;

        /**
         * 修改品种
         */
        public static final int UPDATA_VARIRTIES = 1005;

        /**
         * 添加品种
         */
        public static final int ADD_VARIRTIES = 1006;

    }

    /**
     * RESULT CODE
     */
    public static class ResultCode {
        /**
         * 添加一级业务机会结果Code
         */
        public static final int SAVE_PRIMARY_BUSINESS_CODE = 1100;

        /**
         * 编辑企业信息返回
         */
        public static final int MODIFY_ENTERPRISE_INFO = 1101;

        /**
         * 添加规格返回
         */
        public static final int ADDED_PACKING = 1102;
    }
}
