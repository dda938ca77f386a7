/*
 * Holds the endpoint strings used in ApiInterface annotations; short names such as get_photos are
 * relative paths resolved against a client's base URL, while full http(s) URLs are used as they
 * stand.
 */
package com.apps.srashtasoft.livecricketbuzz.retrofit;

public class ServiceUrl {

    public static final String BASEURL = "http://developer.example/projects/cricketbuzz/api/";

    public static final String GETNEWS = "https://news.google.com/news/rss/sfy/section/q/Cricket/Cricket?ned=in&hl=en-IN&gl=IN";

    /**
     * Shared by getMatchesData and getScoreDetail; the latter appends an id query parameter.
     */
    public static final String GET_MATCHES = "http://currentcricketscore.appspot.com/csa";

    public static final String GET_PHOTOS = "get_photos";

    public static final String GET_VIDEOS = "get_videos";

    public static final String GET_STICKERS = "get_sticker";

    public static final String GET_VERSION = "get_appVersion";

    public static final String CHECK_IPL_STATUS = "get_iplRunning";

    /**
     * Absolute, so getCricketBuzz ignores newapiService's base URL.
     */
    public static final String CRICKETBUZZ = "http://mapps.cricbuzz.com/cbzios/match/livematches";

    public static final String GET_IPL_SCHEDULE = "get_iplShedule";

    public static final String GET_IPL_POINT_TABLE = "get_iplPointTable";

    public static final String GET_COUNTRY_FLAG = "get_countryFlag";

    public static final String GET_IPL_FLAG = "get_iplFlag";

    public static final String GET_MATCH_SCHEDULE = "get_MatchSchedule";

}
