package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class TaskSelectionFragment_ViewBinding extends BaseTaskFragment_ViewBinding {
    private TaskSelectionFragment target;

    @UiThread
    public TaskSelectionFragment_ViewBinding(TaskSelectionFragment target, View source) {
        super(target, source);
        // MethodBeat.i and MethodBeat.o wrap the body with a matching id: 81405 here, 81406 in
        // unbind.
        MethodBeat.i(81405);
        this.target = target;

        // findRequiredView throws if an id is missing from the layout, and the quoted field name
        // appears in that error.
        target.bg_layout = Utils.findRequiredView(source, R.id.bg_layout, "field 'bg_layout'");
        target.top_layout = Utils.findRequiredView(source, R.id.top_layout, "field 'top_layout'");
        target.label_state = Utils.findRequiredView(source, R.id.label_state, "field 'label_state'");
        target.ll_state = Utils.findRequiredView(source, R.id.ll_state, "field 'll_state'");
        // The typed lookup also fails if the view is not a CheckedTextView, as the checked-state
        // logic in the fragment needs.
        target.tv_sch_all = Utils.findRequiredViewAsType(source, R.id.tv_sch_all, "field 'tv_sch_all'", CheckedTextView.class);
        target.tv_sch_done = Utils.findRequiredViewAsType(source, R.id.tv_sch_done, "field 'tv_sch_done'", CheckedTextView.class);
        target.tv_sch_post = Utils.findRequiredViewAsType(source, R.id.tv_sch_post, "field 'tv_sch_post'", CheckedTextView.class);
        target.tv_sch_favor = Utils.findRequiredViewAsType(source, R.id.tv_sch_favor, "field 'tv_sch_favor'", CheckedTextView.class);
        target.tv_sch_todo = Utils.findRequiredViewAsType(source, R.id.tv_sch_todo, "field 'tv_sch_todo'", CheckedTextView.class);
        target.tv_type_all = Utils.findRequiredViewAsType(source, R.id.tv_type_all, "field 'tv_type_all'", CheckedTextView.class);
        target.tv_type_task = Utils.findRequiredViewAsType(source, R.id.tv_type_task, "field 'tv_type_task'", CheckedTextView.class);
        target.tv_type_apply = Utils.findRequiredViewAsType(source, R.id.tv_type_apply, "field 'tv_type_apply'", CheckedTextView.class);
        target.tv_type_report = Utils.findRequiredViewAsType(source, R.id.tv_type_report, "field 'tv_type_report'", CheckedTextView.class);
        target.tv_type_notice = Utils.findRequiredViewAsType(source, R.id.tv_type_notice, "field 'tv_type_notice'", CheckedTextView.class);
        target.tv_type_activity = Utils.findRequiredViewAsType(source, R.id.tv_type_activity, "field 'tv_type_activity'", CheckedTextView.class);
        target.tv_type_vote = Utils.findRequiredViewAsType(source, R.id.tv_type_vote, "field 'tv_type_vote'", CheckedTextView.class);
        target.tv_state_all = Utils.findRequiredViewAsType(source, R.id.tv_state_all, "field 'tv_state_all'", CheckedTextView.class);
        target.tv_state_doing = Utils.findRequiredViewAsType(source, R.id.tv_state_doing, "field 'tv_state_doing'", CheckedTextView.class);
        target.tv_state_end = Utils.findRequiredViewAsType(source, R.id.tv_state_end, "field 'tv_state_end'", CheckedTextView.class);
        MethodBeat.o(81405);
    }

    @Override
    public void unbind() {
        MethodBeat.i(81406);
        TaskSelectionFragment target = this.target;
        // A second unbind is an error, not a no-op, because target was set to null on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, animateOut does nothing, because it first checks top_layout for
        // null.
        target.bg_layout = null;
        target.top_layout = null;
        target.label_state = null;
        target.ll_state = null;
        target.tv_sch_all = null;
        target.tv_sch_done = null;
        target.tv_sch_post = null;
        target.tv_sch_favor = null;
        target.tv_sch_todo = null;
        target.tv_type_all = null;
        target.tv_type_task = null;
        target.tv_type_apply = null;
        target.tv_type_report = null;
        target.tv_type_notice = null;
        target.tv_type_activity = null;
        target.tv_type_vote = null;
        target.tv_state_all = null;
        target.tv_state_doing = null;
        target.tv_state_end = null;

        // Called after the fields are nulled, so the base class clears its own bindings last.
        super.unbind();
        MethodBeat.o(81406);
    }
}
