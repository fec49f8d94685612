/*
 * Holds integer codes for the data source to read (ReqMode, 1 to 4), identifiers for each server
 * call (ReqMethod), and cache lifetimes in seconds (CacheTime). getReqMode maps a call identifier
 * to a ReqMode value, and in the shown code it returns the network mode for every input. ReqMethod
 * values are grouped by leading hex digits (0x000N, 0x1xxx, 0x2xxx, 0x3xxx, 0x5xxx, plus
 * five-digit forms such as 0x30014), and in the shown class every value is distinct. Because the
 * ids are compared only as ints, a new id must avoid every existing value; its hex shape alone
 * does not guarantee that.
 */
package com.cydeno.cxbang.manager;

/**
 * {@value} 网络请求字段
 * 
 * 
 * {@value} 缓存时间
 * 
 * 
 * {@value} 缓存方式    【FILE|DB|SP】
 */

public class ReqConstants {

    /**
     * 请求方式
     */
    public static class ReqMode {

        /**
         * 读FILE
         */
        public static final int REQ_FILE = 0x001; // 1

        /**
         * 读请求
         */
        public static final int REQ_NET = 0x002; // 2

        /**
         * 读DB
         */
        public static final int REQ_DB = 0x003; // 3

        /**
         * 读SP
         */
        public static final int REQ_SP = 0x004; // 4
    }

    /**
     * 请求METHOD
     */
    public static class ReqMethod {

        /** 获取TOKEN */
        public static final int REQ_TOKEN = 0x0001; // 1

        /** 登录 */
        public static final int REQ_LOGIN = 0x0002; // 2

        /** 获取规格属性 */
        public static final int REQ_GET_GOODS_TYPES_ATTRIBUTES = 0x0003; // 3

        /** 获取市场 */
        public static final int REQ_GET_MARKETS = 0x004; // 4

        /** 获取品种 */
        public static final int REQ_GOODS_TYPES = 0x0005; // 5

        /** 获取型号 */
        public static final int REQ_GOODS_MODEL = 0x0006; // 6

        /** 获取单位 */
        public static final int REQ_UNITS = 0x0007; // 7

        /** 缓存异常信息 */
        public static final int REQ_SAVA_EXCEPTION_LOG = 0x0008; // 8

        /** 获取用户信息 */
        public static final int REQ_USER_INFO = 0x000A; // 10

        /** 获取七牛云token */
        public static final int REQ_QINIU_TOKEN = 0x0009; // 9

        /** 查看充值规则 */
        public static final int REQ_CHARGING_RULES = 0x5001; // 20481

        /** 获取抽佣余额 */
        public static final int REQ_MY_CASH = 0x5002; // 20482

        /** 提现前信息 */
        public static final int REQ_PAY_CASH = 0x5003; // 20483

        /** 提现记录 */
        public static final int REQ_MY_ENCHASHMENT = 0x5004; // 20484

        /** 修改密码 */
        public static final int REQ_CHANGE_PASSWORD = 0x5005; // 20485

        /** 价格矫正任务列表 */
        public static final int REQ_RECTIFY_PRICE_TASKS = 0x1004; // 4100

        /** 价格补充任务列表 */
        public static final int REQ_REPLENISH_PRICE_TASKS = 0x1005; // 4101

        /** 客户列表 */
        public static final int REQ_MY_VISIT_CUSTOMER = 0x3001; // 12289

        /** 客户类型 */
        public static final int REQ_CUSTOMER_TYPES = 0x3003; // 12291

        /** 客户状态 */
        public static final int REQ_CUSTOMER_STAUES = 0x3004; // 12292

        /** 经销商信息 */
        public static final int REQ_CUSTOMER_INFO = 0x3005; // 12293

        /** 获取经销商销售市场 */
        public static final int REQ_CUSTOMER_DETAIL = 0x3006; // 12294

        /** 客户企业信息 */
        public static final int REQ_CUSTOMER_ENTERPRISE = 0x3007; // 12295

        /** 经销商拜访记录 */
        public static final int REQ_VISIT_DETAILS = 0x3008; // 12296

        /** 更新企业信息 */
        public static final int REQ_UPDATE_ENTERPRISE_INFO = 0x3009; // 12297

        /** 更新规格属性 */
        public static final int REQ_UPDATE_SPECIFICATION = 0x30014; // 196628

        /** 增加规格属性 */
        public static final int REQ_SAVE_SPECIFICATION = 0x30013; // 196627

        /** 保存拜访记录 */
        public static final int REQ_SAVE_VISIT_RECORD = 0x30015; // 196629

        /** 修改客户信息 */
        public static final int REQ_MODIFY_CUSTOMER = 0x30016; // 196630

        /** 搜索客户 */
        public static final int REQ_CUSTOMER_SEARCH = 0x30017; // 196631

        /** 新增客户 */
        public static final int REQ_ADD_CUSTOMER = 0x30018; // 196632

        /** 增加主营品种 */
        public static final int REQ_ADD_MAIN_VARIETIES = 0x30019; // 196633

        /** 更新主营品种 */
        public static final int REQ_UPDATE_VARIETIES = 0x30012; // 196626

        /** 客户归属 */
        public static final int REQ_CUSTOMER_BELONG = 0x30021; // 196641

        /** 删除主营品种 */
        public static final int REQ_DELETE_VARIETIES = 0x30020; // 196640

        /** 客戶所屬人 */
        public static final int REQ_MODIFY_CUSTOMER_BELONG = 0x30022; // 196642

        /** 变更客戶狀態 */
        public static final int REQ_MODIFY_CUSTOMER_STATUS = 0x30023; // 196643

        /** 公开客户 */
        public static final int REQ_ADD_ENTERPRISE_INFO = 0x30010; // 196624

        /** 获取主营品种的代码 */
        public static final int REQ_MAIN_VARIETIES = 0x30011; // 196625

        /** 获取客户列表 */
        public static final int REQ_GET_CUSTOMERS = 0x3002; // 12290

        /** 绩效总览和拜访列表 */
        public static final int REQ_MY_INCOME = 0x1008;

        /** 保存价格任务 */
        public static final int REQ_SAVE_PRICE_TASK = 0x1003; // 4099

        /** 获取拜访任务 */
        public static final int REQ_TASKS_LIST = 0x1001;

        /** 获取拜访任务详情 */
        public static final int REQ_TASK_DETAILS = 0x1002;

        /** 保存签到签出 */
        public static final int REQ_SAVE_SIGN = 0x1007; // 4103

        /** 获取上次有效签到 */
        public static final int REQ_GET_SIGN = 0x1006; // 4102

        /** 买方无纸化列表 **/
        public static final int REQ_PURCHASE_BUSINESS_OPPORTUNITIES_LIST = 0x2001; // 8193

        /** 卖方无纸化列表 **/
        public static final int REQ_SUPPLY_BUSINESS_OPPORTUNITIES_LIST = 0x2002; // 8194

        /** 卖方无纸化详情 **/
        public static final int REQ_SUPPLY_BUSINESS_OPPORTUNITIES_DETAIL = 0x2003; // 8195

        /** 买方无纸化详情 **/
        public static final int REQ_PURCHASE_BUSINESS_OPPORTUNITIES_DETAIL = 0x2006; // 8198

        /** 反馈列表 */
        public static final int REQ_GET_FEEDBACKS = 0x2005; // 8197

        /** 买方反馈评论 */
        public static final int REQ_COMMENT_BUSINESS_OPPORTUNITY = 0x2004; // 8196

        /** 发布买方无纸化 **/
        public static final int REQ_PUBLISH_PURCHASE_BUSINESS_OPPORTUNITY = 0x2007; // 8199

        /** 发布卖方无纸化 **/
        public static final int REQ_PUBLISH_SUPPLY_BUSINESS_OPPORTUNITY = 0x2008; // 8200

        /**
         * 修改买方图片信息
         */
        public static final int REQ_MODIFY_PURCHASE_BUSINESS_IMG = 0x2009; // 8201

        /** 获取反馈详情 */
        public static final int REQ_GET_SUPPLY_FEEDBACK_DETAILS = 0x20012; // 131090

        /**
         * Purchase-side counterpart of the supply feedback id above. 0x20013 looks like the next
         * step after 0x2009, but it is the five-digit hex value 131091, far above 0x2009 (8201),
         * so hex spelling is not a guide to numeric order.
         */
        public static final int REQ_GET_PURCHASE_FEEDBACK_DETAILS = 0x20013; // 131091

        /** 保存无纸化公示 **/
        public static final int REQ_PUBLISH_PUBLIC_SUPPLY = 0x20014; // 131092

        /**
         * Purchase-side counterpart of the public supply id just above. The pair is 0x20014
         * (131092) and 0x20015 (131093), which keeps them adjacent and clear of every four-digit
         * 0x2xxx id.
         */
        public static final int REQ_PUBLISH_PUBLIC_PURCHASE = 0x20015; // 131093

        /**
         * 修改卖方图片信息
         */
        public static final int REQ_MODIFY_SUPPLY_BUSINESS_IMG = 0x20010; // 131088

        /**
         * 无纸化评论
         */
        public static final int REQ_SAVE_FEEDBACK = 0x20011; // 131089

    }

    /**
     * 缓存时间
     */
    public static class CacheTime {

        /**
         * These are counts of seconds, as implied by CACHE_MINUTE being 60: one hour is 60 * 60 =
         * 3600.
         */
        public static final int CACHE_HOUR = 60 * 60;

        public static final int CACHE_MINUTE = 60;

        /**
         * Fifteen minutes is 15 * 60 = 900 seconds.
         */
        public static final int CACHE_15_MINUTE = 15 * 60;

        /**
         * Built from CACHE_HOUR, so a day is 3600 * 24 = 86400 seconds; changing CACHE_HOUR also
         * changes day, week and month.
         */
        public static final int CACHE_DAY = CACHE_HOUR * 24;

        /**
         * A week is 86400 * 7 = 604800 seconds.
         */
        public static final int CACHE_WEEK = CACHE_DAY * 7;

        /**
         * A month is a fixed 30 days, not a calendar month: 86400 * 30 = 2592000 seconds, which is
         * well inside the int range.
         */
        public static final int CACHE_MONTH = CACHE_DAY * 30;

    }

    /**
     * 获取实际的获取数据方式，目前总是走网络请求
     */
    public static int getReqMode(int requestCode) {

        // The requestCode argument is ignored, so any id, e.g. getReqMode(ReqMethod.REQ_LOGIN),
        // yields REQ_NET, which is 2.
        return ReqMode.REQ_NET;
    }
}
