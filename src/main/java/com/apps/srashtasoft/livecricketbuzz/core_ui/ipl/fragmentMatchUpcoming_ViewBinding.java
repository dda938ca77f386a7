/*
 * Wires the four view fields of fragmentMatchUpcoming to the views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.ipl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.wang.avi.AVLoadingIndicatorView;

public class fragmentMatchUpcoming_ViewBinding implements Unbinder {
    private fragmentMatchUpcoming target;

    @UiThread
    public fragmentMatchUpcoming_ViewBinding(fragmentMatchUpcoming target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type;
        // the quoted text names the field in that error.
        target.xRvMatchSchedule = Utils.findRequiredViewAsType(source, R.id.xRvMatchSchedule, "field 'xRvMatchSchedule'", RecyclerView.class);
        target.xTvMatchStart = Utils.findRequiredViewAsType(source, R.id.xTvMatchStart, "field 'xTvMatchStart'", TextView.class);
        target.xTvTimeLeft = Utils.findRequiredViewAsType(source, R.id.xTvTimeLeft, "field 'xTvTimeLeft'", TextView.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        fragmentMatchUpcoming target = this.target;
        // Unbinding is allowed once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRvMatchSchedule = null;
        target.xTvMatchStart = null;
        target.xTvTimeLeft = null;
        target.avi = null;
    }
}
