package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the list view from the layout to the activity field and clears it on unbind.
 */
public class TaskBatchManagementExplainActivity_ViewBinding implements Unbinder {
    private TaskBatchManagementExplainActivity target;

    @UiThread
    public TaskBatchManagementExplainActivity_ViewBinding(TaskBatchManagementExplainActivity target, View source) {
        MethodBeat.i(80467);
        this.target = target;
        // Throws if the layout has no view with this id or it is not an ExpandableListView.
        target.list_view_expandable = Utils.findRequiredViewAsType(source, R.id.list_view_expandable, "field 'list_view_expandable'", ExpandableListView.class);
        MethodBeat.o(80467);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(80468);
        TaskBatchManagementExplainActivity target = this.target;
        // Unbinding twice is an error; the cleared target marks that unbind has already run.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(80468);
            throw e;
        }
        // The target is dropped before its field is cleared, so a repeated call fails at the check
        // above.
        this.target = null;
        target.list_view_expandable = null;
        MethodBeat.o(80468);
    }
}
