/*
 * Shows a list of news items read from an RSS feed. onCreateView binds the views, sets up a
 * vertical list and, only when a connection is detected, starts FetchGoogleNews with the
 * ServiceUrl.GETNEWS address. The task shows the loading indicator, reads and parses the feed on a
 * background thread into its rssItems field, then back on the UI thread hides the indicator and
 * attaches an AdapterNews when at least one item came back.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.entertainment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.livecricketbuzz.Adapter.AdapterNews;
import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.Utils.ConnectionDetector;
import com.apps.srashtasoft.livecricketbuzz.Utils.Constant;
import com.apps.srashtasoft.livecricketbuzz.model.CricketNews.RssItem;
import com.apps.srashtasoft.livecricketbuzz.model.CricketNews.RssReader;
import com.apps.srashtasoft.livecricketbuzz.retrofit.ServiceUrl;
import com.wang.avi.AVLoadingIndicatorView;

import java.net.URL;
import java.util.ArrayList;

public class fragmentNews extends Fragment {
    AdapterNews adapterNews;
    @BindView(R.id.xRvNewsList)
    RecyclerView xRvNewsList;
    ConnectionDetector connectionDetector;

    View view;

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    public fragmentNews() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);
        Constant.DISPLAY_ERROR = true;
        // The list's own size does not depend on its contents, which lets RecyclerView skip a full
        // relayout when items change.
        xRvNewsList.setHasFixedSize(true);
        xRvNewsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        connectionDetector = new ConnectionDetector(getContext());
        // With no connection nothing is fetched, and the list stays empty with no adapter and no
        // message.
        if (connectionDetector.isConnectingToInternet()) {
            new FetchGoogleNews(ServiceUrl.GETNEWS, getActivity()).execute();
        }
        return view;
    }



    /**
     * An inner class, so it reaches the fragment's avi, xRvNewsList and adapterNews fields
     * directly; its own fields carry the URL and the parsed items from the background thread to
     * the UI thread.
     */
    private class FetchGoogleNews extends AsyncTask<Void, Void, Boolean> {
        Context context;
        ProgressDialog pd;
        ArrayList<RssItem> rssItems;
        String strUrl;
        public FetchGoogleNews(String strUrl, Context context) {
            this.context = context;
            this.strUrl = strUrl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            avi.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                URL url = new URL(strUrl);
                rssItems = RssReader.read(url).getRssItems();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The Boolean result carries nothing; onPostExecute reads rssItems instead.
            return null;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            avi.setVisibility(View.GONE);
            // rssItems stays null when the read threw, and an empty feed is handled the same way:
            // the list is left without an adapter.
            if (rssItems != null && rssItems.size() > 0) {
                adapterNews = new AdapterNews(context, rssItems);
                xRvNewsList.setAdapter(adapterNews);
            }
        }
    }

}
