package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * 班组统计列表
 *
 */
public class ClockInGroupStatisticsListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ClockInGroupStatisticsListFragment target;

    @UiThread
    public ClockInGroupStatisticsListFragment_ViewBinding(ClockInGroupStatisticsListFragment target, View source) {
        super(target, source);
        MethodBeat.i(84496);

        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        target.mManageList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mManageList'", ListViewExtensionFooter.class);

        MethodBeat.o(84496);
    }

    @Override
    public void unbind() {
        MethodBeat.i(84497);

        ClockInGroupStatisticsListFragment target = this.target;
        if (target == null) {
            // The trace mark is closed before throwing so enter and exit stay paired on this path
            // too.
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(84497);
            throw e;
        }
        // Cleared first, so a second unbind fails with the exception above instead of nulling the
        // fields again.
        this.target = null;

        target.mRefreshLayout = null;
        target.emptyView = null;
        target.mManageList = null;

        super.unbind();

        MethodBeat.o(84497);
    }
}
