/*
 * Binds PostDetailsFragment's four view fields from the inflated layout and routes clicks on the
 * no-permission panel to the fragment's onClick. unbind reverses this: it nulls the fields and
 * removes the click listener, and a second unbind call throws.
 */
package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class PostDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set to null by unbind; unbind checks this to detect a repeated call.
     */
    private PostDetailsFragment fragment;

    private View noPermissionsView;

    @UiThread
    public PostDetailsFragment_ViewBinding(final PostDetailsFragment fragment, View source) {
        super(fragment, source);
        MethodBeat.i(87157);

        this.fragment = fragment;
        fragment.mWebView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mWebView'", CustomWebView.class);
        fragment.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        // One lookup serves both the field and the click handler. The view is kept in
        // noPermissionsView so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.no_permissions_layout, "field 'noPermissionsLayout' and method 'onClick'");
        fragment.noPermissionsLayout = Utils.castView(view, R.id.no_permissions_layout, "field 'noPermissionsLayout'", LinearLayout.class);
        noPermissionsView = view;
        // DebouncingOnClickListener drops rapid repeated taps before they reach the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                MethodBeat.i(87053);
                fragment.onClick(clicked);
                MethodBeat.o(87053);
            }
        });
        fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        MethodBeat.o(87157);
    }

    @Override
    public void unbind() {
        MethodBeat.i(87158);
        PostDetailsFragment fragment = this.fragment;
        if (fragment == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(87158);
            throw exception;
        }

        // Cleared first, so any later unbind call hits the "already cleared" check above.
        this.fragment = null;

        fragment.mWebView = null;
        fragment.mProgressBar = null;
        fragment.noPermissionsLayout = null;
        fragment.mRefreshLayout = null;

        this.noPermissionsView.setOnClickListener(null);
        this.noPermissionsView = null;

        super.unbind();
        MethodBeat.o(87158);
    }
}
