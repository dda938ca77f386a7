/*
 * Looks up the three views of a sticker row by id and stores them in the fields of an
 * AdapterStickers.ViewHolder, then sets those fields back to null on unbind. Each lookup throws,
 * naming the field, when the id is missing from the row or the view has another type.
 */
package com.apps.srashtasoft.livecricketbuzz.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.srashtasoft.livecricketbuzz.R;

public class AdapterStickers$ViewHolder_ViewBinding implements Unbinder {
  private AdapterStickers.ViewHolder target;

  @UiThread
  public AdapterStickers$ViewHolder_ViewBinding(AdapterStickers.ViewHolder target, View source) {
    this.target = target;

    target.DisplayPhoto = Utils.findRequiredViewAsType(source, R.id.xIvPhoto, "field 'DisplayPhoto'", ImageView.class);
    target.ShareData = Utils.findRequiredViewAsType(source, R.id.xIvShare, "field 'ShareData'", ImageView.class);
    target.xRldata = Utils.findRequiredViewAsType(source, R.id.xRldata, "field 'xRldata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterStickers.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.DisplayPhoto = null;
    target.ShareData = null;
    target.xRldata = null;
  }
}
