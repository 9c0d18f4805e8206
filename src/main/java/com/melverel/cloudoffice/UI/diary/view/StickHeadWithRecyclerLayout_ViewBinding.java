package com.melverel.cloudoffice.UI.diary.view;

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

/**
 * Binds the four required child views of StickHeadWithRecyclerLayout to its fields.
 */
public class StickHeadWithRecyclerLayout_ViewBinding implements Unbinder {
    private StickHeadWithRecyclerLayout target;


    @UiThread
    public StickHeadWithRecyclerLayout_ViewBinding(StickHeadWithRecyclerLayout target, View source) {
        MethodBeat.i(88813);
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, so the layout
        // must hold all four.
        view = Utils.findRequiredView(source, R.id.header_container, "field 'mHeadContainer'");
        target.mHeadContainer = Utils.castView(view, R.id.header_container, "field 'mHeadContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.pull_to_refresh_view, "field 'mPullToRefreshLayout'");
        target.mPullToRefreshLayout = Utils.castView(view, R.id.pull_to_refresh_view, "field 'mPullToRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.list, "field 'mListView'");
        target.mListView = Utils.castView(view, R.id.list, "field 'mListView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.float_post_btn, "field 'ftvButton'");
        target.ftvButton = Utils.castView(view, R.id.float_post_btn, "field 'ftvButton'", FloatingActionButton.class);
        MethodBeat.o(88813);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(88814);
        StickHeadWithRecyclerLayout target = this.target;
        // A second unbind throws. MethodBeat.o runs first so the trace stays paired.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88814);
            throw exception;
        }
        // Cleared first so any later call sees null and throws.
        this.target = null;

        // No listeners were set, so clearing the fields is all unbind does.
        target.mHeadContainer = null;
        target.mPullToRefreshLayout = null;
        target.mListView = null;
        target.ftvButton = null;
        MethodBeat.o(88814);
    }
}
