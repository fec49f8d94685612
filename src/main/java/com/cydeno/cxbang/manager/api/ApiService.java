/*
 * Builds a Retrofit HTTP client for the app's server and lists every remote call it can make, each
 * a POST whose JSON reply Gson parses into a result model and delivers as an RxJava Observable.
 * Most methods send two things: a map of query-string parameters, and one form field named
 * "request" that carries a payload string the caller has already built. A few methods (token,
 * customer types and statuses, storage token, charging rules) send only the query map and have no
 * form body. Callers get an implementation from Creator.newApiService(), then subscribe to the
 * returned Observable to run the request and receive the parsed result or an error.
 */
package com.cydeno.cxbang.manager.api;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.model.BaseEntity;
import com.cydeno.cxbang.model.result.ChangePasswordResult;
import com.cydeno.cxbang.model.result.ChargingRulesResult;
import com.cydeno.cxbang.model.result.CustomerBelongResult;
import com.cydeno.cxbang.model.result.CustomerDetailResult;
import com.cydeno.cxbang.model.result.CustomerEnterpriseResult;
import com.cydeno.cxbang.model.result.CustomerInfoResult;
import com.cydeno.cxbang.model.result.CustomerStatusResult;
import com.cydeno.cxbang.model.result.CustomerTypesResult;
import com.cydeno.cxbang.model.result.CustomersResult;
import com.cydeno.cxbang.model.result.FeedbackResult;
import com.cydeno.cxbang.model.result.GetSignResult;
import com.cydeno.cxbang.model.result.GoodsModelResult;
import com.cydeno.cxbang.model.result.GoodsTypesAttributesResult;
import com.cydeno.cxbang.model.result.GoodsTypesResult;
import com.cydeno.cxbang.model.result.LoginResult;
import com.cydeno.cxbang.model.result.MainVarietiesResult;
import com.cydeno.cxbang.model.result.MarketsListResult;
import com.cydeno.cxbang.model.result.ModifyPurchaseReslut;
import com.cydeno.cxbang.model.result.ModifySupplyReslut;
import com.cydeno.cxbang.model.result.MyCashResult;
import com.cydeno.cxbang.model.result.MyEnchashMentResult;
import com.cydeno.cxbang.model.result.MyIncomeResult;
import com.cydeno.cxbang.model.result.MyVisitCustomerResult;
import com.cydeno.cxbang.model.result.PayCashResult;
import com.cydeno.cxbang.model.result.PurchaseBusinessDetailResult;
import com.cydeno.cxbang.model.result.PurchaseBusinessListResult;
import com.cydeno.cxbang.model.result.PurchaseFeedbackDetailsListResult;
import com.cydeno.cxbang.model.result.QiNiuResult;
import com.cydeno.cxbang.model.result.SavePriceTaskResult;
import com.cydeno.cxbang.model.result.SaveSignResult;
import com.cydeno.cxbang.model.result.SearchCustomerResult;
import com.cydeno.cxbang.model.result.SupplyBusinessDetailResult;
import com.cydeno.cxbang.model.result.SupplyBusinessListResult;
import com.cydeno.cxbang.model.result.SupplyFeedbackDetailsListResult;
import com.cydeno.cxbang.model.result.TaskDetailsRusult;
import com.cydeno.cxbang.model.result.TasksResult;
import com.cydeno.cxbang.model.result.TokenResult;
import com.cydeno.cxbang.model.result.UnitResult;
import com.cydeno.cxbang.model.result.UserInfoResult;
import com.cydeno.cxbang.model.result.VisitDetailResult;

import java.util.Map;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * Each path here is relative, so it is resolved against the base URL set in Creator. In every
 * method, the args map becomes query-string parameters after the path. The params string, where
 * present, is sent as the single form-encoded body field "request", so both the client and the
 * server depend on that field name.
 */
public interface ApiService {
    @POST("ask-for-token.shtml")
    Observable<TokenResult> reqToken(@QueryMap Map<String, String> args);

    @FormUrlEncoded
    @POST("user/login.shtml")
    Observable<LoginResult> reqLogin(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/search-customer.shtml")
    Observable<SearchCustomerResult> reqCustomerSearch(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/get-customers.shtml")
    Observable<CustomersResult> reqCustomers(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/get-customer-detail.shtml")
    Observable<CustomerDetailResult> reqCustomerDetail(@QueryMap Map<String, String> args, @Field("request") String params);

    /**
     * The purchase and supply endpoints come in matching list and detail pairs that share a
     * request shape but return different result types. Each pair must stay matched to the server
     * path it names.
     */
    @FormUrlEncoded
    @POST("business-opportunity/get-purchase-business-opportunities.shtml")
    Observable<PurchaseBusinessListResult> reqPurchaseBusinessOpportunitiesList(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("business-opportunity/get-supply-business-opportunities.shtml")
    Observable<SupplyBusinessListResult> reqSupplyBusinessOpportunitiesList(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("business-opportunity/purchase-business-opportunity-detail.shtml")
    Observable<PurchaseBusinessDetailResult> reqPurchaseBusinessOpportunitiesDetail(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("business-opportunity/supply-business-opportunity-detail.shtml")
    Observable<SupplyBusinessDetailResult> reqSupplyBusinessOpportunitiesDetail(@QueryMap Map<String,String> args, @Field("request") String params );

    /**
     * The price-task methods (list, detail, save, replenish, rectify) all live under the
     * gathering/ path. Which tasks count as "today" is decided by the server, not by this client.
     */
    @FormUrlEncoded
    @POST("gathering/get-price-tasks-today.shtml")
    Observable<TasksResult> reqTasksList(@QueryMap Map<String,String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("gathering/get-price-task.shtml")
    Observable<TaskDetailsRusult> reqTaskDetails(@QueryMap Map<String,String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("gathering/save-price-task.shtml")
    Observable<SavePriceTaskResult> reqSavePriceTask(@QueryMap Map<String,String> args, @Field("request") String params);

    /**
     * Like reqToken, this and reqCustomerStatus send no form body, so any filter has to be put in
     * args.
     */
    @POST("customer/get-customer-types.shtml")
    Observable<CustomerTypesResult> reqCustomerTypes(@QueryMap Map<String, String> args);

    @POST("customer/get-customer-statuses.shtml")
    Observable<CustomerStatusResult> reqCustomerStatus(@QueryMap Map<String, String> args);

    /**
     * Unlike the other paths, this one begins with a slash. Under Retrofit's URL resolution, it is
     * therefore taken from the server root instead of being appended to any path that the base URL
     * carries.
     */
    @POST("/file/qiniu/get-token.shtml")
    Observable<QiNiuResult> reqQiniuToken(@QueryMap Map<String, String> args);

    @FormUrlEncoded
    @POST("common/get-goods-types.shtml")
    Observable<GoodsTypesResult> reqGoodsTypes(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("common/get-goods-types-attributes.shtml")
    Observable<GoodsTypesAttributesResult> reqGetGoodsTypesAttributes(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("common/get-goods-models.shtml")
    Observable<GoodsModelResult> reqGoodsModel(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("common/get-units.shtml")
    Observable<UnitResult> reqUnits(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/get-visit-details.shtml")
    Observable<VisitDetailResult> reqVisitDetails(@QueryMap Map<String, String> args, @Field("request") String params);

    /**
     * Endpoints that report only success or failure are typed as BaseEntity. Callers can read only
     * the fields declared on that base class, and any extra data in the reply is dropped during
     * parsing.
     */
    @FormUrlEncoded
    @POST("customer/save-visit-record.shtml")
    Observable<BaseEntity> reqSaveVisitRecord(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("user/modify-password.shtml")
    Observable<ChangePasswordResult> reqChangePassword(@QueryMap Map<String, String> args, @Field("request") String params);

    /**
     * Exception logs go through the same query-map plus "request"-field shape as business calls,
     * so they are sent only if the caller subscribes to the returned Observable.
     */
    @FormUrlEncoded
    @POST("log/save-exception-log.shtml")
    Observable<BaseEntity> reqSaveException(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("gathering/replenish-price-task.shtml")
    Observable<BaseEntity> reqReplenishPriceTasks(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("gathering/rectify-price-task.shtml")
    Observable<BaseEntity> reqRectifyPriceTasks(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/modify-customer-belong.shtml")
    Observable<BaseEntity> reqModifyCustomerBelong(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/modify-customer-status.shtml")
    Observable<BaseEntity> reqModifyCustomerStatus(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/get-customer-belongs.shtml")
    Observable<CustomerBelongResult> reqGetCustomerBelongs(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("common/get-user-info.shtml")
    Observable<UserInfoResult> reqUserInfo(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/get-customer.shtml")
    Observable<CustomerInfoResult> reqCustomerInfo(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/modify-customer.shtml")
    Observable<BaseEntity> reqModifyCustomerInfo(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/save-customer.shtml")
    Observable<BaseEntity> reqAddCustomer(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/get-customer-enterprise.shtml")
    Observable<CustomerEnterpriseResult> reqCustomerEnterprise(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/save-customer-enterprise.shtml")
    Observable<BaseEntity> reqAddEnterpriseInfo(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/modify-customer-enterprise.shtml")
    Observable<BaseEntity> reqUpdateEnterpriseInfo(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/get-primary-businesses.shtml")
    Observable<MainVarietiesResult> reqMainVarieties(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/save-primary-business.shtml")
    Observable<BaseEntity> reqAddMainVarieties(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/modify-primary-business.shtml")
    Observable<BaseEntity> reqUpdateVarietiesInfo(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/delete-primary-business.shtml")
    Observable<BaseEntity> reqDeleteVarities(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/get-my-visit-customers.shtml")
    Observable<MyVisitCustomerResult> reqVisitCustomer(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("business-opportunity/publish-purchase-business-opportunity.shtml")
    Observable<BaseEntity> reqPublishPurchaseBusinessPpportunity(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("business-opportunity/publish-supply-business-opportunity.shtml")
    Observable<BaseEntity> reqPublishSupplyBusinessPpportunity(@QueryMap Map<String, String> args, @Field("request") String params);

    /**
     * The two image-modify calls return their own result types rather than BaseEntity, so their
     * replies carry data beyond a plain status.
     */
    @FormUrlEncoded
    @POST("business-opportunity/modify-supply-business-img.shtml")
    Observable<ModifySupplyReslut> reqModifySupplyBusinessImg(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("business-opportunity/modify-purchase-business-img.shtml")
    Observable<ModifyPurchaseReslut> reqModifyPurchaseBusinessImg(@QueryMap Map<String, String> args, @Field("request") String params);

    /**
     * The account, withdrawal, balance and income calls all post to the user/ path with the
     * standard two-part request.
     */
    @FormUrlEncoded
    @POST("user/get-pay-account.shtml")
    Observable<PayCashResult> reqMyPayCash(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("user/get-cash.shtml")
    Observable<MyEnchashMentResult> reqMyEncashMent(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("user/my-balance.shtml")
    Observable<MyCashResult> reqMyCash(@QueryMap Map<String, String> args, @Field("request") String params);

    /**
     * Charging rules are fetched with query parameters only, like the other body-less calls above.
     */
    @POST("user/charging-rules.shtml")
    Observable<ChargingRulesResult> reqChargingRules(@QueryMap Map<String, String> args);

    @FormUrlEncoded
    @POST("user/my-income.shtml")
    Observable<MyIncomeResult> reqMyIncome(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("business-opportunity/save-feedback.shtml")
    Observable<BaseEntity> reqSaveFeedback(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("business-opportunity/comment-business-opportunity.shtml")
    Observable<BaseEntity> reqCommentBusinessOpportunity(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("business-opportunity/get-feedbacks.shtml")
    Observable<FeedbackResult> reqGetFeedbacks(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("business-opportunity/get-purchase-feedback-details.shtml")
    Observable<PurchaseFeedbackDetailsListResult> reqGetPurchaseFeedbackDetails(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("business-opportunity/get-supply-feedback-details.shtml")
    Observable<SupplyFeedbackDetailsListResult> reqGetSupplyFeedbackDetails(@QueryMap Map<String, String> args, @Field("request") String params);

    /**
     * These sign-in paths have no folder prefix, so they resolve directly under the base URL
     * rather than under a module directory like customer/ or user/.
     */
    @FormUrlEncoded
    @POST("get-sign-in-today.shtml")
    Observable<GetSignResult> reqGetSign(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("save-sign-in-today.shtml")
    Observable<SaveSignResult> reqSaveSign(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("business-opportunity/publish-public-purchase.shtml")
    Observable<BaseEntity> reqPublishPublicPurchase(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("business-opportunity/publish-public-supply.shtml")
    Observable<BaseEntity> reqPublishPublicSupply(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/save-specification-packing.shtml")
    Observable<BaseEntity> reqSaveSpecification(@QueryMap Map<String, String> args, @Field("request") String params);

    @FormUrlEncoded
    @POST("customer/modify-specification-packing.shtml")
    Observable<BaseEntity> reqUpdateSpecification(@QueryMap Map<String, String> args, @Field("request") String params);

    /**
     * The market list follows the common/ lookup pattern used for goods types, models and units.
     */
    @FormUrlEncoded
    @POST("common/get-markets.shtml")
    Observable<MarketsListResult> reqGetMarkets(@QueryMap Map<String, String> args, @Field("request") String params);

    /**
     * A class nested in an interface is implicitly public and static, so callers reach it as
     * ApiService.Creator without needing an instance.
     */
    class Creator {
        /**
         * Each call reads the configuration and builds a new Gson, Retrofit and proxy; nothing is
         * cached here. Callers that want one shared client must keep the returned instance
         * themselves.
         */
        public static ApiService newApiService() {
            // LOWER_CASE_WITH_DASHES maps Java field names to dashed JSON keys, so a model field
            // customerId matches the reply key "customer-id". Result classes must follow that
            // naming, or their fields stay at default values. enableComplexMapKeySerialization
            // writes maps with non-primitive keys as arrays of key/value pairs instead of using
            // each key's toString.
            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_DASHES)
                    .enableComplexMapKeySerialization()
                    .create();
            // The server address is read from the CxbConfiguration singleton once, when the client
            // is built. A later change to that setting does not reach an instance created earlier.
            // The Gson converter turns JSON replies into the result types, and the RxJava adapter
            // lets methods return Observable instead of a plain call object.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(CxbConfiguration.getInstance().getServerAddress())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            // create returns a dynamic proxy that implements every annotated method. Mistakes in a
            // method's annotations surface when that method is first invoked, not here.
            ApiService api = retrofit.create(ApiService.class);
            return api;
        }
    }
}
