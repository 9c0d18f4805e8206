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
 * Assigns and clears the fragment's bound view fields; all six views must exist in the layout or
 * binding throws.
 */
public class CollectionMessageWordFragment_ViewBinding extends BaseFragment_ViewBinding {

    private CollectionMessageWordFragment fragment;
    @UiThread
    public CollectionMessageWordFragment_ViewBinding(CollectionMessageWordFragment fragment, View source) {
        super(fragment, source);
        MethodBeat.i(60056);
        this.fragment = fragment;
        fragment.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FloatingActionListViewExtensionFooter.class);
        fragment.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        fragment.scrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'scrollBackLayout'", AutoScrollBackLayout.class);
        fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        fragment.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", LoadingImageView.class);
        fragment.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
        MethodBeat.o(60056);
    }

    @Override
    public void unbind() {
        MethodBeat.i(60057);
        CollectionMessageWordFragment fragment = this.fragment;
        // A second unbind throws, so the fragment must call unbind exactly once per bind.
        if (fragment == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(60057);
            throw localIllegalStateException;
        } else {
            this.fragment = null;
            fragment.listView = null;
            fragment.emptyView = null;
            fragment.scrollBackLayout = null;
            fragment.swipeRefreshLayout = null;
            fragment.progress = null;
            fragment.loadingView = null;
            // Fields are nulled before the parent unbinds its own bindings.
            super.unbind();
            MethodBeat.o(60057);
        }
    }
}
