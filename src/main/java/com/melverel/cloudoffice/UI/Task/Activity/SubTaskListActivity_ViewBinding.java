package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds search_view to the activity and clears it on unbind.
 */
public class SubTaskListActivity_ViewBinding implements Unbinder {
    private SubTaskListActivity target;

    @UiThread
    public SubTaskListActivity_ViewBinding(SubTaskListActivity target, View source) {
        MethodBeat.i(79822);
        this.target = target;

        // Throws if the layout has no search_view.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", YYWSearchView.class);
        MethodBeat.o(79822);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(79823);
        SubTaskListActivity target = this.target;
        // A second unbind throws instead of doing nothing again.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(79823);
            throw exception;
        } else {
            this.target = null;
            target.mSearchView = null;
            MethodBeat.o(79823);
        }
    }
}
