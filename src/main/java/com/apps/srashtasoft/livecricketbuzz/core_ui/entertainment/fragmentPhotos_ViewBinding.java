/*
 * Attaches the loading indicator and photo list of fragmentPhotos from its inflated layout, and
 * detaches them on unbind.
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

public class fragmentPhotos_ViewBinding implements Unbinder {
  private fragmentPhotos target;

  @UiThread
  public fragmentPhotos_ViewBinding(fragmentPhotos target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the given class, so a layout
    // missing either view fails at bind time.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.PhotoRecycleView = Utils.findRequiredViewAsType(source, R.id.xRvPhotos, "field 'PhotoRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentPhotos target = this.target;
    // Only one unbind is allowed: the target reference is nulled before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avi = null;
    target.PhotoRecycleView = null;
  }
}
