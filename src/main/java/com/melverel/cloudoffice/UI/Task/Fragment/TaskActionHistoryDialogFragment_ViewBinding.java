package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds grid_manager into the other fragment's mGridView and fails at bind time if that view is
 * missing.
 */
public class TaskActionHistoryDialogFragment_ViewBinding implements Unbinder {
    private TaskActionHistoryDialogFragment target;

    @UiThread
    public TaskActionHistoryDialogFragment_ViewBinding(TaskActionHistoryDialogFragment target, View source) {
        MethodBeat.i(81414);
        this.target = target;

        target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_manager, "field 'mGridView'", GridView.class);
        MethodBeat.o(81414);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(81415);
        TaskActionHistoryDialogFragment target = this.target;
        // Unbinding twice throws, since the target is cleared on the first call.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(81415);
            throw e;
        }
        this.target = null;

        target.mGridView = null;
        MethodBeat.o(81415);
    }
}
