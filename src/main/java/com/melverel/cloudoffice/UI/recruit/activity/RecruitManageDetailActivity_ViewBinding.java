package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Binds the seven views of the manage-detail screen onto the activity's fields, and clears them
 * again in unbind.
 */
public class RecruitManageDetailActivity_ViewBinding implements Unbinder {
    private RecruitManageDetailActivity target;

    @UiThread
    public RecruitManageDetailActivity_ViewBinding(RecruitManageDetailActivity target, View source) {
        MethodBeat.i(37289);
        this.target = target;
        // Each lookup fails at bind time if the id is missing from source or the view is not the
        // requested type. The quoted field name shows up in that error.
        target.mManagePosition = Utils.findRequiredViewAsType(source, R.id.tv_manage_position, "field 'mManagePosition'", TextView.class);
        target.mManagePhone = Utils.findRequiredViewAsType(source, R.id.tv_manage_phone, "field 'mManagePhone'", TextView.class);
        target.mManageEmail = Utils.findRequiredViewAsType(source, R.id.tv_manage_email, "field 'mManageEmail'", TextView.class);
        target.mManageRange = Utils.findRequiredViewAsType(source, R.id.tv_manage_range, "field 'mManageRange'", TextView.class);
        target.mFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'mFace'", CircleImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_manage_name, "field 'mName'", TextView.class);
        target.tvManageNumber = Utils.findRequiredViewAsType(source, R.id.tv_manage_number, "field 'tvManageNumber'", TextView.class);
        MethodBeat.o(37289);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(37290);
        RecruitManageDetailActivity target = this.target;
        if (target == null) {
            // Calling unbind a second time always lands here, because the first call sets target
            // to null before clearing the fields.
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The exit marker is recorded before the throw so that every MethodBeat.i(37290) still
            // has a matching o call.
            MethodBeat.o(37290);
            throw illegalStateException;
        }
        this.target = null;

        // The fields are nulled so the activity no longer holds views after unbinding.
        target.mManagePosition = null;
        target.mManagePhone = null;
        target.mManageEmail = null;
        target.mManageRange = null;
        target.mFace = null;
        target.mName = null;
        target.tvManageNumber = null;
        MethodBeat.o(37290);
    }
}
