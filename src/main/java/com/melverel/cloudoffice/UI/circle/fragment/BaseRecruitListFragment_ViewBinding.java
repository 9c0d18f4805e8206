package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.adapter.RecruitListLayout;

/**
 * Binds list_layout from the fragment's root view and clears it on unbind.
 */
public class BaseRecruitListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BaseRecruitListFragment target;

    @UiThread
    public BaseRecruitListFragment_ViewBinding(BaseRecruitListFragment target, View source) {
        super(target, source);
        // MethodBeat enter and exit calls bracket the body for tracing and must stay paired.
        MethodBeat.i(86775);

        this.target = target;

        target.list_layout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'list_layout'", RecruitListLayout.class);

        MethodBeat.o(86775);
    }

    @Override
    public void unbind() {
        MethodBeat.i(86776);
        BaseRecruitListFragment target = this.target;
        // A second unbind throws; the trace exit is recorded first so the pair stays balanced.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(86776);
            throw exception;
        }
        this.target = null;

        target.list_layout = null;

        super.unbind();
        MethodBeat.o(86776);
    }
}
