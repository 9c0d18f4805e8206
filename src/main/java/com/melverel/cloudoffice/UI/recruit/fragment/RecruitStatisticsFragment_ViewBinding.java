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

/**
 * Binds the statistics fragment's views by id and clears them again on unbind, so the fragment
 * does not keep references to a destroyed view tree.
 */
public class RecruitStatisticsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitStatisticsFragment target;

    @UiThread
    public RecruitStatisticsFragment_ViewBinding(RecruitStatisticsFragment recruitStatisticsFragment, View view) {
        super(recruitStatisticsFragment, view);
        MethodBeat.i(40978);
        this.target = recruitStatisticsFragment;
        // Each lookup throws if the id is missing or the view has another type, so a layout change
        // fails here rather than later with a null field.
        recruitStatisticsFragment.mEmptyView = Utils.findRequiredViewAsType(view, R.id.tv_empty_view, "field 'mEmptyView'", TextView.class);
        recruitStatisticsFragment.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        recruitStatisticsFragment.mWebContentView = Utils.findRequiredViewAsType(view, R.id.statistics_viewer, "field 'mWebContentView'", H5EditorView.class);
        recruitStatisticsFragment.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        MethodBeat.o(40978);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40979);
        RecruitStatisticsFragment recruitStatisticsFragment = this.target;
        // A null target means unbind already ran; a second call is rejected instead of silently
        // doing nothing.
        if (recruitStatisticsFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40979);
            throw illegalStateException;
        }
        // The target is cleared before the fields, so any later unbind call hits the check above.
        this.target = null;
        recruitStatisticsFragment.mEmptyView = null;
        recruitStatisticsFragment.mRefreshLayout = null;
        recruitStatisticsFragment.mWebContentView = null;
        recruitStatisticsFragment.progressBar = null;
        // The subclass fields are cleared before the superclass releases its own bindings.
        super.unbind();
        MethodBeat.o(40979);
    }
}
