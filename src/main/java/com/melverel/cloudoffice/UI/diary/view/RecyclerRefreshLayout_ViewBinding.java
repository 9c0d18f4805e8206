package com.melverel.cloudoffice.UI.diary.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the refresh layout and list. A missing id or wrong view type throws in the required
 * lookups.
 */
public class RecyclerRefreshLayout_ViewBinding implements Unbinder {
    private RecyclerRefreshLayout target;

    @UiThread
    public RecyclerRefreshLayout_ViewBinding(RecyclerRefreshLayout target, View source) {
        MethodBeat.i(88844);
        this.target = target;

        target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mPullToRefreshLayout'", SwipeRefreshLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", RecyclerView.class);
        MethodBeat.o(88844);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(88845);
        RecyclerRefreshLayout target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88845);
            throw illegalStateException;
        }
        // The binder's reference is cleared before the fields, so unbind cannot run twice.
        this.target = null;

        target.mPullToRefreshLayout = null;
        target.mListView = null;
        MethodBeat.o(88845);
    }
}
