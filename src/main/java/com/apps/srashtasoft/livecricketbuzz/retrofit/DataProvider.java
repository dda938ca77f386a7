/*
 * Builds two Retrofit implementations of ApiInterface, one per ApiClient client; the static
 * instance is created eagerly at class load, and each subclass instance builds its own pair.
 */
package com.apps.srashtasoft.livecricketbuzz.retrofit;

public class DataProvider {

    public static DataProvider instance = new DataProvider();

    public ApiInterface apiService;
    public ApiInterface newapiService;

    public DataProvider() {
        apiService = ApiClient.getClient().create(ApiInterface.class);
        newapiService = ApiClient.getMatchClient().create(ApiInterface.class);
    }

    public static DataProvider getInstance() {
        return instance;
    }
}
