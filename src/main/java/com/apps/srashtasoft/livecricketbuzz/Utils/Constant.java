package com.apps.srashtasoft.livecricketbuzz.Utils;

public class Constant {
    /**
     * While true, RetrofitCallbacks shows "Something Went Wrong" for a failure other than an
     * unreachable host. Screens set it on; the background service sets it off.
     */
    public static boolean DISPLAY_ERROR = false;
}
