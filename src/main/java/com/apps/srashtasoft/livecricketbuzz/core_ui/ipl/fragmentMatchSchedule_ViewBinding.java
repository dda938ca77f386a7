/*
 * Copies six views from the schedule layout into fragmentMatchSchedule's fields, and sets them all
 * back to null on unbind. Every lookup is required, so a layout missing any of these ids, or using
 * a different view type, fails while binding rather than later on first use. Unbind works once
 * after the constructor.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.ipl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.wang.avi.AVLoadingIndicatorView;

public class fragmentMatchSchedule_ViewBinding implements Unbinder {
  private fragmentMatchSchedule target;

  @UiThread
  public fragmentMatchSchedule_ViewBinding(fragmentMatchSchedule target, View source) {
    this.target = target;

    // Each lookup stands alone, so their order has no effect. Only the ids and the expected view
    // types matter.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.xTabMenu, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.xRvMatchSchedule = Utils.findRequiredViewAsType(source, R.id.xRvMatchSchedule, "field 'xRvMatchSchedule'", RecyclerView.class);
    target.xTvMatchStart = Utils.findRequiredViewAsType(source, R.id.xTvMatchStart, "field 'xTvMatchStart'", TextView.class);
    target.xTvTimeLeft = Utils.findRequiredViewAsType(source, R.id.xTvTimeLeft, "field 'xTvTimeLeft'", TextView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentMatchSchedule target = this.target;
    // A second unbind throws here rather than passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view tree.
    target.tabLayout = null;
    target.viewPager = null;
    target.xRvMatchSchedule = null;
    target.xTvMatchStart = null;
    target.xTvTimeLeft = null;
    target.avi = null;
  }
}
