/*
 * Routes every GET and POST through one shared AsyncHttpClient, so all requests share its
 * configuration. Results arrive asynchronously through the supplied response handler instead of as
 * a return value.
 */
package com.apps.srashtasoft.livecricketbuzz.Utils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class FetchFromWeb {
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.get(url, params, responseHandler);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.post(url, params, responseHandler);
    }

}
