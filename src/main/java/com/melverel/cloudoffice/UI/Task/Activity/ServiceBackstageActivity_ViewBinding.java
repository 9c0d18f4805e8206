package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds recycler_view to the activity and clears it on unbind.
 */
public class ServiceBackstageActivity_ViewBinding implements Unbinder {
    private ServiceBackstageActivity target;

    @UiThread
    public ServiceBackstageActivity_ViewBinding(ServiceBackstageActivity target, View source) {
        MethodBeat.i(80666);
        this.target = target;

        // Throws if the layout has no recycler_view.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        MethodBeat.o(80666);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(80667);
        ServiceBackstageActivity target = this.target;
        // A second unbind throws instead of doing nothing again.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(80667);
            throw exception;
        } else {
            this.target = null;
            target.mRecyclerView = null;
            MethodBeat.o(80667);
        }
    }
}
