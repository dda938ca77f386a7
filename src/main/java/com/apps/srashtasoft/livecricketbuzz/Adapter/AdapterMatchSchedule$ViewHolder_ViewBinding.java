/*
 * Looks up each widget of a match schedule row inside the given item view and stores it on the
 * AdapterMatchSchedule.ViewHolder passed in, then clears those same fields again in unbind. The
 * constructor fills fourteen fields by resource id through ButterKnife's Utils, which checks that
 * each view exists and has the requested type. It keeps the holder so that unbind can reach it
 * later. An unbind can run only once per binding object, because it drops its reference to the
 * holder before clearing the fields.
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

public class AdapterMatchSchedule$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, and that null is how a second unbind
   * is detected.
   */
  private AdapterMatchSchedule.ViewHolder target;

  @UiThread
  public AdapterMatchSchedule$ViewHolder_ViewBinding(AdapterMatchSchedule.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if source lacks the id or the view is not of
    // the requested class, and the quoted text names the field in that message. Every lookup below
    // follows the same rule, so a layout missing any of these ids fails here rather than at first
    // use.
    target.xTvSeriesName = Utils.findRequiredViewAsType(source, R.id.xTvSeriesName, "field 'xTvSeriesName'", TextView.class);
    target.xTvIsLive = Utils.findRequiredViewAsType(source, R.id.xTvIsLive, "field 'xTvIsLive'", TextView.class);
    // The card is the whole-row click target that AdapterMatchSchedule sets up on each bind.
    target.xCvMatchSchedule = Utils.findRequiredViewAsType(source, R.id.xCvMatchSchedule, "field 'xCvMatchSchedule'", CardView.class);
    target.xIvTeam1 = Utils.findRequiredViewAsType(source, R.id.xIvTeam1, "field 'xIvTeam1'", ImageView.class);
    target.xIvTeam2 = Utils.findRequiredViewAsType(source, R.id.xIvTeam2, "field 'xIvTeam2'", ImageView.class);
    target.xTvTeam1 = Utils.findRequiredViewAsType(source, R.id.xTvTeam1, "field 'xTvTeam1'", TextView.class);
    target.xTvTeam2 = Utils.findRequiredViewAsType(source, R.id.xTvTeam2, "field 'xTvTeam2'", TextView.class);
    target.xTvTeam1Score = Utils.findRequiredViewAsType(source, R.id.xTvTeam1Score, "field 'xTvTeam1Score'", TextView.class);
    target.xTvTeam2Score = Utils.findRequiredViewAsType(source, R.id.xTvTeam2Score, "field 'xTvTeam2Score'", TextView.class);
    target.xTvManOfMatch = Utils.findRequiredViewAsType(source, R.id.xTvManOfMatch, "field 'xTvManOfMatch'", TextView.class);
    target.xTvWon = Utils.findRequiredViewAsType(source, R.id.xTvWon, "field 'xTvWon'", TextView.class);
    target.xTvDate = Utils.findRequiredViewAsType(source, R.id.xTvDate, "field 'xTvDate'", TextView.class);
    target.xTvTime = Utils.findRequiredViewAsType(source, R.id.xTvTime, "field 'xTvTime'", TextView.class);
    target.xTvVenue = Utils.findRequiredViewAsType(source, R.id.xTvVenue, "field 'xTvVenue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMatchSchedule.ViewHolder target = this.target;
    // A second call finds null here and throws, so each binding must be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so after this call the binding no
    // longer points at the holder.
    this.target = null;

    target.xTvSeriesName = null;
    target.xTvIsLive = null;
    target.xCvMatchSchedule = null;
    target.xIvTeam1 = null;
    target.xIvTeam2 = null;
    target.xTvTeam1 = null;
    target.xTvTeam2 = null;
    target.xTvTeam1Score = null;
    target.xTvTeam2Score = null;
    target.xTvManOfMatch = null;
    target.xTvWon = null;
    target.xTvDate = null;
    target.xTvTime = null;
    target.xTvVenue = null;
  }
}
