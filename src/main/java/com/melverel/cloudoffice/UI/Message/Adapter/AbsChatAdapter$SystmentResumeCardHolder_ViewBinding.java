package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Implements Unbinder directly, so it releases nothing beyond its own fields.
 */
public class AbsChatAdapter$SystmentResumeCardHolder_ViewBinding implements Unbinder {
    private AbsChatAdapter.SystmentResumeCardHolder target;

    @UiThread
    public AbsChatAdapter$SystmentResumeCardHolder_ViewBinding(AbsChatAdapter.SystmentResumeCardHolder target, View source) {
        MethodBeat.i(57731);
        this.target = target;
        // Field and id names differ here: job_name is bound to aim_job_tv, work_status to
        // employmen_state_tv and resume_desc_tv to employmen_desc_tv.
        target.job_name = Utils.findRequiredViewAsType(source, R.id.aim_job_tv, "field 'job_name'", TextView.class);
        target.work_status = Utils.findRequiredViewAsType(source, R.id.employmen_state_tv, "field 'work_status'", TextView.class);
        target.resume_desc_tv = Utils.findRequiredViewAsType(source, R.id.employmen_desc_tv, "field 'resume_desc_tv'", TextView.class);
        target.ll_history_contact = Utils.findRequiredViewAsType(source, R.id.ll_history_contact, "field 'll_history_contact'", LinearLayout.class);
        target.history_contact_tv = Utils.findRequiredViewAsType(source, R.id.history_contact_tv, "field 'history_contact_tv'", TextView.class);
        // Bound as plain View, so the view under this id can be of any type.
        target.ll_system_card = Utils.findRequiredView(source, R.id.ll_system_card, "field 'll_system_card'");
        MethodBeat.o(57731);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(57732);
        AbsChatAdapter.SystmentResumeCardHolder target = this.target;
        // Calling unbind more than once throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57732);
            throw illegalStateException;
        }
        this.target = null;
        target.job_name = null;
        target.work_status = null;
        target.resume_desc_tv = null;
        target.ll_history_contact = null;
        target.history_contact_tv = null;
        target.ll_system_card = null;
        MethodBeat.o(57732);
    }
}
