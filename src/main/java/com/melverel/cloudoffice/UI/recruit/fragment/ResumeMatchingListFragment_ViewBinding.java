package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the six fields of ResumeMatchingListFragment. Every lookup is required, so a missing id or
 * wrong view type fails when binding.
 */
public class ResumeMatchingListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ResumeMatchingListFragment target;

    @UiThread
    public ResumeMatchingListFragment_ViewBinding(ResumeMatchingListFragment target, View source) {
        super(target, source);
        MethodBeat.i(40006);
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FloatingActionListViewExtensionFooter.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
        target.scrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'scrollBackLayout'", AutoScrollBackLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", LoadingImageView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
        MethodBeat.o(40006);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40007);
        ResumeMatchingListFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            // The trace exit is recorded before throwing, so the enter and exit calls stay paired.
            MethodBeat.o(40007);
            throw exception;
        }
        this.target = null;

        // After unbind these fragment fields are null, and callbacks that touch them must not run
        // afterwards.
        target.listView = null;
        target.empty_view = null;
        target.scrollBackLayout = null;
        target.swipeRefreshLayout = null;
        target.progress = null;
        target.loadingView = null;

        super.unbind();
        MethodBeat.o(40007);
    }
}
