package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class RecruitResumeHistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitResumeHistoryFragment target;

    @UiThread
    public RecruitResumeHistoryFragment_ViewBinding(RecruitResumeHistoryFragment target, View source) {
        super(target, source);

        MethodBeat.i(40293);

        this.target = target;

        // Each view is required, so a layout missing one of these ids throws during binding
        // instead of leaving a null field.
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mEmptyView'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mWebContentView = Utils.findRequiredViewAsType(source, R.id.statistics_viewer, "field 'mWebContentView'", H5EditorView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

        MethodBeat.o(40293);

    }

    @Override
    public void unbind() {

        MethodBeat.i(40294);

        RecruitResumeHistoryFragment target = this.target;
        // A second unbind is an error, since the target was already cleared.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40294);
            throw e;
        }
        // The target reference is dropped before the fields are nulled, so the binding no longer
        // holds the fragment.
        this.target = null;

        target.mEmptyView = null;
        target.mRefreshLayout = null;
        target.mWebContentView = null;
        target.progressBar = null;

        super.unbind();

        MethodBeat.o(40294);
    }
}
