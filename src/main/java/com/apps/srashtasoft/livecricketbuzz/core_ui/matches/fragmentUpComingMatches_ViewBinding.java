/*
 * Attaches the upcoming-matches fragment's list and its no-match panel to the fragment's fields,
 * and detaches both on unbind.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.matches;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.srashtasoft.livecricketbuzz.R;

public class fragmentUpComingMatches_ViewBinding implements Unbinder {
  private fragmentUpComingMatches target;

  @UiThread
  public fragmentUpComingMatches_ViewBinding(fragmentUpComingMatches target, View source) {
    this.target = target;

    target.xRvMatches = Utils.findRequiredViewAsType(source, R.id.xRvMatches, "field 'xRvMatches'", RecyclerView.class);
    // xRlNoMatch must be a RelativeLayout; any other type or a missing id throws at bind time.
    target.xRlNoMatch = Utils.findRequiredViewAsType(source, R.id.xRlNoMatch, "field 'xRlNoMatch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentUpComingMatches target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.xRvMatches = null;
    target.xRlNoMatch = null;
  }
}
