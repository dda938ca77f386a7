/*
 * Fills the card and the two team-name fields of AdapterMatchesCheck.ViewHolder from a row view,
 * and clears them again in unbind, which may be called only once per binding.
 */
package com.apps.srashtasoft.livecricketbuzz.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.srashtasoft.livecricketbuzz.R;

public class AdapterMatchesCheck$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMatchesCheck.ViewHolder target;

  @UiThread
  public AdapterMatchesCheck$ViewHolder_ViewBinding(AdapterMatchesCheck.ViewHolder target,
      View source) {
    this.target = target;

    target.xCvMatch = Utils.findRequiredViewAsType(source, R.id.xCvMatch, "field 'xCvMatch'", CardView.class);
    // Team1Name is read from id xTvTeam1 and Team2Name from id xTvTeam2. The lookup throws if the
    // view is missing or is of another type.
    target.Team1Name = Utils.findRequiredViewAsType(source, R.id.xTvTeam1, "field 'Team1Name'", TextView.class);
    target.Team2Name = Utils.findRequiredViewAsType(source, R.id.xTvTeam2, "field 'Team2Name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMatchesCheck.ViewHolder target = this.target;
    // A second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xCvMatch = null;
    target.Team1Name = null;
    target.Team2Name = null;
  }
}
