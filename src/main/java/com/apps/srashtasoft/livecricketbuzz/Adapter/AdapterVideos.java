/*
 * Feeds a RecyclerView with video rows built from the layout the sticker adapter also uses. Each
 * bind shows the title and play button, tints the thumbnail and loads the thumbnail image with
 * Picasso. Share and play taps both pass the video's URL, not its image URL, to the listener's
 * onShareClick and onPlayClick. The caller's list is kept as is, so getItemCount follows its size.
 */
package com.apps.srashtasoft.livecricketbuzz.Adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.interfaces.onAdapterClick;
import com.apps.srashtasoft.livecricketbuzz.model.modelVideos;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterVideos extends RecyclerView.Adapter<AdapterVideos.ViewHolder> {
    Context context;
    ArrayList<modelVideos.Video> DataList;
    onAdapterClick mlistener;

    public AdapterVideos(Context context, ArrayList<modelVideos.Video> DataList, onAdapterClick mlistener) {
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
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The layout is shared with sticker rows, so this adapter switches on the play button and
        // title itself on every bind instead of relying on the layout's defaults.
        holder.xRldata.setVisibility(View.VISIBLE);
        holder.PlayButton.setVisibility(View.VISIBLE);
        holder.xTvVideoTitle.setVisibility(View.VISIBLE);
        final modelVideos.Video data = DataList.get(position);
        holder.xTvVideoTitle.setText(data.getName());
        // setColorFilter with a plain color draws it over the image (SRC_ATOP) and stays on the
        // view, so the placeholder and the loaded thumbnail both get the tint.
        holder.DisplayPhoto.setColorFilter(ContextCompat.getColor(context, R.color.dark_transparent));
        Picasso.with(context).load(data.getImageUrl()).placeholder(R.drawable.placeholder).into(holder.DisplayPhoto);
        holder.ShareData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is final, so each listener captures this row's video; rebinding replaces
                // both listeners on recycled rows.
                mlistener.onShareClick(data.getVideoUrl());
            }
        });
        holder.PlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistener.onPlayClick(data.getVideoUrl());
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
        @BindView(R.id.xTvVideoTitle)
        TextView xTvVideoTitle;
        @BindView(R.id.xIvPlayButton)
        ImageView PlayButton;
        @BindView(R.id.xRldata)
        RelativeLayout xRldata;
        public ViewHolder(View itemView) {
            super(itemView);
            // The bindings come from AdapterVideos$ViewHolder_ViewBinding; the discarded Unbinder
            // means they are never cleared.
            ButterKnife.bind(this,itemView);
        }
    }
}
