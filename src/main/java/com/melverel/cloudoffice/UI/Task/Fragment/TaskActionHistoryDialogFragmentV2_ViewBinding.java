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
 * Binds grid_manager to mGridView; findRequiredViewAsType throws if the layout lacks that id or it
 * is not a GridView.
 */
public class TaskActionHistoryDialogFragmentV2_ViewBinding implements Unbinder {
    private TaskActionHistoryDialogFragmentV2 target;

    @UiThread
    public TaskActionHistoryDialogFragmentV2_ViewBinding(TaskActionHistoryDialogFragmentV2 target, View source) {
        MethodBeat.i(83079);
        this.target = target;

        target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_manager, "field 'mGridView'", GridView.class);
        MethodBeat.o(83079);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(83080);
        TaskActionHistoryDialogFragmentV2 target = this.target;
        // A second unbind throws instead of quietly doing nothing, so each binding can be released
        // once.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(83080);
            throw e;
        }
        this.target = null;

        target.mGridView = null;
        MethodBeat.o(83080);
    }
}
