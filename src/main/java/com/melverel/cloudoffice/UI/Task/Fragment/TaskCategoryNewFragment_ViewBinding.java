package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the time filter views. The parent binding runs first and covers the inherited category
 * views.
 */
public class TaskCategoryNewFragment_ViewBinding extends TaskCategoryFragment_ViewBinding {
    private TaskCategoryNewFragment target;

    @UiThread
    public TaskCategoryNewFragment_ViewBinding(TaskCategoryNewFragment target, View source) {
        super(target, source);
        MethodBeat.i(82637);
        this.target = target;
        // findRequiredViewAsType throws if an id is missing from the inflated layout or has
        // another view type. Every id below must therefore exist with that type.
        target.time_nolimit = Utils.findRequiredViewAsType(source, R.id.time_nolimit, "field 'time_nolimit'", CheckedTextView.class);
        target.time_post = Utils.findRequiredViewAsType(source, R.id.time_post, "field 'time_post'", CheckedTextView.class);
        target.time_until = Utils.findRequiredViewAsType(source, R.id.time_until, "field 'time_until'", CheckedTextView.class);
        target.time_end = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'time_end'", CheckedTextView.class);
        target.time_opt = Utils.findRequiredViewAsType(source, R.id.time_opt, "field 'time_opt'", CheckedTextView.class);
        target.time_start = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'time_start'", CheckedTextView.class);
        target.time_finish = Utils.findRequiredViewAsType(source, R.id.time_finish, "field 'time_finish'", CheckedTextView.class);
        target.time_thisweek = Utils.findRequiredViewAsType(source, R.id.time_thisweek, "field 'time_thisweek'", CheckedTextView.class);
        target.time_lastweek = Utils.findRequiredViewAsType(source, R.id.time_lastweek, "field 'time_lastweek'", CheckedTextView.class);
        target.time_thismonth = Utils.findRequiredViewAsType(source, R.id.time_thismonth, "field 'time_thismonth'", CheckedTextView.class);
        target.time_lastmonth = Utils.findRequiredViewAsType(source, R.id.time_lastmonth, "field 'time_lastmonth'", CheckedTextView.class);
        target.reset = Utils.findRequiredViewAsType(source, R.id.reset_text, "field 'reset'", TextView.class);
        target.ok = Utils.findRequiredViewAsType(source, R.id.ok_text, "field 'ok'", TextView.class);
        MethodBeat.o(82637);
    }

    /**
     * Clears only this class's fields and then lets super clear the inherited ones. A second call
     * throws IllegalStateException. No listeners are set in this binding, so none need detaching.
     */
    public void unbind() {
        MethodBeat.i(82638);
        TaskCategoryNewFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(82638);
            throw illegalStateException;
        }
        this.target = null;
        target.time_nolimit = null;
        target.time_post = null;
        target.time_until = null;
        target.time_end = null;
        target.time_opt = null;
        target.time_start = null;
        target.time_finish = null;
        target.time_thisweek = null;
        target.time_lastweek = null;
        target.time_thismonth = null;
        target.time_lastmonth = null;
        target.reset = null;
        target.ok = null;
        super.unbind();
        MethodBeat.o(82638);
    }
}
