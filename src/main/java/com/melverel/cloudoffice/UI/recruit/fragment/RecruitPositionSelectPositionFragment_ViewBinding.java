package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * Binds the three views declared with BindView to the target fragment.
 */
public class RecruitPositionSelectPositionFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitPositionSelectPositionFragment target;

    @UiThread
    public RecruitPositionSelectPositionFragment_ViewBinding(RecruitPositionSelectPositionFragment target, View source) {
        super(target, source);
        MethodBeat.i(40310);
        this.target = target;

        target.mLeftList = Utils.findRequiredViewAsType(source, R.id.list_left, "field 'mLeftList'", ListViewExtensionFooter.class);
        target.mRightList = Utils.findRequiredViewAsType(source, R.id.list_right, "field 'mRightList'", ListViewExtensionFooter.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        MethodBeat.o(40310);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40311);
        RecruitPositionSelectPositionFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40311);
            throw illegalStateException;
        }
        this.target = null;

        target.mLeftList = null;
        target.mRightList = null;
        target.emptyView = null;

        super.unbind();
        MethodBeat.o(40311);
    }
}
