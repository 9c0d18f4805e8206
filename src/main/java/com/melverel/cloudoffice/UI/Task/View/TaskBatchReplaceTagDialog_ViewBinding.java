package com.melverel.cloudoffice.UI.Task.View;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Clears the dialog's fields in unbind so the views are not held after the dialog is destroyed.
 */
public class TaskBatchReplaceTagDialog_ViewBinding implements Unbinder {

    private TaskBatchReplaceTagDialog target;

    @UiThread
    public TaskBatchReplaceTagDialog_ViewBinding(TaskBatchReplaceTagDialog target, View source) {
        MethodBeat.i(83590);
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type throws at bind time
        // rather than leaving a null field.
        target.layout_select_click = Utils.findRequiredViewAsType(source, R.id.layout_select_click, "field 'layout_select_click'", RelativeLayout.class);
        target.tv_select_search = Utils.findRequiredViewAsType(source, R.id.tv_select_search, "field 'tv_select_search'", TextView.class);
        target.layout_replace_click = Utils.findRequiredViewAsType(source, R.id.layout_replace_click, "field 'layout_replace_click'", RelativeLayout.class);
        target.tv_select_replace = Utils.findRequiredViewAsType(source, R.id.tv_select_replace, "field 'tv_select_replace'", TextView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        target.tv_replace_all = Utils.findRequiredViewAsType(source, R.id.tv_replace_all, "field 'tv_replace_all'", TextView.class);

        MethodBeat.o(83590);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(83591);
        TaskBatchReplaceTagDialog target = this.target;
        // Unbinding twice is an error. The first call clears target, so a second call throws
        // IllegalStateException.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(83591);
            throw exception;
        }
        this.target = null;

        target.layout_select_click = null;
        target.tv_select_search = null;
        target.layout_replace_click = null;
        target.tv_select_replace = null;
        target.tv_cancel = null;
        target.tv_replace_all = null;

        MethodBeat.o(83591);
    }
}
