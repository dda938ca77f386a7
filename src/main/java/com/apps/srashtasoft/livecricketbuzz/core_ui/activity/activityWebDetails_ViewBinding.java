/*
 * Wires the web-details activity to its layout: two view fields and a click handler on the back
 * icon. The click goes through a debouncing listener to onViewClicked(). unbind() clears the
 * fields and removes the listener, and may run only once.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.apps.srashtasoft.livecricketbuzz.R;

public class activityWebDetails_ViewBinding implements Unbinder {
  private activityWebDetails target;

  /**
   * Kept so unbind() can detach the click listener from the same view.
   */
  private View xIvBack;

  @UiThread
  public activityWebDetails_ViewBinding(activityWebDetails target) {
    // Uses the decor view as root, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public activityWebDetails_ViewBinding(final activityWebDetails target, View source) {
    this.target = target;

    View view;
    target.xTvTitle = Utils.findRequiredViewAsType(source, R.id.xTvTitle, "field 'xTvTitle'", TextView.class);
    target.xWebView = Utils.findRequiredViewAsType(source, R.id.xWebView, "field 'xWebView'", WebView.class);
    // The back icon is looked up only to attach a click handler, so there is no field for it on
    // the activity.
    view = Utils.findRequiredView(source, R.id.xIvBack, "method 'onViewClicked'");
    xIvBack = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not navigate back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    activityWebDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTvTitle = null;
    target.xWebView = null;

    // Removing the listener stops later clicks from calling back into the activity after
    // unbinding.
    xIvBack.setOnClickListener(null);
    xIvBack = null;
  }
}
