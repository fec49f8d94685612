/*
 * Retrofit interface for the app-version check. reqUpdate posts a form-encoded field named code,
 * with the options map sent as query parameters, to jsoncxb/service.ashx relative to the base URL.
 * Creator builds a client for it.
 */
package com.cydeno.cxbang.manager.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cydeno.cxbang.activity.main.my.HttpAppVersionResult;
import com.cydeno.cxbang.utils.SharedPreferencesUtils;

import java.util.Map;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.QueryMap;

import rx.Observable;

public interface UpdateService {

    @FormUrlEncoded
    @POST("jsoncxb/service.ashx")
    Observable<HttpAppVersionResult> reqUpdate(@QueryMap Map<String, String> options, @Field("code") String para);

    class Creator {
        public static UpdateService newApiService() {

            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            // Each call builds a new Retrofit instance and reads sp_update_path from shared
            // preferences at that moment, so a changed path applies only to clients created
            // afterwards.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(SharedPreferencesUtils.getInstance().getSp().getString("sp_update_path", "http://update.example/"))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            return retrofit.create(UpdateService.class);
        }
    }
}
