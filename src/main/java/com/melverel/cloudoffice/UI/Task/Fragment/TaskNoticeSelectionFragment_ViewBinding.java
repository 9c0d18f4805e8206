package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class TaskNoticeSelectionFragment_ViewBinding extends BaseTaskFragment_ViewBinding {

    private TaskNoticeSelectionFragment target;

    @UiThread
    public TaskNoticeSelectionFragment_ViewBinding(TaskNoticeSelectionFragment target, View source) {
        super(target, source);
        MethodBeat.i(82224);
        this.target = target;

        target.bg_layout = Utils.findRequiredView(source, R.id.bg_layout, "field 'bg_layout'");
        target.top_layout = Utils.findRequiredView(source, R.id.top_layout, "field 'top_layout'");
        target.tv_type_all = Utils.findRequiredViewAsType(source, R.id.tv_type_all, "field 'tv_type_all'", CheckedTextView.class);
        target.tv_type_task = Utils.findRequiredViewAsType(source, R.id.tv_type_task, "field 'tv_type_task'", CheckedTextView.class);
        target.tv_type_apply = Utils.findRequiredViewAsType(source, R.id.tv_type_apply, "field 'tv_type_apply'", CheckedTextView.class);
        target.tv_type_report = Utils.findRequiredViewAsType(source, R.id.tv_type_report, "field 'tv_type_report'", CheckedTextView.class);
        target.tv_type_activity = Utils.findRequiredViewAsType(source, R.id.tv_type_activity, "field 'tv_type_activity'", CheckedTextView.class);
        target.tv_type_vote = Utils.findRequiredViewAsType(source, R.id.tv_type_vote, "field 'tv_type_vote'", CheckedTextView.class);
        MethodBeat.o(82224);
    }

    @Override
    public void unbind() {
        MethodBeat.i(82225);
        TaskNoticeSelectionFragment target = this.target;
        if (target == null) {
            // A second unbind is an error. The trace exit is recorded before the throw so the
            // MethodBeat enter/exit pair stays balanced.
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(82225);
            throw illegalStateException;
        }
        // Cleared first, so any later unbind call hits the guard above.
        this.target = null;

        target.bg_layout = null;
        target.top_layout = null;
        target.tv_type_all = null;
        target.tv_type_task = null;
        target.tv_type_apply = null;
        target.tv_type_report = null;
        target.tv_type_activity = null;
        target.tv_type_vote = null;

        // The base class releases its own bindings after the fields of this class are nulled.
        super.unbind();
        MethodBeat.o(82225);
    }
}
