package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

public class RecruitSelectNeedApplyFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitSelectNeedApplyFragment target;

    @UiThread
    public RecruitSelectNeedApplyFragment_ViewBinding(RecruitSelectNeedApplyFragment target, View source) {
        super(target, source);
        MethodBeat.i(39635);
        this.target = target;

        // Each lookup throws if the id is missing from the layout, so a layout without one of
        // these views fails at bind time, not on first use.
        target.root_layout = Utils.findRequiredView(source, R.id.root_layout, "field 'root_layout'");
        target.layout_direct_employment_click = Utils.findRequiredViewAsType(source, R.id.layout_direct_employment_click, "field 'layout_direct_employment_click'", RelativeLayout.class);
        target.tv_direct_employment = Utils.findRequiredViewAsType(source, R.id.tv_direct_employment, "field 'tv_direct_employment'", TextView.class);
        target.iv_selected_direct_employment = Utils.findRequiredViewAsType(source, R.id.iv_selected_direct_employment, "field 'iv_selected_direct_employment'", ImageView.class);
        target.layout_need_apply_click = Utils.findRequiredViewAsType(source, R.id.layout_need_apply_click, "field 'layout_need_apply_click'", RelativeLayout.class);
        target.tv_need_apply = Utils.findRequiredViewAsType(source, R.id.tv_need_apply, "field 'tv_need_apply'", TextView.class);
        target.iv_selected_need_apply = Utils.findRequiredViewAsType(source, R.id.iv_selected_need_apply, "field 'iv_selected_need_apply'", ImageView.class);
        MethodBeat.o(39635);
    }

    @Override
    public void unbind() {
        MethodBeat.i(39636);
        RecruitSelectNeedApplyFragment target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(39636);
            throw exception;
        } else {
            // The target is cleared before the fields, so even if super.unbind fails, a repeat
            // call is still rejected.
            this.target = null;
            target.root_layout = null;
            target.layout_direct_employment_click = null;
            target.tv_direct_employment = null;
            target.iv_selected_direct_employment = null;
            target.layout_need_apply_click = null;
            target.tv_need_apply = null;
            target.iv_selected_need_apply = null;
            // The base class releases its own bindings last, after this subclass's fields are
            // gone.
            super.unbind();
            MethodBeat.o(39636);
        }
    }
}
