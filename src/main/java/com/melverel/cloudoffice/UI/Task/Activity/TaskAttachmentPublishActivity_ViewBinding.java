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
 * Binds the views of TaskAttachmentPublishActivity from its inflated layout and clears them on
 * unbind.
 */
public class TaskAttachmentPublishActivity_ViewBinding implements Unbinder {
    private TaskAttachmentPublishActivity target;

    @UiThread
    public TaskAttachmentPublishActivity_ViewBinding(TaskAttachmentPublishActivity target, View source) {
        MethodBeat.i(80469);
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_attachment, "field 'mListView'", ListView.class);
        target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.attachment_info, "field 'mInfoTv'", TextView.class);
        target.uploadBar = Utils.findRequiredView(source, R.id.upload_bar, "field 'uploadBar'");
        target.mEmpty = Utils.findRequiredView(source, R.id.tv_empty_file, "field 'mEmpty'");
        MethodBeat.o(80469);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(80470);
        TaskAttachmentPublishActivity target = this.target;
        // A second unbind throws, since target is cleared the first time.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(80470);
            throw localIllegalStateException;
        }
        this.target = null;

        target.mListView = null;
        target.mInfoTv = null;
        target.uploadBar = null;
        target.mEmpty = null;
        MethodBeat.o(80470);
    }
}
