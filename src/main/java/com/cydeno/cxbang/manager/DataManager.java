/*
 * Turns each server operation into a JSON body and a numeric method code, then sends it through
 * one shared execute method that reports back to an ICallbackListener. The req methods fill
 * hyphenated keys from their arguments, or pass an empty body. execute checks the network twice
 * and swaps in the token request when no token is stored. It then builds a ReqTools envelope and
 * asks the MethodFactory for an Observable that runs on the io scheduler and delivers on the
 * Android main thread. The token is kept in SharedPreferences under one key that getToken,
 * setToken and clearToken share. init must be called with a Context before any request, because
 * execute needs that context and the factory built from it.
 */
package com.cydeno.cxbang.manager;

import android.content.Context;
import android.widget.Toast;

import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.factory.MethodFactory;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.GoodsTypesAttributesEntity;
import com.cydeno.cxbang.model.entity.TokenEntity;
import com.cydeno.cxbang.model.result.TokenResult;
import com.cydeno.cxbang.utils.DateUtil;
import com.cydeno.cxbang.utils.LogTools;
import com.cydeno.cxbang.utils.NetWorkUtils;
import com.cydeno.cxbang.utils.SharedPreferencesUtils;
import com.cydeno.cxbang.utils.StringUtils;
import com.cydeno.cxbang.utils.json.BaseJSONArray;
import com.cydeno.cxbang.utils.json.BaseJSONObject;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One shared instance holds the Context and MethodFactory that every request needs, and the
 * private constructor leaves getInstance as the only way to obtain it.
 */
public class DataManager {

    private static final String TAG = DataManager.class.getSimpleName();
    /**
     * Null until the first getInstance call creates the single instance; nothing in this class
     * resets it afterwards.
     */
    private static DataManager instance = null;
    /**
     * Set only by init; execute hands it to the network checks, and setToken uses it for its
     * Toast, so it stays null until init runs.
     */
    private Context mContext = null;
    /**
     * Built by init from the same Context; execute asks it for the Observable of each request, so
     * a request made before init has no factory to call.
     */
    private MethodFactory mFactory = null;
    /**
     * Taken once, when the single instance is created; execute reads the device info from it for
     * every request envelope.
     */
    private CxbConfiguration config = CxbConfiguration.getInstance();

    private DataManager() {
    }

    /**
     * The outer null check lets calls after the first skip the lock; the inner check, made under
     * the class lock, stops two threads that both saw null from each creating an instance.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before the first request. Calling it again replaces the context and builds a new
     * MethodFactory for it, and later requests use the new pair.
     */
    public void init(Context context) {
        this.mContext = context;
        mFactory = new MethodFactory(mContext);
    }

    /**
     * 获取token
     *
     * @param listener
     */
    public void reqToken(ICallbackListener listener) {
        // Code 1 is the code execute substitutes when no token is stored, and the one code after
        // which a stored TokenResult is not followed by a resend. Since a TokenResult is handled
        // inside execute, this listener only ever hears about failures.
        execute("", 2, 1, listener);
    }

    /**
     * 登录
     *
     * @param userName
     * @param password
     * @param listener
     */
    public void reqLogin(String userName, String password, ICallbackListener listener) {
        // For userName "u1" and password "p1" the body is {"user-name":"u1","password":"p1"}, with
        // keys in whatever order the object writes them.
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("user-name", userName);
        jsonObject.put("password", password);
        // Type 2 is passed directly here, as every req method in this class does, instead of being
        // looked up through ReqConstants as the three-argument execute does.
        execute(jsonObject.toString(), 2, 2, listener);
    }

    /**
     * 审价任务列表
     *
     * @param userId
     * @param listener
     */
    public void reqTasksList(String userId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("user-id", userId);
        // The server reply arrives in listener.onSuccess as whatever IEntity the factory produced
        // for this code; this class does no parsing of its own.
        execute(jsonObject.toString(), 2, 4097, listener);
    }

    /**
     * 任务详情
     *
     * @param userId
     * @param taskId
     * @param listener
     */
    public void reqTaskDetails(String userId, int taskId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("user-id", userId);
        // taskId is an int, so it is written as a JSON number, for example "task-id":12, while
        // reqSavePriceTask converts it to a string first.
        jsonObject.put("task-id", taskId);
        execute(jsonObject.toString(), 2, 4098, listener);
    }

    /**
     * 上报审价结果
     *
     * @param userId
     * @param taskId
     * @param quantity
     * @param price
     * @param description
     * @param listener
     */
    public void reqSavePriceTask(String userId, int taskId,
                                 String quantity, String price, String description, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("user-id", userId);
        // Converted with String.valueOf, so taskId 12 goes out as "task-id":"12", a JSON string
        // rather than the number that reqTaskDetails sends.
        jsonObject.put("task-id", String.valueOf(taskId));
        // quantity and price arrive as strings and are sent unparsed, so the server receives
        // exactly the text the caller passed.
        jsonObject.put("quantity", quantity);
        jsonObject.put("price", price);
        jsonObject.put("description", description);
        execute(jsonObject.toString(), 2, 4099, listener);

    }

    /**
     * 请求整改清单列表
     *
     * @param userId
     * @param taskId
     * @param nmQuantity
     * @param nmQuantityDescription
     * @param nmPrice
     * @param nmPriceDescription
     * @param listener
     */
    public void reqRectifyPriceTasks(String userId, int taskId, String nmQuantity, String nmQuantityDescription,
                                     String nmPrice, String nmPriceDescription, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("user-id", userId);
        // Same numeric task-id form as reqTaskDetails; the four nm- values are strings and are
        // sent as given.
        jsonObject.put("task-id", taskId);
        jsonObject.put("nm-quantity", nmQuantity);
        jsonObject.put("nm-quantity-description", nmQuantityDescription);
        jsonObject.put("nm-price", nmPrice);
        jsonObject.put("nm-price-description", nmPriceDescription);
        execute(jsonObject.toString(), 2, 4100, listener);
    }

    /**
     * 请求补充清单
     *
     * @param userId
     * @param taskId
     * @param nmQuantity
     * @param nmPrice
     * @param listener
     */
    public void reqReplenishPriceTasks(String userId, int taskId, String nmQuantity,
                                       String nmPrice, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("user-id", userId);
        jsonObject.put("task-id", taskId);
        jsonObject.put("nm-quantity", nmQuantity);
        jsonObject.put("nm-price", nmPrice);
        execute(jsonObject.toString(), 2, 4101, listener);
    }

    /**
     * 取得签到二维码
     *
     * @param userId
     * @param listener
     */
    public void reqGetSign(String userId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("user-id", userId);
        execute(jsonObject.toString(), 2, 4102, listener);
    }

    /**
     * 保存签到信息
     *
     * @param userId
     * @param longitude:经度
     * @param latitude:纬度
     * @param landmark：地标
     * @param address:具体地址
     * @param listener:
     */
    public void reqSaveSign(String userId, String longitude, String latitude, String landmark,
                            String address, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("user-id", userId);
        // Coordinates arrive as strings and are sent unconverted, so the caller decides their
        // precision and format.
        jsonObject.put("longitude", longitude);
        jsonObject.put("latitude", latitude);
        jsonObject.put("landmark", landmark);
        jsonObject.put("address", address);
        execute(jsonObject.toString(), 2, 4103, listener);
    }

    /**
     * 我的收入
     *
     * @param userId
     * @param listener
     */
    public void reqMyIncome(String userId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("user-id", userId);
        execute(jsonObject.toString(), 2, 4104, listener);
    }

    /**
     * 计费规则
     *
     * @param listener
     */
    public void reqChargingRules(ICallbackListener listener) {
        // No body fields, but the call still goes through the network and token checks in execute
        // like every other request.
        execute("", 2, 20481, listener);
    }


    /**
     * 微信提现介绍
     *
     * @param listener
     */
    public void reqMyCash(String userId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("user-id", userId);
        execute(jsonObject.toString(), 2, 20482, listener);
    }


    /**
     * 微信提现-判断是否有未完成的提现订单
     *
     * @param listener
     */
    public void reqPayCash(String userId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("user-id", userId);
        execute(jsonObject.toString(), 2, 20483, listener);
    }


    /**
     * 微信提现-申请提现
     *
     * @param userId
     * @param payId
     * @param ammount
     * @param listener
     */
    public void reqCommitCash(String userId, int payId, String ammount, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("user-id", userId);
        // payId is written as a JSON number and the amount as the caller's string, so a value such
        // as "10.50" keeps its exact text instead of passing through a double.
        jsonObject.put("pay-id", payId);
        jsonObject.put("amount", ammount);
        execute(jsonObject.toString(), 2, 20484, listener);
    }


    /**
     * 微信提现
     *
     * @param userID
     * @param listener
     */
    public void reqEnchashment(int userID, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        // userID is an int here, so "user-id" goes out as a JSON number, while the methods that
        // take a String userId send it as a JSON string.
        jsonObject.put("user-id", userID);
        execute(jsonObject.toString(), 2, 20484, listener);
    }

    /**
     * 修改密码
     *
     * @param userName
     * @param oldPsw
     * @param newPsw
     * @param listener
     */
    public void reqChangePsw(String userName, String oldPsw, String newPsw, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("user-name", userName);
        jsonObject.put("old-password", oldPsw);
        jsonObject.put("new-password", newPsw);
        // Both the old and the new password go into one body; no comparison between them is made
        // in this method.
        execute(jsonObject.toString(), 2, 20485, listener);
    }

    /**
     * 上报异常
     *
     * @param ip
     * @param exception
     * @param longitude
     * @param latitude
     * @param listener
     */
    public void reqSavaExceptionLog(String ip, String exception, String longitude, String latitude, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("exception", exception);
        jsonObject.put("longitude", longitude);
        jsonObject.put("latitude", latitude);
        execute(jsonObject.toString(), 2, 8, listener);

    }

    /**
     * 获取市场信息
     *
     * @param province
     * @param listener
     */
    public void reqGetMarkets(String province, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("province", province);
        // province is sent as given; this method makes no check for an empty value.
        execute(jsonObject.toString(), 2, 4, listener);
    }

    /**
     * 申请成为供货商---获取供应商信息
     *
     * @param userId
     * @param listener
     */
    public void reqUserInfo(String userId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("user-id", userId);
        execute(jsonObject.toString(), 2, 8, listener);
    }

    /**
     * 获取商品属性
     *
     * @param goodsTypesId
     * @param listener
     */
    public void reqGetGoodsTypesAttributes(int goodsTypesId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("goods-types-id", goodsTypesId);
        execute(jsonObject.toString(), 2, 3, listener);
    }

    /***************************************  供销宝 start ************************************************************************/

    /**
     * 分类
     *
     * @param parentId
     * @param listener
     */
    public void reqGoodsTypes(int parentId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("parent-id", parentId);
        // parentId is sent as a JSON number, and nothing is cached here, so each call makes a
        // fresh server request.
        execute(jsonObject.toString(), 2, 5, listener);
    }

    /**
     * 型号
     *
     * @param productTypesId
     * @param listener
     */
    public void reqGoodsModel(int productTypesId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("product-types-id", productTypesId);
        execute(jsonObject.toString(), 2, 6, listener);
    }

    /**
     * 计量单位
     *
     * @param unitType
     * @param listener
     */
    public void reqUnits(int unitType, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("unit-type", unitType);
        execute(jsonObject.toString(), 2, 7, listener);
    }

    /**
     * 获取求购供货信息列表
     *
     * @param page
     * @param pageSize
     * @param productTypesId
     * @param purchaseMarketId
     * @param marketCity
     * @param listener
     */
    public void reqPurchaseBusinessOpportunitiesList(int page, int pageSize,
                                                     int productTypesId,
                                                     String purchaseMarketId, String marketCity, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        // page and pageSize are passed through unchecked, so the caller chooses the start page and
        // advances it; page 2 with pageSize 20 gives "page":2,"page-size":20.
        jsonObject.put("page", page);
        jsonObject.put("page-size", pageSize);
        jsonObject.put("product-types-id", productTypesId);
        // The market id is a String while productTypesId is an int, so the first goes out as a
        // JSON string and the second as a number.
        jsonObject.put("purchase-market-id", purchaseMarketId);
        jsonObject.put("market-city", marketCity);
        execute(jsonObject.toString(), 2, 8193, listener);
    }

    /**
     * 供应信息列表
     *
     * @param page
     * @param pageSize
     * @param productTypesId
     * @param province
     * @param city
     * @param listener
     */
    public void reqSupplyBusinessOpportunitiesList(int page, int pageSize, int productTypesId,
                                                   String province, String city, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("page", page);
        jsonObject.put("page-size", pageSize);
        jsonObject.put("product-types-id", productTypesId);
        jsonObject.put("province", province);
        jsonObject.put("city", city);
        execute(jsonObject.toString(), 2, 8194, listener);
    }

    /**
     * 供应信息
     *
     * @param supplyId
     * @param listener
     */
    public void reqSupplyBusinessOpportunitiesDetail(int supplyId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("supply-id", supplyId);
        execute(jsonObject.toString(), 2, 8195, listener);
    }

    /**
     * 获取求购信息
     *
     * @param purchaseId
     * @param listener
     */
    public void reqPurchaseBusinessOpportunitiesDetail(int purchaseId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("purchase-id", purchaseId);
        // Same single-id shape as reqSupplyBusinessOpportunitiesDetail, but keyed purchase-id and
        // sent with its own code.
        execute(jsonObject.toString(), 2, 8198, listener);
    }

    /**
     * 反馈信息评论
     *
     * @param userId
     * @param businessOpportunityId
     * @param supplyId
     * @param commentContent
     * @param commentImgurls
     * @param listener
     */
    public void reqCommentBusinessOpportunity(String userId,
                                              int businessOpportunityId, int supplyId, String commentContent,
                                              String commentImgurls, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("user-id", userId);
        jsonObject.put("business-opportunity-id", businessOpportunityId);
        jsonObject.put("type", supplyId);
        jsonObject.put("comment-content", commentContent);
        // commentImgurls is one string; any joining of several URLs happens in the caller before
        // this call.
        jsonObject.put("comment-imgurls", commentImgurls);
        execute(jsonObject.toString(), 2, 8196, listener);
    }

    /**
     * 建立采购信息
     *
     * @param imgurls
     * @param productModelsId
     * @param productTypesId
     * @param purchaseMarketId
     * @param marketCity
     * @param minPrice
     * @param maxPrice
     * @param priceUnitId
     * @param purchaseNumber
     * @param purchaseNumberUnitId
     * @param purchaseTime
     * @param description
     * @param purchaseArea
     * @param feedbackTime
     * @param prompt
     * @param userId
     * @param listener
     */
    public void reqPublishPurchaseBusinessOpportunity(String imgurls,
                                                      int productModelsId, int productTypesId, String purchaseMarketId,
                                                      String marketCity, double minPrice, double maxPrice,
                                                      int priceUnitId, double purchaseNumber, int purchaseNumberUnitId,
                                                      String purchaseTime, String description, String purchaseArea,
                                                      String feedbackTime, String prompt, String userId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("imgurls", imgurls);
        jsonObject.put("product-models-id", productModelsId);
        jsonObject.put("product-types-id", productTypesId);
        jsonObject.put("purchase-market-id", purchaseMarketId);
        jsonObject.put("market-city", marketCity);
        // Prices and the purchase number are doubles and are written as JSON numbers; this method
        // does not compare minPrice with maxPrice.
        jsonObject.put("min-price", minPrice);
        jsonObject.put("max-price", maxPrice);
        jsonObject.put("price-unit-id", priceUnitId);
        jsonObject.put("purchase-number", purchaseNumber);
        jsonObject.put("purchase-number-unit-id", purchaseNumberUnitId);
        // Times arrive as preformatted strings and are sent as they are; no DateUtil formatting is
        // applied here.
        jsonObject.put("purchase-time", purchaseTime);
        jsonObject.put("description", description);
        jsonObject.put("purchase-area", purchaseArea);
        jsonObject.put("feedback-time", feedbackTime);
        jsonObject.put("prompt", prompt);
        jsonObject.put("user-id", userId);
        execute(jsonObject.toString(), 2, 8199, listener);
    }

    /**
     * 建立供应信息
     *
     * @param imgurls
     * @param productModelsId
     * @param productTypesId
     * @param productPlace
     * @param minPrice
     * @param maxPrice
     * @param priceUnitId
     * @param supplyNumber
     * @param supplyNumberUnitId
     * @param supplyStartTime
     * @param supplyEndTime
     * @param description
     * @param supplyArea
     * @param feedbackTime
     * @param prompt
     * @param userId
     * @param listener
     */
    public void reqPublishSupplyBusinessOpportunity(String imgurls,
                                                    int productModelsId, int productTypesId, String productPlace,
                                                    double minPrice, double maxPrice, int priceUnitId,
                                                    double supplyNumber, int supplyNumberUnitId, String supplyStartTime,
                                                    String supplyEndTime, String description, String supplyArea,
                                                    String feedbackTime, String prompt, String userId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        // Same shape as reqPublishPurchaseBusinessOpportunity, with supply- keys and a product
        // place where the purchase form has a market id and city.
        jsonObject.put("imgurls", imgurls);
        jsonObject.put("product-models-id", productModelsId);
        jsonObject.put("product-types-id", productTypesId);
        jsonObject.put("product-place", productPlace);
        jsonObject.put("min-price", minPrice);
        jsonObject.put("max-price", maxPrice);
        jsonObject.put("price-unit-id", priceUnitId);
        jsonObject.put("supply-number", supplyNumber);
        jsonObject.put("supply-number-unit-id", supplyNumberUnitId);
        jsonObject.put("supply-start-time", supplyStartTime);
        jsonObject.put("supply-end-time", supplyEndTime);
        jsonObject.put("description", description);
        jsonObject.put("supply-area", supplyArea);
        jsonObject.put("feedback-time", feedbackTime);
        jsonObject.put("prompt", prompt);
        jsonObject.put("user-id", userId);
        execute(jsonObject.toString(), 2, 8200, listener);
    }

    /**
     * 修改采购信息图片
     *
     * @param purchaseId
     * @param imgUrl
     * @param listener
     */
    public void reqModifyPurchaseBusinessImg(int purchaseId, String imgUrl, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("purchase-id", purchaseId);
        jsonObject.put("img-url", imgUrl);
        execute(jsonObject.toString(), 2, 8201, listener);
    }

    /**
     * 修改供应信息图片
     *
     * @param supplyId
     * @param imgUrl
     * @param listener
     */
    public void reqModifySupplyBusinessImg(int supplyId, String imgUrl, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("supply-id", supplyId);
        jsonObject.put("img-url", imgUrl);
        execute(jsonObject.toString(), 2, 131088, listener);
    }

    /**
     * 获取反馈信息
     *
     * @param page
     * @param pageSize
     * @param businessOpportunityId
     * @param type
     * @param listener
     */
    public void reqGetFeedbacks(int page, int pageSize, int businessOpportunityId, int type, ICallbackListener listener) {
        // Paging plus the opportunity id and type select which feedback list comes back; all four
        // are ints and go out as JSON numbers.
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("page", page);
        jsonObject.put("page-size", pageSize);
        jsonObject.put("business-opportunity-id", businessOpportunityId);
        jsonObject.put("type", type);
        execute(jsonObject.toString(), 2, 8197, listener);
    }

    /**
     * 获取求购反馈信息
     *
     * @param businessId
     * @param listener
     */
    public void reqGetSupplyFeedbackDetails(int businessId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("business-id", businessId);
        execute(jsonObject.toString(), 2, 131090, listener);
    }

    /**
     * 获取供应反馈信息
     *
     * @param businessId
     * @param listener
     */
    public void reqGetPurchaseFeedbackDetails(int businessId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("business-id", businessId);
        // Same business-id body as reqGetSupplyFeedbackDetails; only the method code differs, so
        // the server tells the two requests apart by that code alone.
        execute(jsonObject.toString(), 2, 131091, listener);
    }

    /**
     * 发布供应网供应信息
     *
     * @param imgIds
     * @param productModelsId
     * @param productTypesId
     * @param productName
     * @param description
     * @param supplyNumber
     * @param supplyUniId
     * @param priceType
     * @param toMarketId
     * @param minPrice
     * @param maxPrice
     * @param priceUnitId
     * @param dprice
     * @param dlowprice
     * @param dprUnitId
     * @param marketBeginTime
     * @param marketEndTime
     * @param province
     * @param municipality
     * @param county
     * @param address
     * @param contacts
     * @param contactsPhone
     * @param userId
     * @param listener
     */
    public void reqPublishPublicSupply(String imgIds, int productModelsId, int productTypesId,
                                       String productName, String description,
                                       double supplyNumber, int supplyUniId, int priceType, int toMarketId,
                                       double minPrice, double maxPrice, int priceUnitId, double dprice, double dlowprice, int dprUnitId,
                                       String marketBeginTime, String marketEndTime,
                                       String province, String municipality, String county,
                                       String address, String contacts, String contactsPhone, String userId,
                                       ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        // img-ids carries the caller's string of image ids; the int and double parameters in this
        // body are written as JSON numbers.
        jsonObject.put("img-ids", imgIds);
        jsonObject.put("product-models-id", productModelsId);
        jsonObject.put("product-types-id", productTypesId);
        jsonObject.put("product-name", productName);
        jsonObject.put("description", description);
        jsonObject.put("supply-number", supplyNumber);
        jsonObject.put("supply-unit-id", supplyUniId);
        jsonObject.put("price-type", priceType);
        jsonObject.put("to-market-id", toMarketId);
        jsonObject.put("min-price", minPrice);
        jsonObject.put("max-price", maxPrice);
        jsonObject.put("price-unit-id", priceUnitId);
        jsonObject.put("dprice", dprice);
        jsonObject.put("dlowprice", dlowprice);
        jsonObject.put("dpr-unit-id", dprUnitId);
        jsonObject.put("market-begin-time", marketBeginTime);
        jsonObject.put("market-end-time", marketEndTime);
        jsonObject.put("province", province);
        jsonObject.put("municipality", municipality);
        jsonObject.put("county", county);
        jsonObject.put("address", address);
        jsonObject.put("contacts", contacts);
        jsonObject.put("contacts-phone", contactsPhone);
        jsonObject.put("user-id", userId);
        execute(jsonObject.toString(), 2, 131092, listener);
    }

    /**
     * 发布供采网求购信息
     *
     * @param productModelsId
     * @param productTypesId
     * @param productName
     * @param description
     * @param proPlace
     * @param purchaseTime
     * @param minPrice
     * @param maxPrice
     * @param priceUnitId
     * @param purchaseNumber
     * @param puUnitId
     * @param purchasePlace
     * @param address
     * @param contacts
     * @param contactsPhone
     * @param userId
     * @param listener
     */
    public void reqPublishPublicPurchase(int productModelsId, int productTypesId,
                                         String productName, String description, String proPlace,
                                         String purchaseTime, double minPrice, double maxPrice, int priceUnitId,
                                         double purchaseNumber, int puUnitId, String purchasePlace, String address,
                                         String contacts, String contactsPhone, String userId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        // Unlike reqPublishPublicSupply, this body carries no image field.
        jsonObject.put("product-models-id", productModelsId);
        jsonObject.put("product-types-id", productTypesId);
        jsonObject.put("product-name", productName);
        jsonObject.put("description", description);
        jsonObject.put("pro-place", proPlace);
        jsonObject.put("purchase-time", purchaseTime);
        jsonObject.put("min-price", minPrice);
        jsonObject.put("max-price", maxPrice);
        jsonObject.put("price-unit-id", priceUnitId);
        jsonObject.put("purchase-number", purchaseNumber);
        jsonObject.put("pu-unit-id", puUnitId);
        jsonObject.put("purchase-place", purchasePlace);
        jsonObject.put("address", address);
        jsonObject.put("contacts", contacts);
        jsonObject.put("contacts-phone", contactsPhone);
        jsonObject.put("user-id", userId);
        execute(jsonObject.toString(), 2, 131093, listener);
    }

    /**
     * 报价
     *
     * @param userId
     * @param businessOpportunityId
     * @param businessTypes
     * @param quantity
     * @param quantityUnitId
     * @param minPrice
     * @param maxPrice
     * @param priceUnitId
     * @param saleStyle
     * @param attributesEntityList
     * @param otherSpec
     * @param diseaseDescription
     * @param marketCity
     * @param marketId
     * @param syncDisease
     * @param listener
     */
    public void reqSaveFeedback(String userId,
                                int businessOpportunityId, int businessTypes, double quantity,
                                int quantityUnitId, double minPrice, double maxPrice, String priceUnitId,
                                String saleStyle, List<GoodsTypesAttributesEntity> attributesEntityList, String otherSpec,
                                String diseaseDescription, String marketCity, int marketId, int syncDisease, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("user-id", userId);
        jsonObject.put("business-opportunity-id", businessOpportunityId);
        jsonObject.put("business-types", businessTypes);
        jsonObject.put("quantity", quantity);
        jsonObject.put("quantity-unit-id", quantityUnitId);
        jsonObject.put("min-price", minPrice);
        jsonObject.put("max-price", maxPrice);
        // priceUnitId is a String in this method, so it goes out as a JSON string, while the
        // publish methods send their price unit id as a number.
        jsonObject.put("price-unit-id", priceUnitId);
        jsonObject.put("sale-style", saleStyle);
        // The attributes key is added only when the list has at least one entry; a null or empty
        // list leaves the key out entirely instead of sending an empty array.
        if (attributesEntityList != null && attributesEntityList.size() > 0) {
            BaseJSONArray attributes = new BaseJSONArray();
            // Each entity becomes one object with attribute-id and value, in list order; two
            // entities with ids 3 and 5 give an array of two objects, the first with attribute-id
            // 3.
            for (GoodsTypesAttributesEntity obj : attributesEntityList) {
                BaseJSONObject attribute = new BaseJSONObject();
                attribute.put("attribute-id", obj.getAttributeId());
                attribute.put("value", obj.getValue());
                attributes.put(attribute);
            }
            // The array is put under its key only after the loop, so it holds one object for every
            // entity in the list.
            jsonObject.put("attributes", attributes);
        }
        jsonObject.put("other-spec", otherSpec);
        jsonObject.put("disease-description", diseaseDescription);
        jsonObject.put("market-city", marketCity);
        jsonObject.put("market-id", marketId);
        jsonObject.put("sync-disease", syncDisease);
        execute(jsonObject.toString(), 2, 131089, listener);
    }
    /***************************************  供销宝  end ************************************************************************/


    /**
     * 获取七牛上传token
     *
     * @param listener
     */
    public void reqQiNiuToken(ICallbackListener listener) {
        // Empty body; it still passes through the token check in execute, so the request token is
        // fetched first if none is stored.
        execute("", 2, 9, listener);
    }


    /***************************************  客户中心 start ************************************************************************/

    /**
     * 客户类型
     *
     * @param listener
     */
    public void reqCustomerTypes(ICallbackListener listener) {
        // A lookup with no body fields; nothing is cached here, so each call reaches the server.
        execute("", 2, 12291, listener);
    }

    /**
     * 客户状态
     *
     * @param listener
     */
    public void reqCustomerStatus(ICallbackListener listener) {
        execute("", 2, 12292, listener);
    }

    /**
     * 最近拜访
     *
     * @param userId
     * @param page
     * @param pageSize
     * @param listener
     */
    public void reqVisitCustomer(String userId, int page, int pageSize, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("user-id", userId);
        jsonObject.put("page", page);
        jsonObject.put("page-size", pageSize);
        // Uses the same page and page-size keys as the business lists, and the values are passed
        // through unchecked.
        execute(jsonObject.toString(), 2, 12289, listener);
    }

    /**
     * 根据销售人员id获取客户列表
     *
     * @param belongUserId
     * @param roles
     * @param listener
     */
    public void reqCustomers(String belongUserId, String roles, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("belong-user-id", belongUserId);
        // belongUserId and roles are both strings and are sent as given, with no splitting of
        // roles here.
        jsonObject.put("roles", roles);
        execute(jsonObject.toString(), 2, 12290, listener);
    }

    /**
     * 客户拜访页面获取客户信息
     *
     * @param customerId
     * @param listener
     */
    public void reqCustomerInfo(int customerId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("customer-id", customerId);
        execute(jsonObject.toString(), 2, 12293, listener);
    }

    /**
     * 客户详情
     *
     * @param customerId
     * @param listener
     */
    public void reqCustomerDetail(int customerId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("customer-id", customerId);
        // Sends the same single customer-id body as reqCustomerInfo, and only the method code
        // differs, so the server decides what each of the two calls returns.
        execute(jsonObject.toString(), 2, 12294, listener);
    }

    /**
     * 客户拜访企业简介
     *
     * @param enterpriseId
     * @param listener
     */
    public void reqCustomerEnterprise(int enterpriseId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("enterprise-id", enterpriseId);
        execute(jsonObject.toString(), 2, 12295, listener);
    }

    /**
     * 获取客户拜访记录
     *
     * @param customerId
     * @param page
     * @param pageSize
     * @param listener
     */
    public void reqVisitDetails(int customerId, int page, int pageSize, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("customer-id", customerId);
        jsonObject.put("page", page);
        jsonObject.put("page-size", pageSize);
        execute(jsonObject.toString(), 2, 12296, listener);
    }

    /**
     * 保存拜访记录
     *
     * @param customerId
     * @param visitContent
     * @param advise
     * @param userId
     * @param listener
     */
    public void reqSaveVisitRecord(int customerId, String visitContent,
                                   String advise, String userId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("customer-id", customerId);
        jsonObject.put("visit-content", visitContent);
        jsonObject.put("advise", advise);
        jsonObject.put("user-id", userId);
        // Saves one visit; the customer's visit list is read back separately through
        // reqVisitDetails.
        execute(jsonObject.toString(), 2, 196629, listener);
    }

    /**
     * 录入客户企业信息
     *
     * @param customerId
     * @param enterpriseName
     * @param registrationTime
     * @param companyDistrictProvince
     * @param companyDistrictMunicipality
     * @param companyDistrictCounty
     * @param address
     * @param legalPerson
     * @param legalPhone
     * @param userId
     * @param listener
     */
    public void reqAddEnterpriseInfo(int customerId, String enterpriseName,
                                     String registrationTime, String companyDistrictProvince,
                                     String companyDistrictMunicipality, String companyDistrictCounty,
                                     String address, String legalPerson, String legalPhone, String userId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        // The insert form names both the customer and the enterprise; reqUpdateEnterpriseInfo
        // identifies the record by enterprise-id instead and sends no enterprise name.
        jsonObject.put("customer-id", customerId);
        jsonObject.put("enterprise-name", enterpriseName);
        jsonObject.put("registration-time", registrationTime);
        jsonObject.put("company-district-province", companyDistrictProvince);
        jsonObject.put("company-district-municipality", companyDistrictMunicipality);
        jsonObject.put("company-district-county", companyDistrictCounty);
        jsonObject.put("address", address);
        jsonObject.put("legal-person", legalPerson);
        jsonObject.put("legal-phone", legalPhone);
        jsonObject.put("user-id", userId);
        execute(jsonObject.toString(), 2, 196624, listener);
    }

    /**
     * 更新客户企业信息
     *
     * @param enterpriseId
     * @param registrationTime
     * @param companyDistrictProvince
     * @param companyDistrictMunicipality
     * @param companyDistrictCounty
     * @param address
     * @param legalPerson
     * @param legalPhone
     * @param userId
     * @param listener
     */
    public void reqUpdateEnterpriseInfo(int enterpriseId, String registrationTime,
                                        String companyDistrictProvince,
                                        String companyDistrictMunicipality, String companyDistrictCounty,
                                        String address, String legalPerson, String legalPhone, String userId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("enterprise-id", enterpriseId);
        jsonObject.put("registration-time", registrationTime);
        jsonObject.put("company-district-province", companyDistrictProvince);
        jsonObject.put("company-district-municipality", companyDistrictMunicipality);
        jsonObject.put("company-district-county", companyDistrictCounty);
        jsonObject.put("address", address);
        jsonObject.put("legal-person", legalPerson);
        jsonObject.put("legal-phone", legalPhone);
        jsonObject.put("user-id", userId);
        execute(jsonObject.toString(), 2, 12297, listener);
    }

    /**
     * 主营品种
     *
     * @param customerId
     * @param page
     * @param pageSize
     * @param listener
     */
    public void reqMainVarieties(int customerId, int page, int pageSize, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("customer-id", customerId);
        jsonObject.put("page", page);
        jsonObject.put("page-size", pageSize);
        execute(jsonObject.toString(), 2, 196625, listener);
    }

    /**
     * 修改主要品种信息
     *
     * @param pbId
     * @param customerType
     * @param aliasModel
     * @param tradeNum
     * @param tradeUnitId
     * @param supplyChannel
     * @param salesCycle
     * @param salesModel
     * @param settlement
     * @param plantScale
     * @param plantNum
     * @param pnUnitId
     * @param plantCycle
     * @param mainSaleProvince
     * @param userId
     * @param listener
     */
    public void reqUpdateVarietiesInfo(int pbId, int customerType,
                                       String aliasModel, double tradeNum, int tradeUnitId, String supplyChannel,
                                       String salesCycle, String salesModel, String settlement,
                                       String plantScale, double plantNum, int pnUnitId,
                                       String plantCycle, String mainSaleProvince,
                                       String userId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        // pb-id selects the variety record to change; tradeNum and plantNum are doubles, so 12.5
        // goes out as the JSON number 12.5.
        jsonObject.put("pb-id", pbId);
        jsonObject.put("customer-type", customerType);
        jsonObject.put("alias-model", aliasModel);
        jsonObject.put("trade-num", tradeNum);
        jsonObject.put("trade-unit-id", tradeUnitId);
        jsonObject.put("supply-channel", supplyChannel);
        jsonObject.put("sales-cycle", salesCycle);
        jsonObject.put("sales-model", salesModel);
        jsonObject.put("settlement", settlement);
        jsonObject.put("plant-scale", plantScale);
        jsonObject.put("plant-num", plantNum);
        jsonObject.put("pn-unit-id", pnUnitId);
        jsonObject.put("plant-cycle", plantCycle);
        jsonObject.put("main-sale-province", mainSaleProvince);
        jsonObject.put("user-id", userId);
        execute(jsonObject.toString(), 2, 196626, listener);
    }

    /**
     * 拜访详情录入规格信息
     *
     * @param pbId
     * @param goodsTypesId
     * @param specificationValues
     * @param packing
     * @param listener
     */
    public void reqSaveSpecification(int pbId, int goodsTypesId, String specificationValues,
                                     String packing, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        // The save keys the specification by pb-id, while reqUpdateSpecification keys it by
        // specification-id; the other three fields are the same in both.
        jsonObject.put("pb-id", pbId);
        jsonObject.put("goods-types-id", goodsTypesId);
        jsonObject.put("specification-values", specificationValues);
        jsonObject.put("packing", packing);
        execute(jsonObject.toString(), 2, 196627, listener);
    }

    /**
     * 更新规格信息
     *
     * @param specificaitonId
     * @param goodsTypesId
     * @param specificationValues
     * @param packing
     * @param listener
     */
    public void reqUpdateSpecification(int specificaitonId, int goodsTypesId, String specificationValues,
                                       String packing, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("specification-id", specificaitonId);
        jsonObject.put("goods-types-id", goodsTypesId);
        jsonObject.put("specification-values", specificationValues);
        jsonObject.put("packing", packing);
        execute(jsonObject.toString(), 2, 196628, listener);
    }

    /**
     * 修改客户信息
     *
     * @param customerId
     * @param telePhone
     * @param otherPhone
     * @param position
     * @param nativeProvince
     * @param nativeMunicipality
     * @param hobby
     * @param roles
     * @param type
     * @param status
     * @param isRefrigeratory
     * @param isRegistered
     * @param isAuthenticated
     * @param protocolNum
     * @param stallName
     * @param description
     * @param userId
     * @param listener
     */
    public void reqModifyCustomerInfo(int customerId, String telePhone,
                                      String otherPhone, String position, String nativeProvince,
                                      String nativeMunicipality, String hobby, String roles, String type,
                                      String status, String isRefrigeratory, String isRegistered,
                                      String isAuthenticated, String protocolNum, String stallName, String description,
                                      String userId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        // Yes/no fields such as is-refrigeratory arrive as strings and are sent as given; this
        // method does not convert them to booleans.
        jsonObject.put("customer-id", customerId);
        jsonObject.put("tele-phone", telePhone);
        jsonObject.put("other-phone", otherPhone);
        jsonObject.put("position", position);
        // The native province and municipality go under native-district- keys and the protocol
        // number goes under protocol-no, the same keys that reqAddCustomer uses.
        jsonObject.put("native-district-province", nativeProvince);
        jsonObject.put("native-district-municipality", nativeMunicipality);
        jsonObject.put("hobby", hobby);
        jsonObject.put("roles", roles);
        jsonObject.put("type", type);
        jsonObject.put("status", status);
        jsonObject.put("is-refrigeratory", isRefrigeratory);
        jsonObject.put("is-registered", isRegistered);
        jsonObject.put("is-authenticated", isAuthenticated);
        jsonObject.put("protocol-no", protocolNum);
        jsonObject.put("stall-name", stallName);
        jsonObject.put("description", description);
        jsonObject.put("user-id", userId);
        execute(jsonObject.toString(), 2, 196630, listener);
    }

    /**
     * 查找客户
     *
     * @param key
     * @param userId
     * @param listener
     */
    public void reqCustomerSearch(String key, String userId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        // The search key is sent exactly as the caller gives it, with no trimming or empty check
        // in this method.
        jsonObject.put("key", key);
        jsonObject.put("user-id", userId);
        execute(jsonObject.toString(), 2, 196631, listener);
    }

    /**
     * 新增客户
     *
     * @param roles
     * @param name
     * @param portrait
     * @param position
     * @param cellPhone
     * @param telePhone
     * @param otherPhone
     * @param nativeProvince
     * @param nativeMunicipality
     * @param hobby
     * @param type
     * @param districtProvince
     * @param districtMunicipality
     * @param districtCounty
     * @param isRefrigeratory
     * @param stallName
     * @param status
     * @param isRegistered
     * @param isAuthenticated
     * @param protocolNo
     * @param marketId
     * @param description
     * @param userId
     * @param listener
     */
    public void reqAddCustomer(String roles, String name, String portrait, String position, String cellPhone,
                               String telePhone, String otherPhone, String nativeProvince, String nativeMunicipality,
                               String hobby, String type, String districtProvince, String districtMunicipality,
                               String districtCounty, String isRefrigeratory, String stallName, String status,
                               String isRegistered, String isAuthenticated, String protocolNo, int marketId,
                               String description, String userId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        // No customer-id is sent; marketId is the only int parameter and goes out as a JSON
        // number.
        jsonObject.put("roles", roles);
        jsonObject.put("name", name);
        jsonObject.put("portrait", portrait);
        jsonObject.put("position", position);
        jsonObject.put("cell-phone", cellPhone);
        jsonObject.put("tele-phone", telePhone);
        jsonObject.put("other-phone", otherPhone);
        jsonObject.put("native-district-province", nativeProvince);
        jsonObject.put("native-district-municipality", nativeMunicipality);
        jsonObject.put("hobby", hobby);
        jsonObject.put("type", type);
        jsonObject.put("district-province", districtProvince);
        jsonObject.put("district-municipality", districtMunicipality);
        jsonObject.put("district-county", districtCounty);
        jsonObject.put("is-refrigeratory", isRefrigeratory);
        jsonObject.put("stall-name", stallName);
        jsonObject.put("status", status);
        jsonObject.put("is-registered", isRegistered);
        jsonObject.put("is-authenticated", isAuthenticated);
        jsonObject.put("protocol-no", protocolNo);
        jsonObject.put("market-id", marketId);
        jsonObject.put("description", description);
        jsonObject.put("user-id", userId);
        execute(jsonObject.toString(), 2, 196632, listener);
    }

    /**
     * 新增客户--新增主要品种
     *
     * @param customerId
     * @param customerType
     * @param goodsModelsId
     * @param goodsTypesId
     * @param aliasModel
     * @param tradeNum
     * @param tradeUnitId
     * @param supplyChannel
     * @param salesCycle
     * @param plantScale
     * @param plantNum
     * @param pnUnitId
     * @param plantCycle
     * @param mainSaleProvince
     * @param salesModel
     * @param settlement
     * @param specifacationValues
     * @param packing
     * @param userId
     * @param listener
     */
    public void reqAddMainVarieties(int customerId, int customerType, int goodsModelsId, int goodsTypesId,
                                    String aliasModel, double tradeNum, int tradeUnitId, String supplyChannel,
                                    String salesCycle, String plantScale, double plantNum, int pnUnitId,
                                    String plantCycle, String mainSaleProvince, String salesModel, String settlement,
                                    String specifacationValues, String packing, String userId, ICallbackListener listener) {
        // Combines the variety fields of reqUpdateVarietiesInfo with the specification fields of
        // reqSaveSpecification in one body, keyed by customer-id rather than pb-id.
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("customer-id", customerId);
        jsonObject.put("customer-type", customerType);
        jsonObject.put("goods-models-id", goodsModelsId);
        jsonObject.put("goods-types-id", goodsTypesId);
        jsonObject.put("alias-model", aliasModel);
        jsonObject.put("trade-num", tradeNum);
        jsonObject.put("trade-unit-id", tradeUnitId);
        jsonObject.put("supply-channel", supplyChannel);
        jsonObject.put("sales-cycle", salesCycle);
        jsonObject.put("plant-scale", plantScale);
        jsonObject.put("plant-num", plantNum);
        jsonObject.put("pn-unit-id", pnUnitId);
        jsonObject.put("plant-cycle", plantCycle);
        jsonObject.put("main-sale-province", mainSaleProvince);
        jsonObject.put("sales-model", salesModel);
        jsonObject.put("settlement", settlement);
        // The parameter is spelled differently, but the key is the same specification-values that
        // the specification methods use.
        jsonObject.put("specification-values", specifacationValues);
        jsonObject.put("packing", packing);
        jsonObject.put("user-id", userId);
        execute(jsonObject.toString(), 2, 196633, listener);
    }

    /**
     * 客户拜访。删除已经拜访过的品种
     *
     * @param pbId
     * @param listener
     */
    public void reqDeleteVarities(int pbId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("pb-id", pbId);
        execute(jsonObject.toString(), 2, 196640, listener);
    }

    /**
     * 更改客户归属
     *
     * @param customerId
     * @param listener
     */
    public void reqGetCustomerBelongs(int customerId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("customer-id", customerId);
        // Sends only the customer id; setting a new owner is done by reqModifyCustomerBelong,
        // which adds belong-user-id.
        execute(jsonObject.toString(), 2, 196641, listener);
    }

    /**
     * 更改客户归属--选择归属
     *
     * @param customerId
     * @param belongUserId
     * @param listener
     */
    public void reqModifyCustomerBelong(int customerId, String belongUserId, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("customer-id", customerId);
        jsonObject.put("belong-user-id", belongUserId);
        // belongUserId is a string and is sent as a JSON string alongside the numeric customer-id.
        execute(jsonObject.toString(), 2, 196642, listener);
    }

    /**
     * 标记状态
     *
     * @param customerId
     * @param status
     * @param listener
     */
    public void reqModifyCustomerStatus(int customerId, String status, ICallbackListener listener) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("customer-id", customerId);
        jsonObject.put("status", status);
        execute(jsonObject.toString(), 2, 196643, listener);
    }

    /***************************************  客户中心  end ************************************************************************/

    /**
     * 请求网络工具方法
     *
     * @param jsonStr:json字符串
     * @param methodType：请求方法的类型
     * @param listener：回调接口
     */
    public void execute(String jsonStr, int methodType, ICallbackListener listener) {
        // Looks up the request type for the method code in ReqConstants and forwards to the
        // four-argument execute; the req methods here skip this step by passing type 2 themselves.
        execute(jsonStr, ReqConstants.getReqMode(methodType), methodType, listener);
    }

    /**
     * 请求网络工具方法
     *
     * @param jsonStr:json字符串
     * @param type：请求类型
     * @param methodType：请求方法的类型
     * @param listener：回调接口
     */
    public void execute(String jsonStr, final int type, int methodType, final ICallbackListener listener) {

        // 请求体可能包含密码，不写入日志
        LogTools.v("type = " + type + " methodType= " + methodType);

        //判断网络是否连接
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            // On this path onError runs at once on the calling thread, before execute returns,
            // while server replies arrive later on the main thread.
            LogTools.e("无法连接网络！");
            // Code -1 marks failures detected on the device, here before anything is sent.
            // Server failures reach onError with the server's own code.
            listener.onError(-1, "无法连接网络！");
            return;
        }

        // A second check on the network type string; net_type is also passed into the ReqTools
        // envelope below, so the server receives the same value that passed this test.
        String net_type = NetWorkUtils.getNetStateType(mContext);
        if ("NET_NO".equals(net_type)) {
            LogTools.e("无法连接网络！");
            listener.onError(-1, "无法连接网络！");
            return;
        }

        //所有的接口都需要token，没有token时先请求token接口
        int mathod = methodType;
        // The token is read from SharedPreferences on every call, so a token stored or cleared by
        // one request is seen by the next.
        String token = getToken();
        if (StringUtils.isEmpty(token)) {
            // Code 1 replaces the caller's code only for this send, and methodType stays unchanged
            // so onNext can resend later. With no stored token, reqLogin sends code 1 first,
            // stores the TokenResult, runs execute again, finds the token and sends code 2.
            mathod = 1;
        }

        //网络请求类
        ReqTools tes = new ReqTools(token,
                "YOUR_APP_KEY", config.getDeviceInfo(), String.valueOf(DateUtil.getTime()),
                net_type, jsonStr);

        // type picks the request mode and mathod the operation; the query map and the request both
        // come from the envelope built from the token, app key, device info, current time, network
        // type and JSON body.
        Observable observable = mFactory.resData(type, mathod, tes.getQueryMap(), tes.getRequest());
        // When the factory returns null, the listener hears -1 at once and nothing is subscribed.
        if (observable == null) {
            LogTools.e("没有获取observable 对象！");
            listener.onError(-1, "没有获取observable 对象！");
            return;
        }

        // Subscribing starts the request, and execute returns without waiting. The work runs on
        // the io scheduler, and every callback below runs on the Android main thread, so listener
        // methods may update views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IEntity>() {
                    // Runs after the reply has been handled; unsubscribing releases this
                    // subscriber.
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    // Receives failures raised inside the Observable; the exception text goes only
                    // to the log, and the listener gets a fixed message.
                    @Override
                    public void onError(Throwable e) {
                        LogTools.e(e.toString());
                        // A timeout, an HTTP error or an unreadable reply reaches the listener
                        // with the local code -1.
                        listener.onError(-1, "网络请求失败！");
                        // Releases the subscriber after an error, as onCompleted does after a
                        // reply.
                        unsubscribe();
                    }

                    // Handles one reply entity, choosing a branch first by its code and then by
                    // whether it is a TokenResult.
                    @Override
                    public void onNext(IEntity respData) {

                        LogTools.v("success");

                        // Any code of zero or above counts as success, so 0 is a success too. A
                        // TokenResult never reaches onSuccess: it is stored, and the request that
                        // was waiting for it is sent again. Code -10005 clears the stored token,
                        // so the next execute call asks for a new token before its own request,
                        // and reaches the listener like the other negative codes.
                        if (respData.getCode() >= 0) {
                            //token
                            if (respData instanceof TokenResult) {
                                // setToken stores the token under the shared key; a false return,
                                // for a null result or an empty token, reports -1 and the pending
                                // request is not sent.
                                if (setToken((TokenResult) respData)) {
                                    // When the caller itself asked for code 1, storing is the
                                    // whole job. Otherwise execute runs again with the original
                                    // arguments; it now reads the stored non-empty token and sends
                                    // the original code instead of code 1 again.
                                    if (1 != methodType) {
                                        execute(jsonStr, type, methodType, listener);
                                    }
                                } else {
                                    listener.onError(-1, "无法获取或者无法保存token！");
                                }

                            } else {
                                // Any other entity with a non-negative code is passed through as
                                // an IEntity; casting it to the concrete result type is left to
                                // the listener.
                                listener.onSuccess(respData);
                            }
                        } else if (respData.getCode() == -10005) {
                            //token 超时
                            clearToken();
                            // The server's code and message are passed on unchanged, so the
                            // listener can tell a token timeout from other failures by its code;
                            // the request is not retried here.
                            listener.onError(respData.getCode(), respData.getMessage());
                        } else {
                            // Logged before it is passed on, which the token-timeout branch does
                            // not do.
                            LogTools.e(respData.getMessage());
                            // Other negative codes reach the listener with the code and message
                            // the server returned.
                            listener.onError(respData.getCode(), respData.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取token
     *
     * @return：如果为空字符串，则无token
     */
    public static String getToken() {
        // Static, so callers without the instance can read the token. setToken writes the same key
        // and clearToken empties it, and execute treats an empty result as no token.
        return SharedPreferencesUtils.getInstance().getStringValue("sp_koken_key");
    }

    /**
     * 清除token
     */
    public void clearToken() {
        // Writes an empty value instead of removing the key; StringUtils.isEmpty in execute reads
        // it as no token, so the next request fetches one first.
        SharedPreferencesUtils.getInstance().putStringValue("sp_koken_key", "");
    }

    /**
     * 保存token
     *
     * @param obj
     * @return
     */
    public boolean setToken(TokenResult obj) {
        // A null result counts as a failure, and execute then reports -1 to the listener.
        if (obj == null) {
            return false;
        }

        // The token comes from the result's response entity; only its token string is kept.
        TokenEntity entity = obj.getResponse();

        String token = entity.getToken();
        // Only a non-empty token is written, so a token already stored is never overwritten with
        // an empty value by this method.
        if (!StringUtils.isEmpty(token)) {
            SharedPreferencesUtils.getInstance().putStringValue("sp_koken_key", token);
        } else {
            // Shows a long Toast on mContext and returns false. It needs init to have run and must
            // be reached on the main thread, which the subscriber's observeOn provides.
            Toast.makeText(mContext, "token位空！", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }
}
