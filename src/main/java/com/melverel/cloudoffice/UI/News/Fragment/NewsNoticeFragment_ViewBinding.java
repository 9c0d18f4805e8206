package com.melverel.cloudoffice.UI.News.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the fragment's views and clears them again on unbind. Every field except
 * autoScrollBackLayout is required, so if the layout lacks one of them the binding throws.
 */
public class NewsNoticeFragment_ViewBinding extends NewsBaseFragment_ViewBinding {
    private NewsNoticeFragment fragment;

    @UiThread
    public NewsNoticeFragment_ViewBinding(NewsNoticeFragment fragment, View source) {
        super(fragment, source);
        MethodBeat.i(72202);
        this.fragment = fragment;
        // The layout may not contain this view, so the field can be null. The fragment checks for
        // null before using it.
        fragment.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        fragment.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListViewExtensionFooter.class);
        fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        fragment.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
        fragment.calennoteBackground = Utils.findRequiredViewAsType(source, R.id.calennote_background, "field 'calennoteBackground'", CommonEmptyView.class);
        MethodBeat.o(72202);
    }

    @Override
    public void unbind() {
        MethodBeat.i(72203);
        NewsNoticeFragment fragment = this.fragment;
        // A second unbind throws instead of silently nulling fields that were already cleared.
        if (fragment == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(72203);
            throw exception;
        }
        this.fragment = null;
        fragment.autoScrollBackLayout = null;
        fragment.mListView = null;
        fragment.mRefreshLayout = null;
        fragment.emptyView = null;
        fragment.calennoteBackground = null;

        super.unbind();
        MethodBeat.o(72203);
    }
}
