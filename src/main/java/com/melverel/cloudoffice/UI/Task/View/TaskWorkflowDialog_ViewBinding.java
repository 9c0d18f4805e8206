package com.melverel.cloudoffice.UI.Task.View;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Clears the three views bound by the constructor; unbind may run only once per binding.
 */
public class TaskWorkflowDialog_ViewBinding implements Unbinder {
    private TaskWorkflowDialog target;

    @UiThread
    public TaskWorkflowDialog_ViewBinding(TaskWorkflowDialog target, View source) {
        MethodBeat.i(83746);
        this.target = target;
        // Each lookup throws if the view id is missing or has another type, so the dialog layout
        // must contain all three ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        MethodBeat.o(83746);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(83747);
        TaskWorkflowDialog target = this.target;
        // A second unbind call throws instead of quietly doing nothing, since target was already
        // nulled.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(83747);
            throw e;
        }
        this.target = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.tvOk = null;
        MethodBeat.o(83747);
    }
}
