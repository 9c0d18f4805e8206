package com.melverel.cloudoffice.UI.Task.View;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the six required views of the progress dialog; any missing id fails binding at once.
 */
public class TaskBatchManagementProgressDialog_ViewBinding implements Unbinder {
    private TaskBatchManagementProgressDialog target;

    @UiThread
    public TaskBatchManagementProgressDialog_ViewBinding(TaskBatchManagementProgressDialog target, View source) {
        MethodBeat.i(83550);
        this.target = target;

        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", TaskBatchManagementProgressBar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_success_count = Utils.findRequiredViewAsType(source, R.id.tv_success_count, "field 'tv_success_count'", TextView.class);
        target.tv_fail_count = Utils.findRequiredViewAsType(source, R.id.tv_fail_count, "field 'tv_fail_count'", TextView.class);
        target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
        target.tv_stop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tv_stop'", TextView.class);
        MethodBeat.o(83550);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(83551);
        TaskBatchManagementProgressDialog target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(83551);
            throw e;
        }
        // The target is cleared before its fields, so a repeated unbind fails at the check above
        // instead of nulling fields a second time.
        this.target = null;

        // After this, posted progress updates find null views and skip them.
        target.progress_bar = null;
        target.tv_title = null;
        target.tv_success_count = null;
        target.tv_fail_count = null;
        target.tv_total_count = null;
        target.tv_stop = null;
        MethodBeat.o(83551);
    }
}
