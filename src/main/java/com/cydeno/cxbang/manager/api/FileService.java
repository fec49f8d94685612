package com.cydeno.cxbang.manager.api;

import android.content.Context;
import android.content.res.AssetManager;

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
import com.cydeno.cxbang.utils.GsonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import retrofit.http.Field;
import retrofit.http.QueryMap;

import rx.Observable;
import rx.Subscriber;

/**
 * ApiService stub that serves some responses from JSON files in the assets; the rest return null.
 */
public class FileService implements ApiService {

    /**
     * Gives access to the AssetManager for every asset read. The Observable callbacks capture it
     * and call getAssets() when a subscriber arrives, not when the request method is called.
     */
    private Context context;

    /**
     * Stores the Context as given, with no null check. A null Context only shows up later, when a
     * subscription reaches context.getAssets() inside readAssertResource.
     */
    public FileService(Context context) {
        this.context = context;
    }

    @Override
    public Observable<LoginResult> reqLogin(Map<String, String> options, String para) {
        // No asset backs this request, so the method returns null instead of an Observable. The
        // same holds for every other method in this class whose body is only return null.
        return null;
    }

    @Override
    public Observable<BaseEntity> reqUpdateEnterpriseInfo(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqAddEnterpriseInfo(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<MainVarietiesResult> reqMainVarieties(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqUpdateVarietiesInfo(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqSaveSpecification(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqUpdateSpecification(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqSaveVisitRecord(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqModifyCustomerInfo(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<SearchCustomerResult> reqCustomerSearch(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqAddCustomer(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqAddMainVarieties(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqDeleteVarities(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<CustomerBelongResult> reqGetCustomerBelongs(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqModifyCustomerBelong(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqModifyCustomerStatus(Map<String, String> options, String para) {
        return null;
    }

    /**
     * The Retrofit annotations repeated here have no effect, because this class sends no request.
     * The options and para arguments are ignored, and only the asset file decides the result.
     */
    @Override
    public Observable<MyIncomeResult> reqMyIncome(@QueryMap Map<String, String> options, @Field("request") String para) {
        // Observable.create defers the asset read until subscription, and each new subscriber
        // triggers a fresh read and parse of the file.
        Observable<MyIncomeResult> observable = Observable.create(new Observable.OnSubscribe<MyIncomeResult>() {
            @Override
            public void call(Subscriber<? super MyIncomeResult> subscriber) {
                // A subscriber that has already unsubscribed gets no events, and no file is opened
                // for it.
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                // Reads the same asset, reqBussiness.json, that
                // reqPurchaseBusinessOpportunitiesList uses, but maps it onto MyIncomeResult
                // instead of PurchaseBusinessListResult.
                String resJson = readFile(context, "reqBussiness.json");
                MyIncomeResult result = GsonUtil.toDomain(resJson, MyIncomeResult.class);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });

        return observable;
    }

    @Override
    public Observable<ChargingRulesResult> reqChargingRules(@QueryMap Map<String, String> options) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqReplenishPriceTasks(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqSaveException(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<QiNiuResult> reqQiniuToken(@QueryMap Map<String, String> options) {
        return null;
    }

    @Override
    public Observable<PurchaseBusinessListResult> reqPurchaseBusinessOpportunitiesList(@QueryMap Map<String, String> options, @Field("request") String para) {

        // Follows the same deferred pattern as reqMyIncome: on subscription it reads
        // reqBussiness.json and emits one PurchaseBusinessListResult. The para argument is
        // ignored, so any filter or page the caller asks for gets the same list.
        Observable<PurchaseBusinessListResult> observable = Observable.create(new Observable.OnSubscribe<PurchaseBusinessListResult>() {
            @Override
            public void call(Subscriber<? super PurchaseBusinessListResult> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                String resJson = readFile(context, "reqBussiness.json");
                PurchaseBusinessListResult result = GsonUtil.toDomain(resJson, PurchaseBusinessListResult.class);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });

        return observable;
    }

    @Override
    public Observable<SupplyBusinessListResult> reqSupplyBusinessOpportunitiesList(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<SupplyBusinessDetailResult> reqSupplyBusinessOpportunitiesDetail(@QueryMap Map<String, String> options, @Field("request") String para) {

        // Serves the supply detail from reqBussinessDetail.json whatever item para names, so every
        // request receives the same record.
        Observable<SupplyBusinessDetailResult> observable = Observable.create(new Observable.OnSubscribe<SupplyBusinessDetailResult>() {
            @Override
            public void call(Subscriber<? super SupplyBusinessDetailResult> subscriber) {
                // Skips the file read for a subscriber that is already gone, matching the other
                // asset-backed methods.
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                String resJson = readFile(context, "reqBussinessDetail.json");
                SupplyBusinessDetailResult result = GsonUtil.toDomain(resJson, SupplyBusinessDetailResult.class);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });

        return observable;
    }

    @Override
    public Observable<BaseEntity> reqCommentBusinessOpportunity(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<MarketsListResult> reqGetMarkets(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<FeedbackResult> reqGetFeedbacks(@QueryMap Map<String, String> options, @Field("request") String para) {
        // Reads reqGetFeedback.json at subscription time and emits it as one FeedbackResult,
        // regardless of the request arguments.
        Observable<FeedbackResult> observable = Observable.create(new Observable.OnSubscribe<FeedbackResult>() {
            @Override
            public void call(Subscriber<? super FeedbackResult> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                String resJson = readFile(context, "reqGetFeedback.json");
                FeedbackResult result = GsonUtil.toDomain(resJson, FeedbackResult.class);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });

        return observable;
    }

    @Override
    public Observable<GoodsTypesAttributesResult> reqGetGoodsTypesAttributes(@QueryMap Map<String, String> options, @Field("request") String para) {

        // Emits the parsed reqGoodsTypesAttributes.json as a single GoodsTypesAttributesResult
        // each time a subscriber arrives.
        Observable<GoodsTypesAttributesResult> observable = Observable.create(new Observable.OnSubscribe<GoodsTypesAttributesResult>() {
            @Override
            public void call(Subscriber<? super GoodsTypesAttributesResult> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                String resJson = readFile(context, "reqGoodsTypesAttributes.json");
                GoodsTypesAttributesResult result = GsonUtil.toDomain(resJson, GoodsTypesAttributesResult.class);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    @Override
    public Observable<GoodsTypesResult> reqGoodsTypes(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<GoodsModelResult> reqGoodsModel(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<PurchaseBusinessDetailResult> reqPurchaseBusinessOpportunitiesDetail(@QueryMap Map<String, String> options, @Field("request") String para) {

        return null;
    }

    @Override
    public Observable<UnitResult> reqUnits(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqPublishPurchaseBusinessPpportunity(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqPublishSupplyBusinessPpportunity(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<ModifyPurchaseReslut> reqModifyPurchaseBusinessImg(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<ModifySupplyReslut> reqModifySupplyBusinessImg(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<SupplyFeedbackDetailsListResult> reqGetSupplyFeedbackDetails(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<PurchaseFeedbackDetailsListResult> reqGetPurchaseFeedbackDetails(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqSaveFeedback(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqPublishPublicSupply(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqPublishPublicPurchase(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<UserInfoResult> reqUserInfo(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }
    @Override
    public Observable<SavePriceTaskResult> reqSavePriceTask(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<BaseEntity> reqRectifyPriceTasks(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<ChangePasswordResult> reqChangePassword(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<CustomersResult> reqCustomers(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<CustomerTypesResult> reqCustomerTypes(Map<String, String> options) {
        return null;
    }

    @Override
    public Observable<CustomerStatusResult> reqCustomerStatus(Map<String, String> options) {
        return null;
    }

    @Override
    public Observable<CustomerInfoResult> reqCustomerInfo(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<CustomerDetailResult> reqCustomerDetail(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<CustomerEnterpriseResult> reqCustomerEnterprise(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<VisitDetailResult> reqVisitDetails(Map<String, String> options, String para) {
        // Answers every visit-detail request with the content of reqVisitDetails.json, parsed into
        // VisitDetailResult.
        Observable<VisitDetailResult> observable = Observable.create(new Observable.OnSubscribe<VisitDetailResult>() {
            @Override
            public void call(Subscriber<? super VisitDetailResult> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                String resJson = readFile(context, "reqVisitDetails.json");
                VisitDetailResult result = GsonUtil.toDomain(resJson, VisitDetailResult.class);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    @Override
    public Observable<TokenResult> reqToken(Map<String, String> options) {
        return null;
    }

    @Override
    public Observable<GetSignResult> reqGetSign(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<SaveSignResult> reqSaveSign(Map<String, String> options, String para) {
        return null;
    }

    @Override
    public Observable<MyVisitCustomerResult> reqVisitCustomer(Map<String, String> options, String para) {
        // Serves the visited-customer list from reqVisitCustomer.json. The list is the same
        // whatever options or para carry, because neither is read.
        Observable<MyVisitCustomerResult> observable = Observable.create(new Observable.OnSubscribe<MyVisitCustomerResult>() {
            @Override
            public void call(Subscriber<? super MyVisitCustomerResult> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                String resJson = readFile(context, "reqVisitCustomer.json");
                MyVisitCustomerResult result = GsonUtil.toDomain(resJson, MyVisitCustomerResult.class);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
        return observable;
    }


    @Override
    public Observable<TasksResult> reqTasksList(Map<String, String> options, String para) {
        // Emits the task list parsed from reqTasksList.json, followed by completion.
        Observable<TasksResult> observable = Observable.create(new Observable.OnSubscribe<TasksResult>() {
            @Override
            public void call(Subscriber<? super TasksResult> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                String resJson = readFile(context, "reqTasksList.json");
                TasksResult result = GsonUtil.toDomain(resJson, TasksResult.class);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }

        });
        return observable;
    }

    @Override
    public Observable<TaskDetailsRusult> reqTaskDetails(Map<String, String> options, String para) {
        // Returns the details parsed from reqTaskDetails.json for any task requested, since the
        // task identity in para is not used.
        Observable<TaskDetailsRusult> observable = Observable.create(new Observable.OnSubscribe<TaskDetailsRusult>() {
            @Override
            public void call(Subscriber<? super TaskDetailsRusult> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                String resJson = readFile(context, "reqTaskDetails.json");
                TaskDetailsRusult result = GsonUtil.toDomain(resJson, TaskDetailsRusult.class);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });

        return observable;
    }

    @Override
    public Observable<MyCashResult> reqMyCash(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<PayCashResult> reqMyPayCash(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    @Override
    public Observable<MyEnchashMentResult> reqMyEncashMent(@QueryMap Map<String, String> options, @Field("request") String para) {
        return null;
    }

    /**
     * 读入一行一行的文件
     */
    public static String readFile(Context context, String file) {
        // Turns an asset name into its full text. readAssertResource returns an empty string
        // rather than null when the asset cannot be opened or read, so recData is never null here.
        byte[] bytes = null;
        String str = null;
        String recData = readAssertResource(context, file);
        try {
            // Encodes the text as UTF-8 and decodes it back. For text without unpaired surrogates,
            // str ends up equal to recData. UTF-8 is a charset every Java platform must support,
            // so the catch branch is not expected to run.
            bytes = recData.getBytes("utf-8");
            str = new String(bytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Calling toString on a String returns the same object, so the caller receives str itself.
        return str.toString();
    }

    public static String readAssertResource(Context context, String strAssertFileName) {
        // Opens the asset by its path relative to the assets folder. The name is passed straight
        // to AssetManager.open, so it must include the .json extension as the callers give it.
        AssetManager assetManager = context.getAssets();

        // This empty default is what the caller receives if the asset is missing or unreadable,
        // because the IOException is only printed and not rethrown.
        String strResponse = "";
        try {
            InputStream ims = assetManager.open(strAssertFileName);
            // The stream is closed inside getStringFromInputStream, through the BufferedReader
            // that wraps it.
            strResponse = getStringFromInputStream(ims);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strResponse;
    }

    /**
     * Reads the stream line by line and joins the lines with nothing between them, so the asset's
     * line breaks are dropped. For JSON this keeps the content intact wherever breaks fall between
     * tokens. Bytes are decoded with the platform default charset, because the InputStreamReader
     * is given no charset.
     */
    private static String getStringFromInputStream(InputStream a_is) {
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();

        String line;
        try {

            br = new BufferedReader(new InputStreamReader(a_is));
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

        } catch (IOException e) {
        } finally {
            // Closing the BufferedReader also closes the InputStreamReader and the asset stream
            // beneath it. Any failure while closing is ignored.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }

            }
        }

        // If reading fails part-way, the method returns the lines appended before the error,
        // because the IOException is swallowed. An empty stream yields an empty string.
        return sb.toString();

    }
}
