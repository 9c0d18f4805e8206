package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class ProjectActivity_ViewBinding implements Unbinder {
    private ProjectActivity target;

    @UiThread
    public ProjectActivity_ViewBinding(ProjectActivity target, View source) {
        MethodBeat.i(76090);
        this.target = target;
        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ExpandableListView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        MethodBeat.o(76090);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(76091);
        ProjectActivity target = this.target;
        // unbind may run only once; a second call throws instead of clearing fields again.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(76091);
            throw exception;
        }
        // The target reference is cleared before its fields so a repeat call trips the check
        // above.
        this.target = null;

        target.listView = null;
        target.emptyView = null;
        target.loadingView = null;
        MethodBeat.o(76091);
    }
}
