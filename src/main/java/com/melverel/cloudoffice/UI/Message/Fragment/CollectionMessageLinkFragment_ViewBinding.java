package com.melverel.cloudoffice.UI.Message.Fragment;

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
 * Binds the six views of the fragment by id and clears them on unbind.
 */
public class CollectionMessageLinkFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CollectionMessageLinkFragment target;

    @UiThread
    public CollectionMessageLinkFragment_ViewBinding(CollectionMessageLinkFragment target, View source) {
        super(target, source);
        MethodBeat.i(58745);

        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FloatingActionListViewExtensionFooter.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        target.scrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'scrollBackLayout'", AutoScrollBackLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", LoadingImageView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);

        MethodBeat.o(58745);
    }

    @Override
    public void unbind() {
        MethodBeat.i(58746);

        CollectionMessageLinkFragment target = this.target;
        // A second unbind throws, so the fragment must unbind exactly once per bind.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58746);
            throw exception;
        } else {
            this.target = null;

            // Fields are nulled before the parent unbinds; fragment code touching these views
            // afterwards gets null.
            target.listView = null;
            target.emptyView = null;
            target.scrollBackLayout = null;
            target.swipeRefreshLayout = null;
            target.progress = null;
            target.loadingView = null;

            super.unbind();

            MethodBeat.o(58746);
        }
    }
}
