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

public class AbsTallentCommentListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AbsTallentCommentListFragment target;

    @UiThread
    public AbsTallentCommentListFragment_ViewBinding(AbsTallentCommentListFragment target, View source) {
        super(target, source);
        // MethodBeat.i and MethodBeat.o bracket each method for tracing and must stay paired on
        // every exit path.
        MethodBeat.i(40995);
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or has another type, so layout and
        // field types must match.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FloatingActionListViewExtensionFooter.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
        target.scrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'scrollBackLayout'", AutoScrollBackLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", LoadingImageView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        MethodBeat.o(40995);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40996);
        AbsTallentCommentListFragment target = this.target;
        // Calling unbind twice is an error. MethodBeat.o runs before the throw so the trace stays
        // balanced.
        if (target == null) {
            IllegalStateException exc = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40996);
            throw exc;
        } else {
            // Nulling the fields lets late callbacks see null views; setViewState checks for this.
            this.target = null;
            target.listView = null;
            target.empty_view = null;
            target.scrollBackLayout = null;
            target.swipeRefreshLayout = null;
            target.progress = null;
            target.loadingView = null;
            target.rlRoot = null;
            super.unbind();
            MethodBeat.o(40996);
        }
    }
}
