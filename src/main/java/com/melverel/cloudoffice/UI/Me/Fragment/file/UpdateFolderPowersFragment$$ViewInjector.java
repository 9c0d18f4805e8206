package com.melverel.cloudoffice.UI.Me.Fragment.file;

import butterknife.internal.Finder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MaterialRippleItem;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class UpdateFolderPowersFragment$$ViewInjector {
    public static void inject(Finder finder, final com.melverel.cloudoffice.UI.Me.Fragment.file.UpdateFolderPowersFragment target, Object source) {
        // The base class has no injected views; only this class's own views are bound.
        // Each view is required, so a layout missing any of these ids fails at bind time with the
        // quoted field name.
        target.managers = (MaterialRippleItem) finder.findRequiredView(source, R.id.mri_managers, "field 'managers'");
        target.relevancers = (MaterialRippleItem) finder.findRequiredView(source, R.id.mri_relevancers, "field 'relevancers'");
        target.mRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'");
        target.listView = (PinnedHeaderListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.emptyView = (RelativeLayout) finder.findRequiredView(source, R.id.rl_empty, "field 'emptyView'");
        target.empty = (TextView) finder.findRequiredView(source, android.R.id.empty, "field 'empty'");
        target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.bottom = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    }

    public static void reset(com.melverel.cloudoffice.UI.Me.Fragment.file.UpdateFolderPowersFragment target) {
        // Reset nulls every view bound here, so they are not held after the view is destroyed.
        target.managers = null;
        target.relevancers = null;
        target.mRefreshLayout = null;
        target.listView = null;
        target.emptyView = null;
        target.empty = null;
        target.line = null;
        target.bottom = null;
    }
}
