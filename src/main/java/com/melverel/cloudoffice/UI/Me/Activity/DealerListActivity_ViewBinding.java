package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the recycler view of the activity; unbind clears it again.
 */
public class DealerListActivity_ViewBinding implements Unbinder {
    private DealerListActivity target;

    @UiThread
    public DealerListActivity_ViewBinding(DealerListActivity target, View source) {
        MethodBeat.i(75613);
        this.target = target;

        // Fails at bind time if R.id.recycler_view is missing or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        MethodBeat.o(75613);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(75614);
        DealerListActivity target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75614);
            throw illegalStateException;
        }
        this.target = null;

        target.mRecyclerView = null;
        MethodBeat.o(75614);
    }
}
