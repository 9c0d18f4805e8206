package com.melverel.cloudoffice.UI.News.Activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.app.activity.AbsSwitchGroupActivityV2_ViewBinding;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the star list's views on top of the parent binding; scroll_back_layout may be absent from
 * the layout.
 */
public class NewsStarListActivity_ViewBinding extends AbsSwitchGroupActivityV2_ViewBinding {
    private NewsStarListActivity target;

    @UiThread
    public NewsStarListActivity_ViewBinding(NewsStarListActivity target, View source) {
        // The parent binds its fields first, then this class adds its own.
        super(target, source);
        MethodBeat.i(71224);
        this.target = target;

        target.mLoading = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoading'");
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListViewExtensionFooter.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        // An optional lookup leaves the field null if the view is missing, which is why onCreate
        // null-checks autoScrollBackLayout.
        target.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        target.emptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
        MethodBeat.o(71224);
    }

    @Override
    public void unbind() {
        MethodBeat.i(71225);
        NewsStarListActivity target = this.target;
        // Calling unbind twice throws rather than clearing the fields again.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(71225);
            throw exception;
        } else {
            this.target = null;

            target.mLoading = null;
            target.mListView = null;
            target.mRefreshLayout = null;
            target.autoScrollBackLayout = null;
            target.emptyView = null;

            // This class clears its own fields first, then lets the parent clear the inherited
            // ones.
            super.unbind();
            MethodBeat.o(71225);
        }
    }
}
