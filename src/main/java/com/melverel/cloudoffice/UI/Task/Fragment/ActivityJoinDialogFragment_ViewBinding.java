package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class ActivityJoinDialogFragment_ViewBinding implements Unbinder {
    private ActivityJoinDialogFragment target;

    @UiThread
    public ActivityJoinDialogFragment_ViewBinding(ActivityJoinDialogFragment target, View source) {
        MethodBeat.i(82182);
        this.target = target;

        // The grid is required. A layout without R.id.grid_manager throws here.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_manager, "field 'mGridView'", GridView.class);

        MethodBeat.o(82182);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(82183);
        ActivityJoinDialogFragment target = this.target;
        // Unbinding twice throws, matching the other generated bindings.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(82183);
            throw e;
        }
        this.target = null;

        target.mGridView = null;

        MethodBeat.o(82183);
    }
}
