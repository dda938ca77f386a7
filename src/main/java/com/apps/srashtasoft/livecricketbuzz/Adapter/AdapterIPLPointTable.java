/*
 * Shows a list of points-table entries in a RecyclerView. onCreateViewHolder inflates one
 * raw_ipl_pointtable row and wraps it in a ViewHolder, whose constructor binds the row's views
 * through ButterKnife. onBindViewHolder fills those views from the entry at the given position and
 * loads the team image with Picasso. getItemCount reports the list size. The adapter keeps the
 * caller's list object rather than a copy, so the row count follows later changes to that list.
 */
package com.apps.srashtasoft.livecricketbuzz.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.model.modelIPLPointTable;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterIPLPointTable extends RecyclerView.Adapter<AdapterIPLPointTable.ViewHolder> {
    List<modelIPLPointTable.Point> IPLPointTable;
    Context context;
    public AdapterIPLPointTable(Context context, List<modelIPLPointTable.Point> IPLPointTable) {
        this.context = context;
        this.IPLPointTable = IPLPointTable;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent lets the row root keep its layout params, and false leaves adding the
        // view to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_ipl_pointtable, parent, false);
        ViewHolder mh = new ViewHolder(view);
        return mh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        modelIPLPointTable.Point modelPointTable = IPLPointTable.get(position);

        // The placeholder stays visible until the team image arrives, so a recycled row does not
        // keep showing the previous team's icon.
        Picasso.with(context)
                .load(modelPointTable.getTeamImage())
                .placeholder(R.drawable.ic_ipl)
                .into(holder.xIvIcon);

        // The rank comes from the position alone, so position 0 shows "1". String.valueOf is
        // needed because setText(int) would treat the number as a resource id.
        holder.xTvNo.setText(String.valueOf(position+1));
        holder.xTvTeamName.setText(modelPointTable.getTeamName());
        holder.xTvMatches.setText(modelPointTable.getMatches());
        holder.xTvWin.setText(modelPointTable.getWin());
        holder.xTvLoss.setText(modelPointTable.getLoss());
        holder.xTvNrr.setText(modelPointTable.getNrr());
        holder.xTvPoints.setText(modelPointTable.getPoint());
    }


    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw.
        return IPLPointTable.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.xTvNo)
        TextView xTvNo;
        @BindView(R.id.xIvIcon)
        ImageView xIvIcon;
        @BindView(R.id.xTvTeamName)
        TextView xTvTeamName;
        @BindView(R.id.xTvMatches)
        TextView xTvMatches;
        @BindView(R.id.xTvWin)
        TextView xTvWin;
        @BindView(R.id.xTvLoss)
        TextView xTvLoss;
        @BindView(R.id.xTvNrr)
        TextView xTvNrr;
        @BindView(R.id.xTvPoints)
        TextView xTvPoints;
        public ViewHolder(View v) {
            super(v);
            // Every @BindView id above must exist in the inflated row, or binding fails here.
            ButterKnife.bind(this, v);
        }

    }


}
