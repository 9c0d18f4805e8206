/*
 * Binds ExamtionDetailActivity's web view, loading, no-network, menu, progress and refresh views,
 * and wires an optional toolbar close button to onToolbarCloseClick. Required views are looked up
 * with Utils and fail fast when absent, while titleDivider and toolbarClose use plain findViewById
 * and may stay null. unbind clears every field once and throws IllegalStateException on a second
 * call.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class ExamtionDetailActivity_ViewBinding implements Unbinder {
    private ExamtionDetailActivity target;
    private View viewToolbarClose;

    @UiThread
    public ExamtionDetailActivity_ViewBinding(ExamtionDetailActivity target, View source) {
        MethodBeat.i(38954);
        this.target = target;

        target.mWebview = Utils.findRequiredViewAsType(source, R.id.position_webview, "field 'mWebview'", CustomWebView.class);
        // Bound as a plain View with no type check, so any kind of view with this id is accepted.
        target.mLoading = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoading'");
        target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", LinearLayout.class);
        target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
        // Optional views: a layout without title_divider or toolbar_close leaves these fields null
        // instead of throwing.
        target.titleDivider = source.findViewById(R.id.title_divider);
        View view = source.findViewById(R.id.toolbar_close);
        target.toolbarClose = view;
        // The listener and the saved reference are only set when the close button exists, which is
        // why unbind checks viewToolbarClose for null.
        if (view != null) {
            viewToolbarClose = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    MethodBeat.i(37107);
                    target.onToolbarCloseClick();
                    MethodBeat.o(37107);
                }
            });
        }

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        MethodBeat.o(38954);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(38955);
        ExamtionDetailActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(38955);
            throw e;
        } else {
            this.target = null;

            target.mWebview = null;
            target.mLoading = null;
            target.noNetwork = null;
            target.iv_more = null;
            target.titleDivider = null;
            target.toolbarClose = null;
            target.progressBar = null;
            target.mRefreshLayout = null;

            // Guarded because viewToolbarClose stays null when the layout had no toolbar_close
            // view.
            if (viewToolbarClose != null) {
                viewToolbarClose.setOnClickListener(null);
                viewToolbarClose = null;
            }

            MethodBeat.o(38955);
        }
    }
}
