/*
 * Copies the points table list view out of an inflated layout into fragmentIPLPointTable, and
 * clears it on unbind. Unbind may run only once after the constructor.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.ipl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.srashtasoft.livecricketbuzz.R;

public class fragmentIPLPointTable_ViewBinding implements Unbinder {
  private fragmentIPLPointTable target;

  @UiThread
  public fragmentIPLPointTable_ViewBinding(fragmentIPLPointTable target, View source) {
    this.target = target;

    // A required lookup, so the layout must contain this id as a RecyclerView.
    target.xRvIPLPointTable = Utils.findRequiredViewAsType(source, R.id.xRvIPLPointTable, "field 'xRvIPLPointTable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentIPLPointTable target = this.target;
    // The guard turns a second unbind into an exception instead of a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRvIPLPointTable = null;
  }
}
