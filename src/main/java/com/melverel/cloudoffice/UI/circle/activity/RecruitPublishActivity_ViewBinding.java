package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.FindjobTextView;

/**
 * Binds the nine form rows of RecruitPublishActivity by id and nulls them on unbind.
 */
public class RecruitPublishActivity_ViewBinding implements Unbinder {

    private RecruitPublishActivity target;

    @UiThread
    public RecruitPublishActivity_ViewBinding(RecruitPublishActivity recruitPublishActivity, View view) {
        MethodBeat.i(85448);
        this.target = recruitPublishActivity;
        // Each row must exist with type FindjobTextView, or binding throws and the screen fails at
        // creation.
        recruitPublishActivity.findjob_jobname = Utils.findRequiredViewAsType(view, R.id.findjob_jobname, "field 'findjob_jobname'", FindjobTextView.class);
        recruitPublishActivity.findjob_listofjob = Utils.findRequiredViewAsType(view, R.id.findjob_listofjob, "field 'findjob_listofjob'", FindjobTextView.class);
        recruitPublishActivity.findjob_department = Utils.findRequiredViewAsType(view, R.id.findjob_department, "field 'findjob_department'", FindjobTextView.class);
        recruitPublishActivity.findjob_num = Utils.findRequiredViewAsType(view, R.id.findjob_num, "field 'findjob_num'", FindjobTextView.class);
        recruitPublishActivity.findjob_salaryrange = Utils.findRequiredViewAsType(view, R.id.findjob_salaryrange, "field 'findjob_salaryrange'", FindjobTextView.class);
        recruitPublishActivity.findjob_workplace = Utils.findRequiredViewAsType(view, R.id.findjob_workplace, "field 'findjob_workplace'", FindjobTextView.class);
        recruitPublishActivity.findjob_workexp = Utils.findRequiredViewAsType(view, R.id.findjob_workexp, "field 'findjob_workexp'", FindjobTextView.class);
        recruitPublishActivity.findjob_edu = Utils.findRequiredViewAsType(view, R.id.findjob_edu, "field 'findjob_edu'", FindjobTextView.class);
        recruitPublishActivity.findjob_nature = Utils.findRequiredViewAsType(view, R.id.findjob_nature, "field 'findjob_nature'", FindjobTextView.class);
        MethodBeat.o(85448);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(85449);
        RecruitPublishActivity recruitPublishActivity = this.target;
        // Unbind clears the target first, so a repeated call finds it null and throws "Bindings
        // already cleared."
        if (recruitPublishActivity != null) {
            this.target = null;
            recruitPublishActivity.findjob_jobname = null;
            recruitPublishActivity.findjob_listofjob = null;
            recruitPublishActivity.findjob_department = null;
            recruitPublishActivity.findjob_num = null;
            recruitPublishActivity.findjob_salaryrange = null;
            recruitPublishActivity.findjob_workplace = null;
            recruitPublishActivity.findjob_workexp = null;
            recruitPublishActivity.findjob_edu = null;
            recruitPublishActivity.findjob_nature = null;
            MethodBeat.o(85449);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(85449);
        throw illegalStateException;
    }
}
