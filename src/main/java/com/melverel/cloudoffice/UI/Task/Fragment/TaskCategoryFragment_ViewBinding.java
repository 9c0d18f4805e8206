package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the views of a TaskCategoryFragment to its fields from a source view, and clears them
 * again in unbind(). Every lookup is required, so the layout given as source must contain all
 * these ids.
 */
public class TaskCategoryFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TaskCategoryFragment boundFragment;

    @UiThread
    public TaskCategoryFragment_ViewBinding(TaskCategoryFragment target, View source) {
        // The base binding is bound first, so fields declared in the base fragment are set before
        // this class binds its own.
        super(target, source);
        // The entry and exit marks take the same number, 81758, so the two calls pair up for this
        // constructor.
        MethodBeat.i(81758);
        this.boundFragment = target;
        // findRequiredViewAsType throws if the id is missing from source or if the view is not of
        // the class given. The quoted field name is used only in that error message.
        target.category_layout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'category_layout'", LinearLayout.class);
        // bg_layout is bound with findRequiredView and no type, so any View type is accepted for
        // it.
        target.bg_layout = Utils.findRequiredView(source, R.id.bg_layout, "field 'bg_layout'");
        target.task_layout = Utils.findRequiredViewAsType(source, R.id.task_layout, "field 'task_layout'", LinearLayout.class);
        target.priority_layout = Utils.findRequiredViewAsType(source, R.id.priority_layout, "field 'priority_layout'", LinearLayout.class);
        target.time_layout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", LinearLayout.class);
        target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", LinearLayout.class);
        target.calendar_type_layout = Utils.findRequiredViewAsType(source, R.id.calendar_type_layout, "field 'calendar_type_layout'", LinearLayout.class);
        // The CheckedTextView fields are grouped by their prefixes, task, apply, report, priority,
        // state, calendar and the message types. Each group has its own "all" or "nolimit" entry.
        target.task_all = Utils.findRequiredViewAsType(source, R.id.task_all, "field 'task_all'", CheckedTextView.class);
        target.task_todo = Utils.findRequiredViewAsType(source, R.id.task_todo, "field 'task_todo'", CheckedTextView.class);
        target.task_done = Utils.findRequiredViewAsType(source, R.id.task_done, "field 'task_done'", CheckedTextView.class);
        target.task_post = Utils.findRequiredViewAsType(source, R.id.task_post, "field 'task_post'", CheckedTextView.class);
        target.task_end = Utils.findRequiredViewAsType(source, R.id.task_end, "field 'task_end'", CheckedTextView.class);
        target.apply_all = Utils.findRequiredViewAsType(source, R.id.apply_all, "field 'apply_all'", CheckedTextView.class);
        target.apply_todo = Utils.findRequiredViewAsType(source, R.id.apply_todo, "field 'apply_todo'", CheckedTextView.class);
        target.apply_done = Utils.findRequiredViewAsType(source, R.id.apply_done, "field 'apply_done'", CheckedTextView.class);
        target.apply_post = Utils.findRequiredViewAsType(source, R.id.apply_post, "field 'apply_post'", CheckedTextView.class);
        target.apply_end = Utils.findRequiredViewAsType(source, R.id.apply_end, "field 'apply_end'", CheckedTextView.class);
        target.report_all = Utils.findRequiredViewAsType(source, R.id.report_all, "field 'report_all'", CheckedTextView.class);
        target.report_todo = Utils.findRequiredViewAsType(source, R.id.report_todo, "field 'report_todo'", CheckedTextView.class);
        target.report_done = Utils.findRequiredViewAsType(source, R.id.report_done, "field 'report_done'", CheckedTextView.class);
        target.report_post = Utils.findRequiredViewAsType(source, R.id.report_post, "field 'report_post'", CheckedTextView.class);
        target.task_nolimit = Utils.findRequiredViewAsType(source, R.id.task_nolimit, "field 'task_nolimit'", CheckedTextView.class);
        target.report_end = Utils.findRequiredViewAsType(source, R.id.report_end, "field 'report_end'", CheckedTextView.class);
        target.priority_nolimit = Utils.findRequiredViewAsType(source, R.id.priority_nolimit, "field 'priority_nolimit'", CheckedTextView.class);
        target.priority_common = Utils.findRequiredViewAsType(source, R.id.priority_common, "field 'priority_common'", CheckedTextView.class);
        target.priority_important = Utils.findRequiredViewAsType(source, R.id.priority_important, "field 'priority_important'", CheckedTextView.class);
        target.priority_urgent = Utils.findRequiredViewAsType(source, R.id.priority_urgent, "field 'priority_urgent'", CheckedTextView.class);
        target.state_nolimit = Utils.findRequiredViewAsType(source, R.id.state_nolimit, "field 'state_nolimit'", CheckedTextView.class);
        target.state_doing = Utils.findRequiredViewAsType(source, R.id.state_doing, "field 'state_doing'", CheckedTextView.class);
        target.state_expire = Utils.findRequiredViewAsType(source, R.id.state_expire, "field 'state_expire'", CheckedTextView.class);
        target.state_end = Utils.findRequiredViewAsType(source, R.id.state_end, "field 'state_end'", CheckedTextView.class);
        target.calendar_nolimit = Utils.findRequiredViewAsType(source, R.id.calendar_nolimit, "field 'calendar_nolimit'", CheckedTextView.class);
        target.calendar_publish = Utils.findRequiredViewAsType(source, R.id.calendar_publish, "field 'calendar_publish'", CheckedTextView.class);
        target.calendar_agree = Utils.findRequiredViewAsType(source, R.id.calendar_agree, "field 'calendar_agree'", CheckedTextView.class);
        target.calendar_attend = Utils.findRequiredViewAsType(source, R.id.calendar_attend, "field 'calendar_attend'", CheckedTextView.class);
        target.msg_type_layout = Utils.findRequiredViewAsType(source, R.id.msg_type_layout, "field 'msg_type_layout'", LinearLayout.class);
        target.task_text = Utils.findRequiredViewAsType(source, R.id.task_text, "field 'task_text'", CheckedTextView.class);
        target.task_link = Utils.findRequiredViewAsType(source, R.id.task_link, "field 'task_link'", CheckedTextView.class);
        target.task_location = Utils.findRequiredViewAsType(source, R.id.task_location, "field 'task_location'", CheckedTextView.class);
        target.task_file = Utils.findRequiredViewAsType(source, R.id.task_file, "field 'task_file'", CheckedTextView.class);
        target.task_msg_nolimit = Utils.findRequiredViewAsType(source, R.id.task_msg_nolimit, "field 'task_msg_nolimit'", CheckedTextView.class);
        MethodBeat.o(81758);
    }

    @Override
    public void unbind() {
        // unbind() uses 81759, one more than the constructor's number, so each method has its own
        // mark.
        MethodBeat.i(81759);
        TaskCategoryFragment target = this.boundFragment;
        // A null boundFragment means unbind() has already run; a second call throws instead of
        // nulling fields that are already cleared.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The exit mark has to be recorded before throwing, or the entry mark from the start
            // of unbind() would be left without a matching exit.
            MethodBeat.o(81759);
            throw illegalStateException;
        }
        // The binding's own reference is cleared before the fields, so a later call to unbind()
        // fails the null check even if a later step throws.
        this.boundFragment = null;
        // Every field bound in the constructor is set back to null here. A field added to the
        // constructor needs a matching line in this list, or its view stays referenced after
        // unbind().
        target.category_layout = null;
        target.bg_layout = null;
        target.task_layout = null;
        target.priority_layout = null;
        target.time_layout = null;
        target.state_layout = null;
        target.calendar_type_layout = null;
        target.task_all = null;
        target.task_todo = null;
        target.task_done = null;
        target.task_post = null;
        target.task_end = null;
        target.apply_all = null;
        target.apply_todo = null;
        target.apply_done = null;
        target.apply_post = null;
        target.apply_end = null;
        target.report_all = null;
        target.report_todo = null;
        target.report_done = null;
        target.report_post = null;
        target.task_nolimit = null;
        target.report_end = null;
        target.priority_nolimit = null;
        target.priority_common = null;
        target.priority_important = null;
        target.priority_urgent = null;
        target.state_nolimit = null;
        target.state_doing = null;
        target.state_expire = null;
        target.state_end = null;
        target.calendar_nolimit = null;
        target.calendar_publish = null;
        target.calendar_agree = null;
        target.calendar_attend = null;
        target.msg_type_layout = null;
        target.task_text = null;
        target.task_link = null;
        target.task_location = null;
        target.task_file = null;
        target.task_msg_nolimit = null;
        // The subclass fields are cleared first and then the base binding clears its own, the
        // reverse of the order the constructor binds them in.
        super.unbind();
        MethodBeat.o(81759);
    }
}
