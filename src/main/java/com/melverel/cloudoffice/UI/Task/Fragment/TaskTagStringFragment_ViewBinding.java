package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.TaskTagGroup;

/**
 * Binds the tag and topic views of TaskTagStringFragment on top of the bindings from
 * ABSTagStringFragment_ViewBinding.
 */
public class TaskTagStringFragment_ViewBinding extends ABSTagStringFragment_ViewBinding {
    private TaskTagStringFragment target;

    @UiThread
    public TaskTagStringFragment_ViewBinding(TaskTagStringFragment target, View source) {
        super(target, source);
        MethodBeat.i(83226);
        this.target = target;
        // Required lookups throw if R.id.tag or R.id.tv_topic is missing or has the wrong type.
        target.tagView = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagView'", TaskTagGroup.class);
        target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
        MethodBeat.o(83226);
    }

    @Override
    public void unbind() {
        MethodBeat.i(83227);
        TaskTagStringFragment target = this.target;
        if (target == null) {
            MethodBeat.o(83227);
            // Unbinding twice throws because target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tagView = null;
        target.tv_topic = null;
        super.unbind();
        MethodBeat.o(83227);
    }
}
