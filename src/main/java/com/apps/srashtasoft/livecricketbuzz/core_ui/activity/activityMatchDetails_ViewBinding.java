/*
 * Connects the match-details activity's fields to the views in its layout, and disconnects them
 * again. The constructor looks up each layout id under one root view. It casts each match to the
 * field's declared type and stores it on the target activity. unbind() sets every one of those
 * fields back to null and can run only once per binding, because it first clears its own reference
 * to the activity.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.wang.avi.AVLoadingIndicatorView;

public class activityMatchDetails_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this object fills. It is null once unbind() has run, which is how a
   * repeated unbind is detected.
   */
  private activityMatchDetails target;

  @UiThread
  public activityMatchDetails_ViewBinding(activityMatchDetails target) {
    // Searches the window's decor view, so the activity's content view must already be set before
    // this constructor runs, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public activityMatchDetails_ViewBinding(activityMatchDetails target, View source) {
    this.target = target;

    // Each lookup throws an exception with this field description in the message if the id is
    // absent under the source view or the view is not of the requested class, so layout and field
    // types must stay in step.
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.my_toolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'my_toolbar'", Toolbar.class);
    target.xTvSeriesName = Utils.findRequiredViewAsType(source, R.id.xTvSeriesName, "field 'xTvSeriesName'", TextView.class);
    target.xTvTeam1 = Utils.findRequiredViewAsType(source, R.id.xTvTeam1, "field 'xTvTeam1'", TextView.class);
    target.xTvTeam1Over = Utils.findRequiredViewAsType(source, R.id.xTvTeam1Over, "field 'xTvTeam1Over'", TextView.class);
    target.xTvTeam2 = Utils.findRequiredViewAsType(source, R.id.xTvTeam2, "field 'xTvTeam2'", TextView.class);
    target.xTvTeam2Score = Utils.findRequiredViewAsType(source, R.id.xTvTeam2Score, "field 'xTvTeam2Score'", TextView.class);
    target.xTvPlayingTeamOvers = Utils.findRequiredViewAsType(source, R.id.xTvPlayingTeamOvers, "field 'xTvPlayingTeamOvers'", TextView.class);
    target.xTvStatus = Utils.findRequiredViewAsType(source, R.id.xTvStatus, "field 'xTvStatus'", TextView.class);
    target.xTvVenue = Utils.findRequiredViewAsType(source, R.id.xTvVenue, "field 'xTvVenue'", TextView.class);
    target.xTvTeam1Score = Utils.findRequiredViewAsType(source, R.id.xTvTeam1Score, "field 'xTvTeam1Score'", TextView.class);
    target.xTvBat1Name = Utils.findRequiredViewAsType(source, R.id.xTvBat1Name, "field 'xTvBat1Name'", TextView.class);
    target.xTvBat1Run = Utils.findRequiredViewAsType(source, R.id.xTvBat1Run, "field 'xTvBat1Run'", TextView.class);
    target.xTvBat1Ball = Utils.findRequiredViewAsType(source, R.id.xTvBat1Ball, "field 'xTvBat1Ball'", TextView.class);
    target.xTvBat14s = Utils.findRequiredViewAsType(source, R.id.xTvBat14s, "field 'xTvBat14s'", TextView.class);
    target.xTvBat16s = Utils.findRequiredViewAsType(source, R.id.xTvBat16s, "field 'xTvBat16s'", TextView.class);
    target.xTvBat2Name = Utils.findRequiredViewAsType(source, R.id.xTvBat2Name, "field 'xTvBat2Name'", TextView.class);
    target.xTvBat2Run = Utils.findRequiredViewAsType(source, R.id.xTvBat2Run, "field 'xTvBat2Run'", TextView.class);
    target.xTvBat2Ball = Utils.findRequiredViewAsType(source, R.id.xTvBat2Ball, "field 'xTvBat2Ball'", TextView.class);
    target.xTvBat24s = Utils.findRequiredViewAsType(source, R.id.xTvBat24s, "field 'xTvBat24s'", TextView.class);
    target.xTvBat26s = Utils.findRequiredViewAsType(source, R.id.xTvBat26s, "field 'xTvBat26s'", TextView.class);
    target.xTvBowlName = Utils.findRequiredViewAsType(source, R.id.xTvBowlName, "field 'xTvBowlName'", TextView.class);
    target.xTvBowlMadon = Utils.findRequiredViewAsType(source, R.id.xTvBowlMadon, "field 'xTvBowlMadon'", TextView.class);
    target.xTvBowlRun = Utils.findRequiredViewAsType(source, R.id.xTvBowlRun, "field 'xTvBowlRun'", TextView.class);
    target.xTvBowlWicket = Utils.findRequiredViewAsType(source, R.id.xTvBowlWicket, "field 'xTvBowlWicket'", TextView.class);
    target.xTvBowlOver = Utils.findRequiredViewAsType(source, R.id.xTvBowlOver, "field 'xTvBowlOver'", TextView.class);
    // The loading indicator is a third-party view class, so the layout must declare that exact
    // view type for this cast to succeed.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.xRlMatch = Utils.findRequiredViewAsType(source, R.id.xRlMatch, "field 'xRlMatch'", RelativeLayout.class);
    target.xIvNotification = Utils.findRequiredViewAsType(source, R.id.xIvNotification, "field 'xIvNotification'", ImageView.class);
    target.xIvTeam1 = Utils.findRequiredViewAsType(source, R.id.xIvTeam1, "field 'xIvTeam1'", ImageView.class);
    target.xIvTeam2 = Utils.findRequiredViewAsType(source, R.id.xIvTeam2, "field 'xIvTeam2'", ImageView.class);
    target.xTv1stIningScore = Utils.findRequiredViewAsType(source, R.id.xTv1stIningScore, "field 'xTv1stIningScore'", TextView.class);
    target.xTv1stIningScore1 = Utils.findRequiredViewAsType(source, R.id.xTv1stIningScore1, "field 'xTv1stIningScore1'", TextView.class);
    // The field name and the layout id differ here: the view is found under R.id.xLl, but errors
    // are reported as field 'xLlMatchDetails'.
    target.xLlMatchDetails = Utils.findRequiredViewAsType(source, R.id.xLl, "field 'xLlMatchDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    activityMatchDetails target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above holds even if a later
    // assignment throws.
    this.target = null;

    // Nulling each view field drops the activity's references to its views once the bindings are
    // released.
    target.share = null;
    target.my_toolbar = null;
    target.xTvSeriesName = null;
    target.xTvTeam1 = null;
    target.xTvTeam1Over = null;
    target.xTvTeam2 = null;
    target.xTvTeam2Score = null;
    target.xTvPlayingTeamOvers = null;
    target.xTvStatus = null;
    target.xTvVenue = null;
    target.xTvTeam1Score = null;
    target.xTvBat1Name = null;
    target.xTvBat1Run = null;
    target.xTvBat1Ball = null;
    target.xTvBat14s = null;
    target.xTvBat16s = null;
    target.xTvBat2Name = null;
    target.xTvBat2Run = null;
    target.xTvBat2Ball = null;
    target.xTvBat24s = null;
    target.xTvBat26s = null;
    target.xTvBowlName = null;
    target.xTvBowlMadon = null;
    target.xTvBowlRun = null;
    target.xTvBowlWicket = null;
    target.xTvBowlOver = null;
    target.avi = null;
    target.xRlMatch = null;
    target.xIvNotification = null;
    target.xIvTeam1 = null;
    target.xIvTeam2 = null;
    target.xTv1stIningScore = null;
    target.xTv1stIningScore1 = null;
    target.xLlMatchDetails = null;
  }
}
