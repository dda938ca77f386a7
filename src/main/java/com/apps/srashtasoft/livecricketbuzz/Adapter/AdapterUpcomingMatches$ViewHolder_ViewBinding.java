/*
 * Looks up the eight views of an upcoming-match row (series, two team names and flags, status,
 * venue, details container) and stores them in an AdapterUpcomingMatches.ViewHolder. unbind sets
 * every one of these fields back to null. Each lookup throws, naming the field, if its id is
 * missing or the view has another type.
 */
package com.apps.srashtasoft.livecricketbuzz.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.srashtasoft.livecricketbuzz.R;

public class AdapterUpcomingMatches$ViewHolder_ViewBinding implements Unbinder {
  private AdapterUpcomingMatches.ViewHolder target;

  @UiThread
  public AdapterUpcomingMatches$ViewHolder_ViewBinding(AdapterUpcomingMatches.ViewHolder target,
      View source) {
    this.target = target;

    target.xTvSeriesName = Utils.findRequiredViewAsType(source, R.id.xTvSeriesName, "field 'xTvSeriesName'", TextView.class);
    target.xTvTeam1 = Utils.findRequiredViewAsType(source, R.id.xTvTeam1, "field 'xTvTeam1'", TextView.class);
    target.xTvTeam2 = Utils.findRequiredViewAsType(source, R.id.xTvTeam2, "field 'xTvTeam2'", TextView.class);
    target.xTvStatus = Utils.findRequiredViewAsType(source, R.id.xTvStatus, "field 'xTvStatus'", TextView.class);
    target.xTvVenue = Utils.findRequiredViewAsType(source, R.id.xTvVenue, "field 'xTvVenue'", TextView.class);
    target.xIvTeam1 = Utils.findRequiredViewAsType(source, R.id.xIvTeam1, "field 'xIvTeam1'", ImageView.class);
    target.xIvTeam2 = Utils.findRequiredViewAsType(source, R.id.xIvTeam2, "field 'xIvTeam2'", ImageView.class);
    target.xLlDetails = Utils.findRequiredViewAsType(source, R.id.xLlDetails, "field 'xLlDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterUpcomingMatches.ViewHolder target = this.target;
    // Throwing here stops a second unbind; the field is nulled before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTvSeriesName = null;
    target.xTvTeam1 = null;
    target.xTvTeam2 = null;
    target.xTvStatus = null;
    target.xTvVenue = null;
    target.xIvTeam1 = null;
    target.xIvTeam2 = null;
    target.xLlDetails = null;
  }
}
