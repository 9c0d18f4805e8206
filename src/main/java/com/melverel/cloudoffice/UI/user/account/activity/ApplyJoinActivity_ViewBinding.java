package com.melverel.cloudoffice.UI.user.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the apply-join fields on top of the views bound by the base binding, which the constructor
 * sets up first.
 */
public class ApplyJoinActivity_ViewBinding extends AccountBaseActivity_ViewBinding {
    private ApplyJoinActivity target;

    @UiThread
    public ApplyJoinActivity_ViewBinding(ApplyJoinActivity target, View source) {
        super(target, source);
        MethodBeat.i(68173);
        this.target = target;
        // Each lookup throws if the layout lacks the id or the view has another type, so the
        // layout must keep all seven views.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.etPaper = Utils.findRequiredViewAsType(source, R.id.et_paper, "field 'etPaper'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        MethodBeat.o(68173);
    }

    @Override
    public void unbind() {
        MethodBeat.i(68174);
        ApplyJoinActivity target = this.target;
        // A second unbind throws instead of silently clearing twice, because target is nulled on
        // the first call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(68174);
            throw illegalStateException;
        }
        this.target = null;

        target.tvPhone = null;
        target.etName = null;
        target.tvNum = null;
        target.tvAddress = null;
        target.tvJob = null;
        target.etPaper = null;
        target.etCode = null;

        // Subclass fields are cleared before the base binding releases its own views.
        super.unbind();
        MethodBeat.o(68174);
    }
}
