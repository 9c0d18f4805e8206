/*
 * Binds the three views StatisticsFragment needs by their IDs, and clears them again on unbind.
 */
package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class StatisticsFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Held only between construction and unbind.
     */
    private StatisticsFragment target;

    @UiThread
    public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
        super(target, source);
        MethodBeat.i(77570);
        this.target = target;

        // Each lookup is required, so a layout missing any of these IDs fails here instead of
        // leaving a null field.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_statistics, "field 'mWebView'", CustomWebView.class);
        target.mLoading = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoading'");
        target.pull_to_refresh_view = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'pull_to_refresh_view'", SwipeRefreshLayout.class);
        MethodBeat.o(77570);
    }

    @Override
    public void unbind() {
        MethodBeat.i(77571);
        StatisticsFragment target = this.target;
        // A second unbind throws because target was already cleared. Clearing the fields lets the
        // fragment's own null checks on mWebView detect an unbound view.
        if (target == null) {
            MethodBeat.o(77571);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWebView = null;
        target.mLoading = null;
        target.pull_to_refresh_view = null;

        super.unbind();
        MethodBeat.o(77571);
    }
}
