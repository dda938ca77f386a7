/*
 * Shows photos loaded by URL through Picasso, one row per entry, each with a share icon. Tapping
 * the icon hands that photo's URL to the onAdapterClick listener given by the caller. Rows are
 * inflated from raw_photos_videos_stickers and bound through ButterKnife in ViewHolder.
 */
package com.apps.srashtasoft.livecricketbuzz.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.apps.srashtasoft.livecricketbuzz.model.modelPhotos;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterPhoto extends RecyclerView.Adapter<AdapterPhoto.ViewHolder> {
    Context context;
    ArrayList<modelPhotos.Photo> DataList;
    /**
     * Called on every share tap, so it must be non-null.
     */
    onAdapterClick mlistener;
    public AdapterPhoto(Context context, ArrayList<modelPhotos.Photo> dataList, onAdapterClick listener) {
        this.context = context;
        this.DataList = dataList;
        this.mlistener =listener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_photos_videos_stickers, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {
            // Visibility is set on each bind, so a recycled row's container always ends up
            // visible, whatever state it was left in before.
            holder.xRldata.setVisibility(View.VISIBLE);
            final modelPhotos.Photo data = DataList.get(i);
            // The placeholder shows until the image arrives, and Picasso cancels any earlier
            // request still aimed at this recycled view.
            Picasso.with(context).load(data.getUrl()).placeholder(R.drawable.placeholder).into(holder.DisplayPhoto);
            // Only the share icon gets a listener here. It captures the entry itself and passes
            // its URL, not the position.
            holder.ShareData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mlistener.onShareClick(data.getUrl());
                }
            });
    }
    @Override
    public int getItemCount() {
        // One row per photo; an empty list shows none.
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
            ButterKnife.bind(this, itemView);
        }
    }
}
