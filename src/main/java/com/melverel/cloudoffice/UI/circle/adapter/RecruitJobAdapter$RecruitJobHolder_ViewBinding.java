package com.melverel.cloudoffice.UI.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class RecruitJobAdapter$RecruitJobHolder_ViewBinding implements Unbinder {

    private RecruitJobAdapter.RecruitJobHolder target;

    @UiThread
    public RecruitJobAdapter$RecruitJobHolder_ViewBinding(RecruitJobAdapter.RecruitJobHolder target, View source) {
        // MethodBeat.i/o calls are paired entry and exit markers. Every exit path records o before
        // leaving.
        MethodBeat.i(86664);
        this.target = target;
        // Each lookup throws if the id is missing from the source view or has a different type, so
        // layout and holder must agree.
        target.iv_circle_logo = Utils.findRequiredViewAsType(source, R.id.iv_circle_logo, "field 'iv_circle_logo'", ImageView.class);
        target.tv_job_datetime = Utils.findRequiredViewAsType(source, R.id.tv_job_datetime, "field 'tv_job_datetime'", TextView.class);
        target.tv_job_name = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tv_job_name'", TextView.class);
        target.tv_job_desc = Utils.findRequiredViewAsType(source, R.id.tv_job_desc, "field 'tv_job_desc'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
        MethodBeat.o(86664);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(86665);
        RecruitJobAdapter.RecruitJobHolder target = this.target;
        // A second unbind is an error and throws, not a no-op.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The exit marker is recorded before throwing so the i/o pair stays balanced.
            MethodBeat.o(86665);
            throw illegalStateException;
        } else {
            // The target is cleared first so later calls take the error branch. Nulling the fields
            // drops the holder's references to the views.
            this.target = null;
            target.iv_circle_logo = null;
            target.tv_job_datetime = null;
            target.tv_job_name = null;
            target.tv_job_desc = null;
            target.tv_user_name = null;
            target.root_layout = null;
            MethodBeat.o(86665);
        }
    }
}
