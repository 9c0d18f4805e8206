package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.ResumeListFragment_ViewBinding;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class RecruiResumeListFragment_ViewBinding extends ResumeListFragment_ViewBinding {
    private RecruiResumeListFragment target;

    @UiThread
    public RecruiResumeListFragment_ViewBinding(RecruiResumeListFragment target, View source) {
        super(target, source);
        MethodBeat.i(87433);
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", PinnedHeaderListViewExtensionFooter.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", CommonEmptyView.class);
        MethodBeat.o(87433);
    }

    @Override
    public void unbind() {
        MethodBeat.i(87434);
        RecruiResumeListFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(87434);
            throw illegalStateException;
        }
        this.target = null;


        // The subclass fields are cleared before super.unbind clears the fields of the parent
        // binding.
        target.mListView = null;
        target.refreshLayout = null;
        target.emptyView = null;

        super.unbind();
        MethodBeat.o(87434);
    }
}
