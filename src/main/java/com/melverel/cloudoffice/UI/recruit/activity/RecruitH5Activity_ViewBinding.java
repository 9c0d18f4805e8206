/*
 * Connects RecruitH5Activity's fields to views in its layout and wires the optional close button.
 * The constructor fails on a missing required view, and unbind clears every field and the
 * listener. unbind may be called only once per binding.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class RecruitH5Activity_ViewBinding implements Unbinder {
    private RecruitH5Activity target;
    private View toolbarCloseView;

    @UiThread
    public RecruitH5Activity_ViewBinding(final RecruitH5Activity target, View source) {

        MethodBeat.i(37950);
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the view is
        // absent or of the wrong type.
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mEmptyView'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mWebContentView = Utils.findRequiredViewAsType(source, R.id.statistics_viewer, "field 'mWebContentView'", H5EditorView.class);
        // Plain findViewById allows a null result, which matches the @Nullable fields in the
        // activity.
        target.titleDivider = source.findViewById(R.id.title_divider);
        View view = source.findViewById(R.id.toolbar_close);
        target.toolbarClose = view;
        if (view != null) {

            toolbarCloseView = view;
            // The debouncing listener ignores rapid repeat taps, so finish is not triggered twice.
            view.setOnClickListener(new DebouncingOnClickListener() {


                @Override
                public void doClick(View p) {
                    MethodBeat.i(37105);
                    target.onToolbarCloseClick();
                    MethodBeat.o(37105);
                }
            });
        }
        MethodBeat.o(37950);
    }

    @Override
    @CallSuper
    public void unbind() { MethodBeat.i(37951);
        RecruitH5Activity target = this.target;

        // A second unbind finds target already null and throws, after closing the trace bracket.
        if (target == null) {

            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(37951);
            throw localIllegalStateException;
        }


        // Clearing the reference first makes any later unbind call fail fast.
        this.target = null;

        target.mEmptyView = null;
        target.mRefreshLayout = null;
        target.mWebContentView = null;
        target.titleDivider = null;
        target.toolbarClose = null;

        if (toolbarCloseView != null) {
            // Detaching the listener drops its hidden reference to the activity.
            toolbarCloseView.setOnClickListener(null);
            toolbarCloseView = null;
        }
        MethodBeat.o(37951);
    }
}
