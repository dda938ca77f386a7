/*
 * Fills the sixteen view fields of an AdapterLiveMatch.ViewHolder from an inflated live-match row,
 * then nulls them again on unbind. The constructor looks each view up by its resource id in source
 * and casts it to the field's type. The target field is the only state, and it also guards against
 * a second unbind.
 */
package com.apps.srashtasoft.livecricketbuzz.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.srashtasoft.livecricketbuzz.R;

public class AdapterLiveMatch$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private AdapterLiveMatch.ViewHolder target;

  /**
   * Reached from ButterKnife.bind(this, itemView) in the holder's constructor, so it runs once for
   * each inflated row, on the UI thread.
   */
  @UiThread
  public AdapterLiveMatch$ViewHolder_ViewBinding(AdapterLiveMatch.ViewHolder target, View source) {
    this.target = target;

    // The quoted field description is only used to build the exception message when the id is
    // missing from source or the view is not a CardView.
    target.xCvMatch = Utils.findRequiredViewAsType(source, R.id.xCvMatch, "field 'xCvMatch'", CardView.class);
    target.xTvTeam1 = Utils.findRequiredViewAsType(source, R.id.xTvTeam1, "field 'xTvTeam1'", TextView.class);
    target.xTvTeam2 = Utils.findRequiredViewAsType(source, R.id.xTvTeam2, "field 'xTvTeam2'", TextView.class);
    target.xTvSeriesName = Utils.findRequiredViewAsType(source, R.id.xTvSeriesName, "field 'xTvSeriesName'", TextView.class);
    target.xTvTeam1Score = Utils.findRequiredViewAsType(source, R.id.xTvTeam1Score, "field 'xTvTeam1Score'", TextView.class);
    target.xTvTeam2Score = Utils.findRequiredViewAsType(source, R.id.xTvTeam2Score, "field 'xTvTeam2Score'", TextView.class);
    target.xTvVenue = Utils.findRequiredViewAsType(source, R.id.xTvVenue, "field 'xTvVenue'", TextView.class);
    target.xTvStatus = Utils.findRequiredViewAsType(source, R.id.xTvStatus, "field 'xTvStatus'", TextView.class);
    target.xTvPlayingTeam = Utils.findRequiredViewAsType(source, R.id.xTvPlayingTeam, "field 'xTvPlayingTeam'", TextView.class);
    target.xTvPlayingTeamOvers = Utils.findRequiredViewAsType(source, R.id.xTvPlayingTeamOvers, "field 'xTvPlayingTeamOvers'", TextView.class);
    target.xTvTeam1Over = Utils.findRequiredViewAsType(source, R.id.xTvTeam1Over, "field 'xTvTeam1Over'", TextView.class);
    target.xIvNotification = Utils.findRequiredViewAsType(source, R.id.xIvNotification, "field 'xIvNotification'", ImageView.class);
    target.xTv1stIningScore = Utils.findRequiredViewAsType(source, R.id.xTv1stIningScore, "field 'xTv1stIningScore'", TextView.class);
    target.xTv1stIningScore1 = Utils.findRequiredViewAsType(source, R.id.xTv1stIningScore1, "field 'xTv1stIningScore1'", TextView.class);
    target.xIvTeam1 = Utils.findRequiredViewAsType(source, R.id.xIvTeam1, "field 'xIvTeam1'", ImageView.class);
    target.xIvTeam2 = Utils.findRequiredViewAsType(source, R.id.xIvTeam2, "field 'xIvTeam2'", ImageView.class);
  }

  /**
   * Releases the row views held by the holder, so a detached holder does not keep the view tree
   * reachable through these fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdapterLiveMatch.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor assigned is reset here, so this list must stay in step with
    // the lookups above.
    target.xCvMatch = null;
    target.xTvTeam1 = null;
    target.xTvTeam2 = null;
    target.xTvSeriesName = null;
    target.xTvTeam1Score = null;
    target.xTvTeam2Score = null;
    target.xTvVenue = null;
    target.xTvStatus = null;
    target.xTvPlayingTeam = null;
    target.xTvPlayingTeamOvers = null;
    target.xTvTeam1Over = null;
    target.xIvNotification = null;
    target.xTv1stIningScore = null;
    target.xTv1stIningScore1 = null;
    target.xIvTeam1 = null;
    target.xIvTeam2 = null;
  }
}
