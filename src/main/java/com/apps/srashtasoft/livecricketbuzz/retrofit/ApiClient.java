package com.apps.srashtasoft.livecricketbuzz.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Both clients parse JSON with Gson on the app's own base URL; absolute paths in ApiInterface
 * reach the other hosts.
 */
public class ApiClient {

    private static Retrofit retrofit = null;
    private static Retrofit matchRetrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = build();
        }
        return retrofit;
    }

    public static Retrofit getMatchClient() {
        if (matchRetrofit == null) {
            matchRetrofit = build();
        }
        return matchRetrofit;
    }

    private static Retrofit build() {
        return new Retrofit.Builder()
                .baseUrl(ServiceUrl.BASEURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
