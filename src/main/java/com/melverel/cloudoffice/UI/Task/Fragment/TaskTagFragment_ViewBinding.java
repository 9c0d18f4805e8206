/*
 * Binds TaskTagFragment's refresh layout, list, empty view and scroll-back layout from the
 * inflated root, after the base binding has bound its own views, and clears them in unbind. Each
 * constructor needs one matching unbind: unbind nulls the four fields, then hands over to the
 * base, and calling it again throws.
 */
package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the list views of TaskTagFragment on top of the loading view bound by
 * BaseTaskFragment_ViewBinding.
 */
public class TaskTagFragment_ViewBinding extends BaseTaskFragment_ViewBinding {
    private TaskTagFragment target;

    @UiThread
    public TaskTagFragment_ViewBinding(TaskTagFragment target, View source) {
        // The base binding runs first, so its views are bound before these four; a missing id or
        // wrong view type makes findRequiredViewAsType throw.
        super(target, source);
        this.target = target;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListViewExtensionFooter.class);
        // The empty view uses the framework id android.R.id.empty, not one from the app's R.
        target.mEmptyView = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'mEmptyView'", CommonEmptyView.class);
        target.scroll_back_layout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'scroll_back_layout'", AutoScrollBackLayout.class);
    }

    @Override
    public void unbind() {
        TaskTagFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target here makes a later unbind hit the check above and throw.
        this.target = null;
        target.mRefreshLayout = null;
        target.mListView = null;
        target.mEmptyView = null;
        target.scroll_back_layout = null;
        super.unbind();
    }
}
