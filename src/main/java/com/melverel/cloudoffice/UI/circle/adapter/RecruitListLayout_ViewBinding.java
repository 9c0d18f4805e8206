package com.melverel.cloudoffice.UI.circle.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class RecruitListLayout_ViewBinding implements Unbinder {

    private RecruitListLayout target;

    @UiThread
    public RecruitListLayout_ViewBinding(RecruitListLayout target, View source) {
        // Binds all four required views. A missing id or wrong type throws here, before the layout
        // is used.
        MethodBeat.i(86704);
        this.target = target;
        target.mHeadContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeadContainer'", FrameLayout.class);
        target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mPullToRefreshLayout'", SwipeRefreshLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", RecyclerView.class);
        target.ftvButton = Utils.findRequiredViewAsType(source, R.id.floating_action_button, "field 'ftvButton'", FloatingActionButton.class);
        MethodBeat.o(86704);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(86705);
        RecruitListLayout target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // Recorded before the throw so the tracing pair closes.
            MethodBeat.o(86705);
            throw illegalStateException;
        } else {
            // Clearing target marks the binding as used. The field nulls release the views held by
            // the layout.
            this.target = null;
            target.mHeadContainer = null;
            target.mPullToRefreshLayout = null;
            target.mListView = null;
            target.ftvButton = null;
            MethodBeat.o(86705);
        }
    }
}
