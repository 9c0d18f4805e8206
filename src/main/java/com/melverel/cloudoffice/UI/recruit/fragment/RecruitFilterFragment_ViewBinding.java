package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.ThemeCheckView;

public class RecruitFilterFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitFilterFragment target;

    @UiThread
    public RecruitFilterFragment_ViewBinding(RecruitFilterFragment target, View source) {
        super(target, source);
        MethodBeat.i(40812);
        this.target = target;

        target.mPositionList = Utils.findRequiredViewAsType(source, R.id.list_position, "field 'mPositionList'", ListViewExtensionFooter.class);
        target.mCheck1 = Utils.findRequiredViewAsType(source, R.id.cb_check1, "field 'mCheck1'", ThemeCheckView.class);
        target.mCheck2 = Utils.findRequiredViewAsType(source, R.id.cb_check2, "field 'mCheck2'", ThemeCheckView.class);
        target.mCheck3 = Utils.findRequiredViewAsType(source, R.id.cb_check3, "field 'mCheck3'", ThemeCheckView.class);
        target.mCheck4 = Utils.findRequiredViewAsType(source, R.id.cb_check4, "field 'mCheck4'", ThemeCheckView.class);
        target.mLlResponsible = Utils.findRequiredViewAsType(source, R.id.ll_screening_recruit_responsible, "field 'mLlResponsible'", LinearLayout.class);
        target.mLlCorrelation = Utils.findRequiredViewAsType(source, R.id.ll_screening_recruit_correlation, "field 'mLlCorrelation'", LinearLayout.class);
        target.mLlStar = Utils.findRequiredViewAsType(source, R.id.ll_screening_recruit_star, "field 'mLlStar'", LinearLayout.class);
        target.mLlNew = Utils.findRequiredViewAsType(source, R.id.ll_screening_recruit_new, "field 'mLlNew'", LinearLayout.class);
        target.mMenuTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mMenuTitle'", TextView.class);
        target.mMenuClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mMenuClose'", TextView.class);
        target.mMenuSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mMenuSearch'", TextView.class);
        target.mRecycleStatus = Utils.findRequiredViewAsType(source, R.id.recycler_view_status, "field 'mRecycleStatus'", RecyclerView.class);
        MethodBeat.o(40812);
    }

    @Override
    public void unbind() {
        // Unbinding twice throws, because target is cleared on the first call.
        MethodBeat.i(40813);
        RecruitFilterFragment target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40813);
            throw exception;
        }
        this.target = null;

        // Clears every view reference so the fragment holds no views after its view is destroyed.
        // This runs before the base binding unbinds.
        target.mPositionList = null;
        target.mCheck1 = null;
        target.mCheck2 = null;
        target.mCheck3 = null;
        target.mCheck4 = null;
        target.mLlResponsible = null;
        target.mLlCorrelation = null;
        target.mLlStar = null;
        target.mLlNew = null;
        target.mMenuTitle = null;
        target.mMenuClose = null;
        target.mMenuSearch = null;
        target.mRecycleStatus = null;

        super.unbind();
        MethodBeat.o(40813);
    }
}
