package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

public class RecruitNewPositionSelectPositionFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Null after unbind; a non-null value means the bindings are live.
     */
    private RecruitNewPositionSelectPositionFragment target;

    @UiThread
    public RecruitNewPositionSelectPositionFragment_ViewBinding(RecruitNewPositionSelectPositionFragment target, View source) {
        super(target, source);
        MethodBeat.i(40906);
        this.target = target;
        target.mLeftList = Utils.findRequiredViewAsType(source, R.id.list_left, "field 'mLeftList'", ListViewExtensionFooter.class);
        target.mRightList = Utils.findRequiredViewAsType(source, R.id.list_right, "field 'mRightList'", ListViewExtensionFooter.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        MethodBeat.o(40906);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40907);
        RecruitNewPositionSelectPositionFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40907);
            throw exception;
        } else {
            // Target is cleared first so any later unbind sees the cleared state.
            this.target = null;
            target.mLeftList = null;
            target.mRightList = null;
            target.emptyView = null;
            super.unbind();
            MethodBeat.o(40907);
        }
    }
}
