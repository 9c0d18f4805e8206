package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds every view of a search row; each lookup is required, so a layout missing any id fails at
 * bind time.
 */
public class CRMDynamicSearchContactAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CRMDynamicSearchContactAdapter.ViewHolder target;

    @UiThread
    public CRMDynamicSearchContactAdapter$ViewHolder_ViewBinding(CRMDynamicSearchContactAdapter.ViewHolder target, View source) {
        MethodBeat.i(51809);
        this.target = target;

        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'userNameTv'", TextView.class);
        target.cateNameTv = Utils.findRequiredViewAsType(source, R.id.cate_name, "field 'cateNameTv'", TextView.class);
        target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", ImageView.class);
        target.call = Utils.findRequiredView(source, R.id.call, "field 'call'");
        // Divider is bound even though bindData never changes it.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.right_arrow = Utils.findRequiredView(source, R.id.right_arrow, "field 'right_arrow'");
        MethodBeat.o(51809);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(51810);
        CRMDynamicSearchContactAdapter.ViewHolder target = this.target;
        // Throws when the bindings are already cleared, so unbind is called once per holder.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(51810);
            throw illegalStateException;
        }
        this.target = null;

        // Clearing the fields lets the views be collected while the holder itself stays alive.
        target.userNameTv = null;
        target.cateNameTv = null;
        target.face = null;
        target.call = null;
        target.divider = null;
        target.right_arrow = null;
        MethodBeat.o(51810);
    }
}
