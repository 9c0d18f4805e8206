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
 * Looks up the two lists and the empty view by id. Each must be in the layout, or binding throws.
 */
public class RecruitNewPositionSelectDepartmentFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitNewPositionSelectDepartmentFragment target;

    @UiThread
    public RecruitNewPositionSelectDepartmentFragment_ViewBinding(RecruitNewPositionSelectDepartmentFragment target, View source) {
        super(target, source);
        MethodBeat.i(40594);
        this.target = target;

        target.mLeftList = Utils.findRequiredViewAsType(source, R.id.list_left, "field 'mLeftList'", ListViewExtensionFooter.class);
        target.mRightList = Utils.findRequiredViewAsType(source, R.id.list_right, "field 'mRightList'", ListViewExtensionFooter.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        MethodBeat.o(40594);
    }

    /**
     * A second call throws IllegalStateException. The target reference is dropped first, then each
     * view field is set to null before the superclass unbinds.
     */
    @Override
    public void unbind() {
        MethodBeat.i(40595);
        RecruitNewPositionSelectDepartmentFragment target = this.target;
        if (target == null) {
            MethodBeat.o(40595);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLeftList = null;
        target.mRightList = null;
        target.emptyView = null;

        super.unbind();
        MethodBeat.o(40595);
    }
}
