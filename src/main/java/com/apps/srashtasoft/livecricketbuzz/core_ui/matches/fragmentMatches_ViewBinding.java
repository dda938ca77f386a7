/*
 * Fills the matches fragment's tab strip, pager and match list from its inflated view; unbind
 * undoes this once.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.matches;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.srashtasoft.livecricketbuzz.R;

public class fragmentMatches_ViewBinding implements Unbinder {
  private fragmentMatches target;

  @UiThread
  public fragmentMatches_ViewBinding(fragmentMatches target, View source) {
    this.target = target;

    // Uses the same three ids as the media fragment's binding; a missing id or a view of another
    // type fails here with an IllegalStateException that names the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.xTabMenu, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.matchRecycleView = Utils.findRequiredViewAsType(source, R.id.xRvMatches, "field 'matchRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    fragmentMatches target = this.target;
    // The target reference is cleared on the first unbind, so a second unbind throws at the check
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.matchRecycleView = null;
  }
}
