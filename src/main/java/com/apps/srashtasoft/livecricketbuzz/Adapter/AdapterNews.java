/*
 * Shows RSS news items as cards with a title, a publication date and an HTML-rendered description.
 * Tapping a card opens activityWebDetails on the item's link with the fixed title "Cricket News".
 * It does so only when ConnectionDetector reports a connection, so a tap while offline does
 * nothing. The ConnectionDetector is built once in the constructor and reused for every tap.
 */
package com.apps.srashtasoft.livecricketbuzz.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.Utils.ConnectionDetector;
import com.apps.srashtasoft.livecricketbuzz.core_ui.activity.activityWebDetails;
import com.apps.srashtasoft.livecricketbuzz.model.CricketNews.RssItem;

import java.util.ArrayList;

public class AdapterNews extends RecyclerView.Adapter<AdapterNews.ViewHolder> {
    private Context context;
    /**
     * Created once per adapter and shared by every row's click listener.
     */
    ConnectionDetector connectionDetector;
    ArrayList<RssItem> rssNews;
    public AdapterNews(Context context, ArrayList<RssItem> rssNews) {
        this.context = context;
        this.rssNews = rssNews;
        connectionDetector = new ConnectionDetector(context);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_news_cell, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the click listener can capture this item and read its link when
        // tapped.
        final RssItem rssItem = rssNews.get(position);
        holder.xTvTitle.setText(rssItem.getTitle());
        // The date is shown through the publication date object's toString, so getPubDate must not
        // return null.
        holder.xTvDate.setText(rssItem.getPubDate().toString());
        // Html.fromHtml turns the description's markup into styled text, so a tag such as <b>
        // shows as bold formatting rather than as raw characters.
        holder.xTvDesc.setText(Html.fromHtml(rssItem.getDescription()));
        holder.xCvNewsCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked at tap time, not at bind time, so a card bound while
                // offline still opens once the connection returns.
                if (connectionDetector.isConnectingToInternet()) {
                    Intent intent = new Intent(context, activityWebDetails.class);
                    intent.putExtra("Title", "Cricket News");
                    intent.putExtra("WebUrl", rssItem.getLink());
                    context.startActivity(intent);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // One card per RSS item in the list.
        return rssNews.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xCvNewsCell)
        CardView xCvNewsCell;
        @BindView(R.id.xIvNewsImage)
        ImageView xIvNewsImage;
        @BindView(R.id.xTvTitle)
        TextView xTvTitle;
        @BindView(R.id.xTvDesc)
        TextView xTvDesc;
        @BindView(R.id.xTvDate)
        TextView xTvDate;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the five annotated fields from itemView before the holder is first bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
