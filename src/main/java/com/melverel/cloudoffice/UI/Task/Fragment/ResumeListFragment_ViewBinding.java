package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the list, the refresh layout and the empty view by id. Each one is required, so a missing
 * view throws during binding.
 */
public class ResumeListFragment_ViewBinding extends BaseFragment_ViewBinding {

    private ResumeListFragment target;

    @UiThread
    public ResumeListFragment_ViewBinding(ResumeListFragment target, View source) {
        super(target, source);
        MethodBeat.i(82274);
        this.target = target;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", PinnedHeaderListViewExtensionFooter.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", CommonEmptyView.class);
        MethodBeat.o(82274);
    }

    /**
     * A second unbind throws. Nulling the fields keeps the fragment from holding views after its
     * view is destroyed.
     */
    @Override
    public void unbind() {
        MethodBeat.i(82275);
        ResumeListFragment resumeListFragment = this.target;
        if (resumeListFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(82275);
            throw illegalStateException;
        }
        this.target = null;
        resumeListFragment.mListView = null;
        resumeListFragment.refreshLayout = null;
        resumeListFragment.emptyView = null;
        super.unbind();
        MethodBeat.o(82275);
    }
}
