package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the views of AdminOperationSelectTypeFragment from its inflated layout and clears them
 * again on unbind.
 */
public class AdminOperationSelectTypeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AdminOperationSelectTypeFragment target;

    @UiThread
    public AdminOperationSelectTypeFragment_ViewBinding(AdminOperationSelectTypeFragment target, View source) {
        super(target, source);
        MethodBeat.i(59309);
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, so a layout change
        // fails here rather than later on a null field.
        target.layout_unlimited = Utils.findRequiredViewAsType(source, R.id.layout_unlimited, "field 'layout_unlimited'", RelativeLayout.class);
        target.iv_unlimited = Utils.findRequiredViewAsType(source, R.id.iv_unlimited, "field 'iv_unlimited'", ImageView.class);
        target.tv_unlimited = Utils.findRequiredViewAsType(source, R.id.tv_unlimited, "field 'tv_unlimited'", TextView.class);
        target.layout_add_member = Utils.findRequiredViewAsType(source, R.id.layout_add_member, "field 'layout_add_member'", RelativeLayout.class);
        target.iv_add_member = Utils.findRequiredViewAsType(source, R.id.iv_add_member, "field 'iv_add_member'", ImageView.class);
        target.tv_add_member = Utils.findRequiredViewAsType(source, R.id.tv_add_member, "field 'tv_add_member'", TextView.class);
        target.layout_remove_member = Utils.findRequiredViewAsType(source, R.id.layout_remove_member, "field 'layout_remove_member'", RelativeLayout.class);
        target.iv_remove_member = Utils.findRequiredViewAsType(source, R.id.iv_remove_member, "field 'iv_remove_member'", ImageView.class);
        target.tv_remove_member = Utils.findRequiredViewAsType(source, R.id.tv_remove_member, "field 'tv_remove_member'", TextView.class);
        // bgLayout is bound as a plain View, so any view type may carry this id.
        target.bgLayout = Utils.findRequiredView(source, R.id.bg_layout, "field 'bgLayout'");
        MethodBeat.o(59309);
    }

    @Override
    public void unbind() {
        MethodBeat.i(59310);
        AdminOperationSelectTypeFragment target = this.target;
        // A second unbind throws instead of passing quietly, which exposes a double teardown.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(59310);
            throw illegalStateException;
        }
        // The reference is dropped first, so even if the superclass unbind throws, a repeat call
        // still fails.
        this.target = null;
        target.layout_unlimited = null;
        target.iv_unlimited = null;
        target.tv_unlimited = null;
        target.layout_add_member = null;
        target.iv_add_member = null;
        target.tv_add_member = null;
        target.layout_remove_member = null;
        target.iv_remove_member = null;
        target.tv_remove_member = null;
        target.bgLayout = null;
        // The parent bindings are released after this class's own fields.
        super.unbind();
        MethodBeat.o(59310);
    }
}
