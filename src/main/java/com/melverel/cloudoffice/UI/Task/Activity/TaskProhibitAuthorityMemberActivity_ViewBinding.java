package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;
import android.widget.TextView;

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
 * Binds the activity's five view fields from the inflated layout; each lookup throws if the id is
 * missing or has the wrong type.
 */
public class TaskProhibitAuthorityMemberActivity_ViewBinding implements Unbinder {
    private TaskProhibitAuthorityMemberActivity target;

    @UiThread
    public TaskProhibitAuthorityMemberActivity_ViewBinding(TaskProhibitAuthorityMemberActivity target, View source) {
        MethodBeat.i(80031);
        this.target = target;
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.auto_scroll_back_layout = Utils.findRequiredViewAsType(source, R.id.auto_scroll_back_layout, "field 'auto_scroll_back_layout'", AutoScrollBackLayout.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", FloatingActionListViewExtensionFooter.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        MethodBeat.o(80031);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(80032);
        TaskProhibitAuthorityMemberActivity target = this.target;
        // A second unbind throws instead of silently passing, since the target was already
        // cleared.
        if (target == null) {
            final IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(80032);
            throw exception;
        }
        // The target reference is dropped before the fields are cleared, so the binding no longer
        // holds the activity.
        this.target = null;

        // Nulling the fields lets the views be collected; activity code that touches them
        // afterwards must check for null, as updateEmptyState does for emptyView.
        target.swipe_refresh_layout = null;
        target.auto_scroll_back_layout = null;
        target.list_view = null;
        target.tv_count = null;
        target.emptyView = null;
        MethodBeat.o(80032);
    }
}
