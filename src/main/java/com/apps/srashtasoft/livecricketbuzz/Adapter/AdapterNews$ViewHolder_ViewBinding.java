/*
 * Finds the image, title, description, date and card views of a news row by id and assigns them to
 * AdapterNews.ViewHolder. unbind clears all five fields and works only once per binding, because
 * it drops its holder reference first.
 */
package com.apps.srashtasoft.livecricketbuzz.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.srashtasoft.livecricketbuzz.R;

public class AdapterNews$ViewHolder_ViewBinding implements Unbinder {
  private AdapterNews.ViewHolder target;

  @UiThread
  public AdapterNews$ViewHolder_ViewBinding(AdapterNews.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks that id or the view there has a different type, and
    // the quoted text names the field in that error.
    target.xIvNewsImage = Utils.findRequiredViewAsType(source, R.id.xIvNewsImage, "field 'xIvNewsImage'", ImageView.class);
    target.xTvTitle = Utils.findRequiredViewAsType(source, R.id.xTvTitle, "field 'xTvTitle'", TextView.class);
    target.xTvDesc = Utils.findRequiredViewAsType(source, R.id.xTvDesc, "field 'xTvDesc'", TextView.class);
    target.xTvDate = Utils.findRequiredViewAsType(source, R.id.xTvDate, "field 'xTvDate'", TextView.class);
    target.xCvNewsCell = Utils.findRequiredViewAsType(source, R.id.xCvNewsCell, "field 'xCvNewsCell'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNews.ViewHolder target = this.target;
    // A second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xIvNewsImage = null;
    target.xTvTitle = null;
    target.xTvDesc = null;
    target.xTvDate = null;
    target.xCvNewsCell = null;
  }
}
