/*
 * Feeds a RecyclerView with sticker rows. Each row loads its sticker image from the sticker URL
 * with Picasso and shows a placeholder drawable until the image arrives. Tapping the image calls
 * the listener's onAdshown, and tapping the share icon hands that sticker's URL to onShareClick.
 * The adapter keeps the caller's list itself rather than a copy, so the row count and contents
 * follow that list.
 */
package com.apps.srashtasoft.livecricketbuzz.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.interfaces.onAdapterClick;
import com.apps.srashtasoft.livecricketbuzz.model.modelStickers;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterStickers extends RecyclerView.Adapter<AdapterStickers.ViewHolder> {
    Context context;
    ArrayList<modelStickers.Sticker> DataList;
    onAdapterClick mlistener;

    public AdapterStickers(Context context, ArrayList<modelStickers.Sticker> DataList, onAdapterClick mlistener) {
        this.context = context;
        this.DataList = DataList;
        this.mlistener = mlistener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_photos_videos_stickers, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row layout is shared with AdapterVideos, so the container is set visible on every
        // bind rather than left to the layout's default; the video title and play button in the
        // same layout are never touched here.
        holder.xRldata.setVisibility(View.VISIBLE);
        // data is final so the listeners below capture this row's sticker; each bind replaces both
        // listeners, so a recycled row never shares a previous sticker's URL.
        final modelStickers.Sticker data = DataList.get(position);
        Picasso.with(context).load(data.getUrl()).placeholder(R.drawable.placeholder).into(holder.DisplayPhoto);
        holder.DisplayPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo tap passes no sticker data, so the listener learns only that some row
                // was tapped.
                mlistener.onAdshown();
            }
        });
        holder.ShareData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistener.onShareClick(data.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return DataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xIvPhoto)
        ImageView DisplayPhoto;
        @BindView(R.id.xIvShare)
        ImageView ShareData;
        @BindView(R.id.xRldata)
        RelativeLayout xRldata;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through AdapterStickers$ViewHolder_ViewBinding; the
            // returned Unbinder is discarded, so these bindings are never cleared.
            ButterKnife.bind(this,itemView);
        }
    }
}
