package com.melverel.cloudoffice.UI.Attend.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the DetailTypeApply fields. ll_sign_detail is looked up as a plain View, while the others
 * must match TextView or Button.
 */
public class AttendMainAdapter$DetailTypeApply_ViewBinding implements Unbinder {
    private AttendMainAdapter.DetailTypeApply target;

    @UiThread
    public AttendMainAdapter$DetailTypeApply_ViewBinding(AttendMainAdapter.DetailTypeApply target, View source) {
        MethodBeat.i(69625);
        this.target = target;
        target.ll_sign_detail = Utils.findRequiredView(source, R.id.ll_sign_detail, "field 'll_sign_detail'");
        target.tvIconState = Utils.findRequiredViewAsType(source, R.id.tv_icon_state, "field 'tvIconState'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
        MethodBeat.o(69625);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(69626);
        AttendMainAdapter.DetailTypeApply target = this.target;
        // A second unbind throws rather than silently nulling fields that are already null.
        if (target == null) {
            MethodBeat.o(69626);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_sign_detail = null;
        target.tvIconState = null;
        target.tvContent = null;
        target.btnAction = null;
        MethodBeat.o(69626);
    }
}
