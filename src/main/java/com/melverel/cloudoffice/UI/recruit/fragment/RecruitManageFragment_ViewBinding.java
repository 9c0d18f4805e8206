package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class RecruitManageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitManageFragment fragment;

    @UiThread
    public RecruitManageFragment_ViewBinding(RecruitManageFragment recruitManageFragment, View view) {
        super(recruitManageFragment, view);
        MethodBeat.i(40308);
        this.fragment = recruitManageFragment;
        // Each lookup fails fast if the id is missing or of another type, naming the quoted field.
        recruitManageFragment.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        recruitManageFragment.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        recruitManageFragment.mManageList = Utils.findRequiredViewAsType(view, R.id.list, "field 'mManageList'", ListViewExtensionFooter.class);
        MethodBeat.o(40308);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40309);
        RecruitManageFragment recruitManageFragment = this.fragment;
        // Clearing this reference makes a second unbind reach the throw below, so each binding can
        // be unbound only once.
        if (recruitManageFragment != null) {
            this.fragment = null;
            recruitManageFragment.mRefreshLayout = null;
            recruitManageFragment.emptyView = null;
            recruitManageFragment.mManageList = null;
            super.unbind();
            MethodBeat.o(40309);
            return;
        }
        // The exit mark is recorded before the throw, so every MethodBeat.i(40309) still gets its
        // matching o.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(40309);
        throw illegalStateException;
    }
}
