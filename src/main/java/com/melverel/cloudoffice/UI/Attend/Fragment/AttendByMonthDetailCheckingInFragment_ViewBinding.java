package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.view.AttendEmptyRecycleView;

/**
 * Binds and clears the five views used by AttendByMonthDetailCheckingInFragment.
 */
public class AttendByMonthDetailCheckingInFragment_ViewBinding extends AttendBaseFragment_ViewBinding {

    private AttendByMonthDetailCheckingInFragment target;

    @UiThread
    public AttendByMonthDetailCheckingInFragment_ViewBinding(AttendByMonthDetailCheckingInFragment target, View source) {
        super(target, source);
        MethodBeat.i(69775);
        this.target = target;

        // Each lookup throws if its id is missing from the layout or has the wrong type. All of
        // these views are required.
        target.statisticsRecycleView = Utils.findRequiredViewAsType(source, R.id.statics_recycle_view, "field 'statisticsRecycleView'", AttendEmptyRecycleView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.statics_recycle_empty_view, "field 'emptyView'");
        target.restView = Utils.findRequiredView(source, R.id.statics_recycle_rest_view, "field 'restView'");
        target.headerImage = Utils.findRequiredViewAsType(source, R.id.statics_default_person_header, "field 'headerImage'", ImageView.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.statics_default_person_msg, "field 'messageText'", TextView.class);
        MethodBeat.o(69775);
    }

    @Override
    public void unbind() {
        MethodBeat.i(69776);
        AttendByMonthDetailCheckingInFragment target = this.target;
        // Unbinding twice throws an exception. The caller must unbind exactly once per binding.
        if (target == null) {
            MethodBeat.o(69776);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled first, so any re-entry hits the guard above before the views are
        // cleared.
        this.target = null;

        // Clearing the view fields drops the references to the detached layout. The superclass
        // then unbinds the base fragment views.
        target.statisticsRecycleView = null;
        target.emptyView = null;
        target.restView = null;
        target.headerImage = null;
        target.messageText = null;

        super.unbind();
        MethodBeat.o(69776);
    }
}
