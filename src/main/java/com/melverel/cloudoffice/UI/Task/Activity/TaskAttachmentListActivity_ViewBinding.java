package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the list, the info text, the upload bar and the empty view, and clears all four on unbind.
 */
public class TaskAttachmentListActivity_ViewBinding implements Unbinder {
    private TaskAttachmentListActivity target;

    @UiThread
    public TaskAttachmentListActivity_ViewBinding(TaskAttachmentListActivity target, View source) {
        MethodBeat.i(79833);
        this.target = target;

        // Each lookup throws if its view is missing from the layout.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_attachment, "field 'mListView'", ListView.class);
        target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.attachment_info, "field 'mInfoTv'", TextView.class);
        target.uploadBar = Utils.findRequiredView(source, R.id.upload_bar, "field 'uploadBar'");
        target.mEmpty = Utils.findRequiredView(source, R.id.tv_empty_file, "field 'mEmpty'");
        MethodBeat.o(79833);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(79834);
        TaskAttachmentListActivity target = this.target;
        // A second unbind throws instead of doing nothing again.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(79834);
            throw exception;
        } else {
            this.target = null;
            target.mListView = null;
            target.mInfoTv = null;
            target.uploadBar = null;
            target.mEmpty = null;
            MethodBeat.o(79834);
        }
    }
}
