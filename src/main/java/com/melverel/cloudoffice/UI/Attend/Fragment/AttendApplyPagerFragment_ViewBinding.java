package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binding for the task list fragment; both views are required, so a layout lacking either fails
 * while binding.
 */
public class AttendApplyPagerFragment_ViewBinding extends AttendBaseFragment_ViewBinding {
    private AttendApplyPagerFragment target;

    @UiThread
    public AttendApplyPagerFragment_ViewBinding(AttendApplyPagerFragment target, View source) {
        super(target, source);
        MethodBeat.i(69778);
        this.target = target;

        target.listViewExtensionFooter = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listViewExtensionFooter'", FloatingActionListViewExtensionFooter.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        MethodBeat.o(69778);
    }

    @Override
    public void unbind() {
        MethodBeat.i(69779);
        AttendApplyPagerFragment target = this.target;
        // Unbinding twice throws; target is cleared before the fields are nulled.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(69779);
            throw e;
        }
        this.target = null;

        target.listViewExtensionFooter = null;
        target.swipeRefreshLayout = null;

        // The parent binding releases the loading view after this class's own fields.
        super.unbind();
        MethodBeat.o(69779);
    }
}
