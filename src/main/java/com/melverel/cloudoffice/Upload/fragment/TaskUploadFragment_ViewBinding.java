package com.melverel.cloudoffice.Upload.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds uploadListView from the layout; the view must exist or binding fails.
 */
public class TaskUploadFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TaskUploadFragment target;

    @UiThread
    public TaskUploadFragment_ViewBinding(TaskUploadFragment target, View source) {
        super(target, source);
        MethodBeat.i(95797);
        this.target = target;
        target.uploadListView = Utils.findRequiredViewAsType(source, R.id.upload_list_view, "field 'uploadListView'", ListView.class);
        MethodBeat.o(95797);
    }

    @Override
    public void unbind() {
        MethodBeat.i(95798);
        TaskUploadFragment target = this.target;
        if (target == null) {
            MethodBeat.o(95798);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the base unbind so a repeated call is caught by the check
        // above.
        this.target = null;
        target.uploadListView = null;
        super.unbind();
        MethodBeat.o(95798);
    }
}
