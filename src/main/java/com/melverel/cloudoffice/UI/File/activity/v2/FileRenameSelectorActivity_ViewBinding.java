package com.melverel.cloudoffice.UI.File.activity.v2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the selector's required list view and clears it on unbind.
 */
public class FileRenameSelectorActivity_ViewBinding implements Unbinder {
    private FileRenameSelectorActivity target;

    @UiThread
    public FileRenameSelectorActivity_ViewBinding(FileRenameSelectorActivity target, View source) {
        MethodBeat.i(47737);
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        MethodBeat.o(47737);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(47738);
        FileRenameSelectorActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(47738);
            throw exception;
        }
        this.target = null;

        target.rvContent = null;
        MethodBeat.o(47738);
    }
}
