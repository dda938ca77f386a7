/*
 * Wraps each ApiInterface request in a method that starts it asynchronously with enqueue and
 * reports the outcome to the caller's RetrofitCallbacks, so every method returns before any data
 * arrives. The photos, videos, stickers and IPL-status requests go through apiService, and every
 * other request through newapiService. Both services are built by the DataProvider constructor
 * that each new instance runs. The callback decides what to do with the body, and inherits the
 * base toast handling for failures unless it overrides it.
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

public class DPSecurity extends DataProvider {

    public void getPhotos(RetrofitCallbacks<modelPhotos> photosRetrofitCallbacks) {

        apiService.getPhotos().enqueue(photosRetrofitCallbacks);

    }

    public void getVideos(RetrofitCallbacks<modelVideos> videosRetrofitCallbacks) {

        apiService.getVideos().enqueue(videosRetrofitCallbacks);

    }

    public void getStickers(RetrofitCallbacks<modelStickers> stickersRetrofitCallbacks) {

        apiService.getStickers().enqueue(stickersRetrofitCallbacks);

    }

    public void checkIplStatus(RetrofitCallbacks<JsonObject> statusRetrofitCallbacks) {

        apiService.check_ipl_status().enqueue(statusRetrofitCallbacks);

    }

    public void getMatchesData(RetrofitCallbacks<JsonArray> jsonArrayRetrofitCallbacks) {


        newapiService.getMatchesData().enqueue(jsonArrayRetrofitCallbacks);

    }

    /**
     * ID is passed through unchanged as the id query parameter of the matches endpoint.
     */
    public void getScoreDetail(int ID,RetrofitCallbacks<JsonArray> jsonArrayRetrofitCallbacks) {


        newapiService.getScoreDetail(ID).enqueue(jsonArrayRetrofitCallbacks);

    }

    public void getCricketBuzz(RetrofitCallbacks<ModelMatchRes> jsonArrayRetrofitCallbacks) {


        newapiService.getCricketBuzz().enqueue(jsonArrayRetrofitCallbacks);

    }

    public void getIplSchedule(RetrofitCallbacks<modelMatchSchedule> jsonArrayRetrofitCallbacks) {


        newapiService.getIpl().enqueue(jsonArrayRetrofitCallbacks);

    }

    public void getIplPoints(RetrofitCallbacks<modelIPLPointTable> jsonArrayRetrofitCallbacks) {


        newapiService.getIplPoints().enqueue(jsonArrayRetrofitCallbacks);

    }

    /**
     * The version request runs on newapiService, so its relative path resolves against that
     * client's base URL rather than apiService's.
     */
    public void checkVersion(RetrofitCallbacks<JsonObject> jsonArrayRetrofitCallbacks) {


        newapiService.getVersion().enqueue(jsonArrayRetrofitCallbacks);

    }

    public void getTeamFlag(RetrofitCallbacks<JsonObject> jsonArrayRetrofitCallbacks) {


        newapiService.getCountryFlag().enqueue(jsonArrayRetrofitCallbacks);

    }

    public void getIplFlag(RetrofitCallbacks<JsonObject> jsonArrayRetrofitCallbacks) {

        newapiService.getIplFlag().enqueue(jsonArrayRetrofitCallbacks);

    }

    /**
     * Takes the callback first, unlike the argument order in ApiInterface; matchType and year are
     * forwarded unchanged as form fields.
     */
    public void getMatchSchedule(RetrofitCallbacks<modelMatchSchedule> jsonArrayRetrofitCallbacks,String matchType,String year) {

        newapiService.getMatchSchedule(matchType,year).enqueue(jsonArrayRetrofitCallbacks);

    }



}
