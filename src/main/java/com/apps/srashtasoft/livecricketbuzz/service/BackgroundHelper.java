/*
 * Fills the local team-flag and IPL-flag tables from the server when they are empty. The
 * constructor queries each table through DatabaseHandler, closing the cursor and connection, and
 * only for an empty table starts the matching request through a new DPSecurity. Each response
 * handler checks the HTTP status and the body's success field, then walks the returned array and
 * stores one row per element. A failed or rejected request stores nothing, so the table stays
 * empty and the next construction of this class tries again.
 */
package com.apps.srashtasoft.livecricketbuzz.service;

import android.content.Context;
import android.database.Cursor;

import com.apps.srashtasoft.livecricketbuzz.Utils.DatabaseHandler;
import com.apps.srashtasoft.livecricketbuzz.retrofit.DPSecurity;
import com.apps.srashtasoft.livecricketbuzz.retrofit.RetrofitCallbacks;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

public class BackgroundHelper {

    private Context context;
    /**
     * Shared by the constructor's checks and by the response handlers, which write to it later
     * from the callback.
     */
    DatabaseHandler databaseHandler;
    public BackgroundHelper(Context context) {
        this.context=context;
        databaseHandler = new DatabaseHandler(context);
        // download each flag table only when it has no cached rows. Both requests are
        // asynchronous, so the rows are stored after the constructor returns.
        if(checkdata()){
            RetrofitCall();
        }
        if(IPLFlag()){
            getIPL();
        }
    }

    /**
     * Returns true when no IPL flag rows are cached. The cursor and the connection are closed on
     * both paths.
     */
    private boolean IPLFlag() {
        Cursor iplRes = databaseHandler.getIPLFlag();
        if (iplRes != null && iplRes.getCount() > 0) {
         iplRes.close();
         databaseHandler.closeConnection();
         return false;
        }else{
            iplRes.close();
            databaseHandler.closeConnection();
            return true;
        }
    }

    /**
     * Returns true when no team flag rows are cached. The cursor and the connection are closed on
     * both paths.
     */
    private boolean checkdata() {
        Cursor res = databaseHandler.getTeamFlag();
        if (res != null && res.getCount() > 0) {
            res.close();
            databaseHandler.closeConnection();
            return false;
        }else{
            res.close();
            databaseHandler.closeConnection();
            return true;
        }
    }

    private void RetrofitCall() {
        RetrofitCallbacks<JsonObject> jsonObjectRetrofitCallbacks = new RetrofitCallbacks<JsonObject>(context) {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                super.onResponse(call, response);
                // Non-2xx replies are skipped here; the 200 test additionally excludes other 2xx
                // codes such as 204.
                if (response.isSuccessful() && response.code() == 200) {
                    // success is read as a string and compared ignoring case, so "true" and "TRUE"
                    // both pass.
                    if (response.body().get("success").getAsString().equalsIgnoreCase("true")) {
                        // Expects data.countryflag to be an array of objects with teamName and
                        // image strings.
                        JsonArray jsonArray = response.body().getAsJsonObject("data").getAsJsonArray("countryflag");
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                            String teamName = jsonObject.get("teamName").getAsString();
                            String flagPath = jsonObject.get("image").getAsString();
                            // One store per element, so an array of 12 entries writes 12 rows.
                            databaseHandler.storeTeamFlags(teamName, flagPath);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Keeps the base toast handling; nothing is stored, so the table stays empty.
                super.onFailure(call, t);
            }
        };
        // A fresh DPSecurity builds fresh Retrofit services for this single request.
        DPSecurity dpSecurity = new DPSecurity();
        dpSecurity.getTeamFlag(jsonObjectRetrofitCallbacks);
    }

    private void getIPL() {
        RetrofitCallbacks<JsonObject> jsonObjectRetrofitCallbacks = new RetrofitCallbacks<JsonObject>(context) {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                super.onResponse(call, response);
                if (response.isSuccessful() && response.code() == 200) {
                    if (response.body().get("success").getAsString().equalsIgnoreCase("true")) {
                        // The IPL array key is Iplflag, spelled differently from countryflag
                        // above.
                        JsonArray jsonArray = response.body().getAsJsonObject("data").getAsJsonArray("Iplflag");
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                            // id is read as a string and stored with the name and image.
                            String teamId = jsonObject.get("id").getAsString();
                            String teamName = jsonObject.get("teamName").getAsString();
                            String flagPath = jsonObject.get("image").getAsString();
                            databaseHandler.storeIPLFlags(teamId,teamName, flagPath);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                super.onFailure(call, t);
            }
        };
        DPSecurity dpSecurity = new DPSecurity();
        dpSecurity.getIplFlag(jsonObjectRetrofitCallbacks);
    }

}
