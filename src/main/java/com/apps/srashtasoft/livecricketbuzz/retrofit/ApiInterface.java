/*
 * Declares the app's HTTP requests for Retrofit, which generates an implementation at runtime;
 * DataProvider builds two such implementations on different clients and DPSecurity calls them.
 * Relative paths from ServiceUrl resolve against the client's base URL, while the full URLs used
 * by GET_MATCHES and CRICKETBUZZ replace it.
 */
package com.apps.srashtasoft.livecricketbuzz.retrofit;

import com.apps.srashtasoft.livecricketbuzz.model.MatchResModel.ModelMatchRes;
import com.apps.srashtasoft.livecricketbuzz.model.modelIPLPointTable;
import com.apps.srashtasoft.livecricketbuzz.model.modelMatchSchedule;
import com.apps.srashtasoft.livecricketbuzz.model.modelPhotos;
import com.apps.srashtasoft.livecricketbuzz.model.modelStickers;
import com.apps.srashtasoft.livecricketbuzz.model.modelVideos;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface  {


    @GET(ServiceUrl.GET_VERSION)
    Call<JsonObject> getVersion();

    @POST(ServiceUrl.GET_PHOTOS)
    Call<modelPhotos> getPhotos();

    @POST(ServiceUrl.GET_VIDEOS)
    Call<modelVideos> getVideos();

    @POST(ServiceUrl.GET_STICKERS)
    Call<modelStickers> getStickers();

    @POST(ServiceUrl.CHECK_IPL_STATUS)
    Call<JsonObject> check_ipl_status();

    @GET(ServiceUrl.GET_MATCHES)
    Call<JsonArray> getMatchesData();

    /**
     * Same endpoint as getMatchesData plus an id query parameter, so id 7 requests .../csa?id=7.
     */
    @GET(ServiceUrl.GET_MATCHES)
    Call<JsonArray> getScoreDetail(@Query("id") int id);

    @GET(ServiceUrl.CRICKETBUZZ)
    Call<ModelMatchRes> getCricketBuzz();

    @GET(ServiceUrl.GET_IPL_SCHEDULE)
    Call<modelMatchSchedule> getIpl();

    @GET(ServiceUrl.GET_IPL_POINT_TABLE)
    Call<modelIPLPointTable> getIplPoints();

    @GET(ServiceUrl.GET_COUNTRY_FLAG)
    Call<JsonObject> getCountryFlag();

    @GET(ServiceUrl.GET_IPL_FLAG)
    Call<JsonObject> getIplFlag();

    @POST(ServiceUrl.GET_MATCH_SCHEDULE)
    @FormUrlEncoded
    Call<modelMatchSchedule> getMatchSchedule(@Field("matchType") String matchType, @Field("year") String year);

}
