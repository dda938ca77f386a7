/*
 * Looks up the five views of a video row (thumbnail, share icon, title, play button, container)
 * and stores them in an AdapterVideos.ViewHolder. unbind sets all five fields back to null and
 * clears the target. A missing id or a view of another type makes the lookup throw with the
 * field's name.
 */
package com.apps.srashtasoft.livecricketbuzz.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.srashtasoft.livecricketbuzz.R;

public class AdapterVideos$ViewHolder_ViewBinding implements Unbinder {
  private AdapterVideos.ViewHolder target;

  @UiThread
  public AdapterVideos$ViewHolder_ViewBinding(AdapterVideos.ViewHolder target, View source) {
    this.target = target;

    target.DisplayPhoto = Utils.findRequiredViewAsType(source, R.id.xIvPhoto, "field 'DisplayPhoto'", ImageView.class);
    target.ShareData = Utils.findRequiredViewAsType(source, R.id.xIvShare, "field 'ShareData'", ImageView.class);
    target.xTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.xTvVideoTitle, "field 'xTvVideoTitle'", TextView.class);
    target.PlayButton = Utils.findRequiredViewAsType(source, R.id.xIvPlayButton, "field 'PlayButton'", ImageView.class);
    target.xRldata = Utils.findRequiredViewAsType(source, R.id.xRldata, "field 'xRldata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterVideos.ViewHolder target = this.target;
    // A second call finds target null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.DisplayPhoto = null;
    target.ShareData = null;
    target.xTvVideoTitle = null;
    target.PlayButton = null;
    target.xRldata = null;
  }
}
