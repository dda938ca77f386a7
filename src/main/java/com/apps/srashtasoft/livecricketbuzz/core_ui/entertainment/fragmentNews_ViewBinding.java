/*
 * Binds the list and loading indicator of fragmentNews from its inflated view and clears them
 * again; ButterKnife.bind is the call that creates this class.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.entertainment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.wang.avi.AVLoadingIndicatorView;

public class fragmentNews_ViewBinding implements Unbinder {
  private fragmentNews target;

  @UiThread
  public fragmentNews_ViewBinding(fragmentNews target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw at bind time, naming the field in
    // the message.
    target.xRvNewsList = Utils.findRequiredViewAsType(source, R.id.xRvNewsList, "field 'xRvNewsList'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentNews target = this.target;
    // unbind can run once; the target is cleared first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRvNewsList = null;
    target.avi = null;
  }
}
