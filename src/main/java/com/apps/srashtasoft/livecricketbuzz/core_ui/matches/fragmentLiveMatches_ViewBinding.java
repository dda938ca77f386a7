/*
 * Binds the three views fragmentLiveMatches uses by id when the layout is inflated, each required
 * and cast to its declared type, and clears those fields again on unbind.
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
import com.wang.avi.AVLoadingIndicatorView;

public class fragmentLiveMatches_ViewBinding implements Unbinder {
  private fragmentLiveMatches target;

  @UiThread
  public fragmentLiveMatches_ViewBinding(fragmentLiveMatches target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has another type, naming the field in
    // the message.
    target.xRlNoMatch = Utils.findRequiredViewAsType(source, R.id.xRlNoMatch, "field 'xRlNoMatch'", RelativeLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.xRvMatches = Utils.findRequiredViewAsType(source, R.id.xRvMatches, "field 'xRvMatches'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentLiveMatches target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRlNoMatch = null;
    target.avi = null;
    target.xRvMatches = null;
  }
}
