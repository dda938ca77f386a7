/*
 * Copies the video screen's loading indicator and video list out of an inflated layout into
 * fragmentVideos, and clears them again on unbind. Unbind must follow the constructor and may run
 * only once.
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

public class fragmentVideos_ViewBinding implements Unbinder {
  private fragmentVideos target;

  @UiThread
  public fragmentVideos_ViewBinding(fragmentVideos target, View source) {
    this.target = target;

    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    // Both lookups are required, so a layout missing either id, or using another view type, stops
    // binding here.
    target.VideoRecycleView = Utils.findRequiredViewAsType(source, R.id.xRvVideos, "field 'VideoRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentVideos target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the guard above.
    this.target = null;

    target.avi = null;
    target.VideoRecycleView = null;
  }
}
