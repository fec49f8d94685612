/*
 * Implements the ApiService methods declared here on a class built around an Android Context, and
 * each override returns null without reading its arguments. The constructor stores the Context,
 * and no method makes a network call, reads storage or changes any field. Because nothing is
 * shared or changed between calls, the methods can be called in any order, any number of times,
 * from any thread, with the same null result. Callers receive null in place of an rx Observable,
 * so they must check the result before chaining operators or subscribing.
 */
package com.cydeno.cxbang.manager.api;

import android.content.Context;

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

import retrofit.http.Field;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * Satisfies the ApiService contract, so an instance can be passed wherever that interface is
 * expected. Every result it gives is null, whichever method is called.
 */
public class DBService implements ApiService {
    /**
     * Set once by the constructor and not reassigned by any method shown.
     */
    private Context context;

    /**
     * Stores the given Context as is, with no null check, so constructing with null succeeds and
     * no later call fails because of it.
     */
    public DBService(Context context) {
        this.context = context;
    }

    /**
     * Ignores both options and data and returns null. Calling subscribe or map on the result
     * throws NullPointerException, so a caller has to test for null first.
     */
    @Override
    public Observable<MyCashResult> reqMyCash(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    @Override
    public Observable<PayCashResult> reqMyPayCash(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    @Override
    public Observable<MyEnchashMentResult> reqMyEncashMent(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    /**
     * One of the overrides that takes only the options map. The map may be empty, null or full;
     * the result is null in every case.
     */
    @Override
    public Observable<TokenResult> reqToken(Map<String, String> options) {
        return null;
    }

    /**
     * Here the parameters carry no Retrofit annotations, unlike reqMyCash. Both kinds of override
     * behave the same, since neither reads its parameters.
     */
    @Override
    public Observable<LoginResult> reqLogin(Map<String, String> options, String data) {
        return null;
    }

    /**
     * A null return here means any zip or merge that includes this call fails as soon as the null
     * source is passed in. The caller must drop it or swap in an empty Observable first.
     */
    @Override
    public Observable<TasksResult> reqTasksList(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<TaskDetailsRusult> reqTaskDetails(Map<String, String> options, String data) {
        return null;
    }

    /**
     * Passing the same options and data twice gives null both times. Nothing is cached or recorded
     * between calls.
     */
    @Override
    public Observable<SavePriceTaskResult> reqSavePriceTask(Map<String, String> options, String data) {
        return null;
    }

    /**
     * Declared to return Observable<BaseEntity>, like several write-style overrides below. The
     * value is still null, so no BaseEntity is ever emitted.
     */
    @Override
    public Observable<BaseEntity> reqRectifyPriceTasks(Map<String, String> options, String data) {
        return null;
    }

    /**
     * There is no side effect to undo or retry on failure, because the call returns before doing
     * any work.
     */
    @Override
    public Observable<GetSignResult> reqGetSign(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<SaveSignResult> reqSaveSign(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<ChangePasswordResult> reqChangePassword(Map<String, String> options, String data) {
        return null;
    }

    /**
     * Combines the QueryMap options with the request field in its signature. Neither is looked at,
     * so malformed or empty strings cause no error.
     */
    @Override
    public Observable<MyIncomeResult> reqMyIncome(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    /**
     * A single-argument override. The result is null whatever entries the options map holds.
     */
    @Override
    public Observable<ChargingRulesResult> reqChargingRules(@QueryMap Map<String, String> options) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqReplenishPriceTasks(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqSaveException(Map<String, String> options, String data) {
        return null;
    }

    /**
     * Returns null regardless of options. A caller expecting a value here gets nothing to unwrap.
     */
    @Override
    public Observable<QiNiuResult> reqQiniuToken(@QueryMap Map<String, String> options) {
        return null;
    }

    /**
     * An empty data string and a null one give the same null result, since the string is never
     * parsed.
     */
    @Override
    public Observable<PurchaseBusinessListResult> reqPurchaseBusinessOpportunitiesList(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    @Override
    public Observable<SupplyBusinessListResult> reqSupplyBusinessOpportunitiesList(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    @Override
    public Observable<MarketsListResult> reqGetMarkets(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    /**
     * Unannotated parameters, ignored like the annotated ones, with null returned.
     */
    @Override
    public Observable<MyVisitCustomerResult> reqVisitCustomer(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<CustomersResult> reqCustomers(Map<String, String> options, String data) {
        return null;
    }

    /**
     * Takes only options and returns null. An empty map is not rejected.
     */
    @Override
    public Observable<CustomerTypesResult> reqCustomerTypes(Map<String, String> options) {
        return null;
    }

    @Override
    public Observable<CustomerStatusResult> reqCustomerStatus(Map<String, String> options) {
        return null;
    }

    @Override
    public Observable<CustomerInfoResult> reqCustomerInfo(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<CustomerDetailResult> reqCustomerDetail(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<CustomerEnterpriseResult> reqCustomerEnterprise(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<VisitDetailResult> reqVisitDetails(Map<String, String> options, String data) {
        return null;
    }

    /**
     * Typed as Observable<BaseEntity>. It never emits and never signals an error, because no
     * Observable object exists.
     */
    @Override
    public Observable<BaseEntity> reqUpdateEnterpriseInfo(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqAddEnterpriseInfo(Map<String, String> options, String data) {
        return null;
    }

    /**
     * Returns null for every input. The declared MainVarietiesResult type is never constructed
     * here.
     */
    @Override
    public Observable<MainVarietiesResult> reqMainVarieties(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqUpdateVarietiesInfo(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqSaveSpecification(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqUpdateSpecification(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqSaveVisitRecord(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqModifyCustomerInfo(Map<String, String> options, String data) {
        return null;
    }

    /**
     * Both arguments are accepted without validation, and the method returns null.
     */
    @Override
    public Observable<SearchCustomerResult> reqCustomerSearch(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqAddCustomer(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqAddMainVarieties(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqDeleteVarities(Map<String, String> options, String data) {
        return null;
    }

    /**
     * The result is null, so a caller holding a list fed from this call keeps whatever it had
     * before.
     */
    @Override
    public Observable<CustomerBelongResult> reqGetCustomerBelongs(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqModifyCustomerBelong(Map<String, String> options, String data) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqModifyCustomerStatus(Map<String, String> options, String data) {
        return null;
    }

    /**
     * Its Retrofit annotations match the other detail-style overrides, and the behaviour is the
     * same: it returns null straight away.
     */
    @Override
    public Observable<SupplyBusinessDetailResult> reqSupplyBusinessOpportunitiesDetail(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }


    @Override
    public Observable<BaseEntity> reqCommentBusinessOpportunity(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    @Override
    public Observable<FeedbackResult> reqGetFeedbacks(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    /**
     * The request field is not split or decoded, and the method returns null.
     */
    @Override
    public Observable<GoodsTypesAttributesResult> reqGetGoodsTypesAttributes(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    @Override
    public Observable<GoodsTypesResult> reqGoodsTypes(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    @Override
    public Observable<GoodsModelResult> reqGoodsModel(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    @Override
    public Observable<PurchaseBusinessDetailResult> reqPurchaseBusinessOpportunitiesDetail(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }


    /**
     * Returns null for any options and data, including both null.
     */
    @Override
    public Observable<UnitResult> reqUnits(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqPublishPurchaseBusinessPpportunity(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqPublishSupplyBusinessPpportunity(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    /**
     * Declares a ModifyPurchaseReslut result type, with the name kept as written. It returns null
     * and creates no object of that type.
     */
    @Override
    public Observable<ModifyPurchaseReslut> reqModifyPurchaseBusinessImg(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }


    @Override
    public Observable<SupplyFeedbackDetailsListResult> reqGetSupplyFeedbackDetails(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    @Override
    public Observable<PurchaseFeedbackDetailsListResult> reqGetPurchaseFeedbackDetails(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    /**
     * Accepts the options and data and returns null. Nothing is written or stored, so calling it
     * repeatedly changes nothing.
     */
    @Override
    public Observable<BaseEntity> reqSaveFeedback(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    @Override
    public Observable<ModifySupplyReslut> reqModifySupplyBusinessImg(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqPublishPublicSupply(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqPublishPublicPurchase(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }

    /**
     * Like every override in this class, it ignores both arguments and the Context field and
     * returns null. A caller should treat a null UserInfoResult Observable as "no value
     * available".
     */
    @Override
    public Observable<UserInfoResult> reqUserInfo(@QueryMap Map<String, String> options, @Field("request") String data) {
        return null;
    }


}
