package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the list, empty view, refresh layout and loading view, and forwards list item clicks to
 * the fragment.
 */
public class SubTaskListFragment_ViewBinding extends BaseTaskFragment_ViewBinding {
    private SubTaskListFragment fragment;
    private View listView;

    @UiThread
    public SubTaskListFragment_ViewBinding(final SubTaskListFragment fragment, View source) {
        super(fragment, source);
        MethodBeat.i(83213);
        this.fragment = fragment;
        fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        fragment.mEmptyView = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'mEmptyView'", TextView.class);
        // The list view is kept so its item click listener can be removed on unbind.
        View view = Utils.findRequiredView(source, android.R.id.list, "field 'mListView' and method 'onItemClick'");
        fragment.mListView = Utils.castView(view, android.R.id.list, "field 'mListView'", FloatingActionListViewExtensionFooter.class);
        this.listView = view;
        ((AdapterView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View source, int pos, long id) {
                MethodBeat.i(81760);
                // Only the position is passed on; the fragment checks it against the adapter
                // count.
                fragment.onItemClick(pos);
                MethodBeat.o(81760);
            }
        });
        fragment.mLoading = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoading'");
        MethodBeat.o(83213);
    }

    @Override
    public void unbind() {
        MethodBeat.i(83214);
        SubTaskListFragment fragment = this.fragment;
        if (fragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(83214);
            throw illegalStateException;
        }
        this.fragment = null;
        fragment.mRefreshLayout = null;
        fragment.mEmptyView = null;
        fragment.mListView = null;
        fragment.mLoading = null;
        ((AdapterView) this.listView).setOnItemClickListener(null);
        this.listView = null;
        super.unbind();
        MethodBeat.o(83214);
    }
}
