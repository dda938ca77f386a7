/*
 * Copies the sticker screen's loading indicator and sticker list out of an inflated layout into
 * the fragment's fields, and clears them on unbind. The constructor must run before unbind, and
 * unbind works only once.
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

public class fragmentStickers_ViewBinding implements Unbinder {
  private fragmentStickers target;

  @UiThread
  public fragmentStickers_ViewBinding(fragmentStickers target, View source) {
    this.target = target;

    // Each lookup is a required one, so the layout must contain both ids with these view types for
    // the constructor to finish.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.StickerRecycleView = Utils.findRequiredViewAsType(source, R.id.xRvStickers, "field 'StickerRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentStickers target = this.target;
    // The guard makes a second unbind fail loudly rather than pass without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avi = null;
    target.StickerRecycleView = null;
  }
}
