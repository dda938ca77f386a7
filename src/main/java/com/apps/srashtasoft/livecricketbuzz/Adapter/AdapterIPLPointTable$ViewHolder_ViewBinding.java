/*
 * Fills the row views of an AdapterIPLPointTable.ViewHolder and later releases them. The
 * constructor looks up each of the eight views by id under the given source view and stores it in
 * the matching holder field. unbind() sets those fields and the kept target to null. unbind() must
 * follow the constructor and may run only once per binding.
 */
package com.apps.srashtasoft.livecricketbuzz.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.srashtasoft.livecricketbuzz.R;

public class AdapterIPLPointTable$ViewHolder_ViewBinding implements Unbinder {
  private AdapterIPLPointTable.ViewHolder target;

  @UiThread
  public AdapterIPLPointTable$ViewHolder_ViewBinding(AdapterIPLPointTable.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the
    // requested class. The quoted field name appears in that error.
    target.xTvNo = Utils.findRequiredViewAsType(source, R.id.xTvNo, "field 'xTvNo'", TextView.class);
    target.xIvIcon = Utils.findRequiredViewAsType(source, R.id.xIvIcon, "field 'xIvIcon'", ImageView.class);
    target.xTvTeamName = Utils.findRequiredViewAsType(source, R.id.xTvTeamName, "field 'xTvTeamName'", TextView.class);
    target.xTvMatches = Utils.findRequiredViewAsType(source, R.id.xTvMatches, "field 'xTvMatches'", TextView.class);
    target.xTvWin = Utils.findRequiredViewAsType(source, R.id.xTvWin, "field 'xTvWin'", TextView.class);
    target.xTvLoss = Utils.findRequiredViewAsType(source, R.id.xTvLoss, "field 'xTvLoss'", TextView.class);
    target.xTvNrr = Utils.findRequiredViewAsType(source, R.id.xTvNrr, "field 'xTvNrr'", TextView.class);
    target.xTvPoints = Utils.findRequiredViewAsType(source, R.id.xTvPoints, "field 'xTvPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterIPLPointTable.ViewHolder target = this.target;
    // A null target means unbind() already ran, so a second call is reported instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so a repeated call fails at the check
    // above even if the nulling below were interrupted.
    this.target = null;

    target.xTvNo = null;
    target.xIvIcon = null;
    target.xTvTeamName = null;
    target.xTvMatches = null;
    target.xTvWin = null;
    target.xTvLoss = null;
    target.xTvNrr = null;
    target.xTvPoints = null;
  }
}
