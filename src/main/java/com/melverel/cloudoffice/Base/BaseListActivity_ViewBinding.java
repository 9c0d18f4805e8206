package com.melverel.cloudoffice.Base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import butterknife.Unbinder;

/**
 * Binds the list, the empty view and the refresh layout of BaseListActivity where the layout has
 * them; a layout may leave any of them out, or use the id list for a view of another kind.
 */
public class BaseListActivity_ViewBinding implements Unbinder {
    private BaseListActivity target;

    @UiThread
    public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
        this.target = target;
        View list = source.findViewById(R.id.list);
        target.listView = list instanceof ListViewExtensionFooter ? (ListViewExtensionFooter) list : null;
        target.emptyView = source.findViewById(R.id.empty_view);
        View refresh = source.findViewById(R.id.layout_swipe_refresh);
        target.refreshLayout = refresh instanceof SwipeRefreshLayout ? (SwipeRefreshLayout) refresh : null;
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.listView = null;
        target.emptyView = null;
        target.refreshLayout = null;
    }
}
