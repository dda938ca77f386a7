/*
 * Wires the RecyclerView and the no-match panel of fragmentCompletMatch to their views by id, and
 * clears both on unbind.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.matches;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.srashtasoft.livecricketbuzz.R;

public class fragmentCompletMatch_ViewBinding implements Unbinder {
    private fragmentCompletMatch target;

    @UiThread
    public fragmentCompletMatch_ViewBinding(fragmentCompletMatch target, View source) {
        this.target = target;

        // Throws when either id is missing from the layout or the found view has the wrong type.
        target.xRlNoMatch = Utils.findRequiredViewAsType(source, R.id.xRlNoMatch, "field 'xRlNoMatch'", RelativeLayout.class);
        target.xRvMatches = Utils.findRequiredViewAsType(source, R.id.xRvMatches, "field 'xRvMatches'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        fragmentCompletMatch target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRlNoMatch = null;
        target.xRvMatches = null;
    }
}
