package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the filter list; unbind throws if called twice and releases the base binding after
 * clearing its own field.
 */
public class TaskNoticeFilterFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TaskNoticeFilterFragment target;

    @UiThread
    public TaskNoticeFilterFragment_ViewBinding(TaskNoticeFilterFragment target, View source) {
        super(target, source);
        MethodBeat.i(83261);

        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_filter, "field 'mListView'", ListView.class);

        MethodBeat.o(83261);
    }

    @Override
    public void unbind() {
        MethodBeat.i(83262);

        TaskNoticeFilterFragment target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(83262);
            throw e;
        }
        this.target = null;

        // Cleared before super.unbind so the fragment holds no list view once the binding is gone.
        target.mListView = null;

        super.unbind();

        MethodBeat.o(83262);
    }
}
