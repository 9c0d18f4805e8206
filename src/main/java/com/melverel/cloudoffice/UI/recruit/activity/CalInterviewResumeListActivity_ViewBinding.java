package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the four views by id and clears them again on unbind; a required view missing from the
 * layout fails at bind time.
 */
public class CalInterviewResumeListActivity_ViewBinding implements Unbinder {
    private CalInterviewResumeListActivity target;

    @UiThread
    public CalInterviewResumeListActivity_ViewBinding(CalInterviewResumeListActivity target, View source) {
        MethodBeat.i(36894);
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FloatingActionListViewExtensionFooter.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
        target.scrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'scrollBackLayout'", AutoScrollBackLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        MethodBeat.o(36894);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(36895);
        CalInterviewResumeListActivity target = this.target;
        // unbind may run only once; a second call throws because the target has already been
        // cleared.
        if (target == null) {
            MethodBeat.o(36895);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields so that a later unbind sees the bindings as
        // gone.
        this.target = null;

        target.listView = null;
        target.empty_view = null;
        target.scrollBackLayout = null;
        target.swipeRefreshLayout = null;
        MethodBeat.o(36895);
    }
}
