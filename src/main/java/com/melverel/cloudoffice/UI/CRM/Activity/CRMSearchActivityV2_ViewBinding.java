package com.melverel.cloudoffice.UI.CRM.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Activity.AbsSearchWithTimeActivity_ViewBinding;

/**
 * Binds the five count and container views after the base bindings. unbind clears them before the
 * base does.
 */
public class CRMSearchActivityV2_ViewBinding extends AbsSearchWithTimeActivity_ViewBinding {
    private CRMSearchActivityV2 activity;

    @UiThread
    public CRMSearchActivityV2_ViewBinding(CRMSearchActivityV2 target, View source) {
        super(target, source);
        MethodBeat.i(51552);
        this.activity = target;

        // Each view is required, so a missing id in the layout fails at binding time with the
        // field name in the message.
        target.mDynamicCountTv = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_count, "field 'mDynamicCountTv'", TextView.class);
        target.ll_dynamic_count = Utils.findRequiredView(source, R.id.ll_dynamic_count, "field 'll_dynamic_count'");
        target.ft_container = Utils.findRequiredViewAsType(source, R.id.ft_container, "field 'ft_container'", FrameLayout.class);
        target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
        target.root_layout = Utils.findRequiredView(source, R.id.root_layout, "field 'root_layout'");
        MethodBeat.o(51552);
    }

    @Override
    public void unbind() {
        MethodBeat.i(51553);
        CRMSearchActivityV2 target = this.activity;
        // A second unbind throws an error instead of clearing the fields again.
        if (target == null) {
            MethodBeat.o(51553);
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.mDynamicCountTv = null;
            target.ll_dynamic_count = null;
            target.ft_container = null;
            target.content = null;
            target.root_layout = null;
            super.unbind();
            MethodBeat.o(51553);
        }
    }
}
