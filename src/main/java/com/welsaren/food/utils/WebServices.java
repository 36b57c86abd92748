/*
 * Retrofit declaration of the app's HTTP endpoints. Each method maps to a relative path and
 * returns a Call typed with the model class that the response body is converted into. A Call does
 * nothing until it is executed or enqueued, and each Call can run only once. Lookups use GET with
 * query parameters; user/save is the only POST and sends form fields.
 */
package com.welsaren.food.utils;

import com.welsaren.food.model.Get.AboutExample;
import com.welsaren.food.model.Get.ImageCategory.CategoryExample;
import com.welsaren.food.model.Get.InfoList.InfolistExample;
import com.welsaren.food.model.Get.LanguageExample;
import com.welsaren.food.model.Get.SaveUser;
import com.welsaren.food.model.Get.SettingExample;
import com.welsaren.food.model.Get.SingleInfo.SingleInfo;
import com.welsaren.food.model.Get.share.Share;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface WebServices {

    // get lang
    @GET("languages/get")
    Call<LanguageExample> GGetLanguage(@Query("") String trainings);


    //get info list
    @GET("info-list/get")
    Call<InfolistExample> GGetInfolist(@QueryMap Map<String, String> map);


    //Get Sinfo
    @GET("info/get")
    Call<SingleInfo> GGetSingleinfo(@Query("info_id") String id);

    //get image category
    @GET("category/get")
    Call<CategoryExample> GGetImageCategory(@Query("") String trainings);



    // get application setting
    @GET("settings/get")
    Call<SettingExample> GTandC(@Query("") String trainings);


    // get about us
    @GET("cms/about-us")
    Call<AboutExample> GetAbout(@Query("") String trainings);




    // get share content
    @GET("cms/share")
    Call<Share> Share(@Query("") String trainings);


    /**
     * Each map entry becomes one form-encoded body field; Retrofit rejects a null key or value
     * with an IllegalArgumentException when it builds the request.
     */
    @FormUrlEncoded
    @POST("user/save")
    Call<SaveUser> Loginu(@FieldMap Map<String, String> userDetails);



}
