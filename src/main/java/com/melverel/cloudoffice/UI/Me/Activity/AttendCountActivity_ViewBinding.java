package com.melverel.cloudoffice.UI.Me.Activity;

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
 * Binds the sixteen statistics views of AttendCountActivity; this screen has no click handlers, so
 * unbind only nulls fields.
 */
public class AttendCountActivity_ViewBinding implements Unbinder {
    private AttendCountActivity target;

    @UiThread
    public AttendCountActivity_ViewBinding(AttendCountActivity target, View source) {
        MethodBeat.i(76332);
        this.target = target;
        // Every view is required; if one is missing from the layout, construction throws with the
        // field name in the message.
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'content'", LinearLayout.class);
        target.ll_normal_day = Utils.findRequiredViewAsType(source, R.id.ll_normal_day, "field 'll_normal_day'", LinearLayout.class);
        target.ll_actul_day = Utils.findRequiredViewAsType(source, R.id.ll_actul_day, "field 'll_actul_day'", LinearLayout.class);
        target.ll_late = Utils.findRequiredViewAsType(source, R.id.ll_late, "field 'll_late'", LinearLayout.class);
        target.ll_early = Utils.findRequiredViewAsType(source, R.id.ll_early, "field 'll_early'", LinearLayout.class);
        target.ll_stay = Utils.findRequiredViewAsType(source, R.id.ll_stay, "field 'll_stay'", LinearLayout.class);
        target.ll_no_end = Utils.findRequiredViewAsType(source, R.id.ll_no_end, "field 'll_no_end'", LinearLayout.class);
        target.ll_ip_tip = Utils.findRequiredViewAsType(source, R.id.ll_ip_tip, "field 'll_ip_tip'", LinearLayout.class);
        target.normal_day_show = Utils.findRequiredViewAsType(source, R.id.normal_day_show, "field 'normal_day_show'", TextView.class);
        target.actul_day_show = Utils.findRequiredViewAsType(source, R.id.actul_day_show, "field 'actul_day_show'", TextView.class);
        target.late_show = Utils.findRequiredViewAsType(source, R.id.late_show, "field 'late_show'", TextView.class);
        target.early_show = Utils.findRequiredViewAsType(source, R.id.early_show, "field 'early_show'", TextView.class);
        target.stay_show = Utils.findRequiredViewAsType(source, R.id.stay_show, "field 'stay_show'", TextView.class);
        target.no_end_show = Utils.findRequiredViewAsType(source, R.id.no_end_show, "field 'no_end_show'", TextView.class);
        target.ip_tip_show = Utils.findRequiredViewAsType(source, R.id.ip_tip_show, "field 'ip_tip_show'", TextView.class);
        MethodBeat.o(76332);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(76333);
        // The target is read and then cleared first, which makes a second unbind throw rather than
        // run again.
        AttendCountActivity boundTarget = this.target;
        if (boundTarget != null) {
            this.target = null;
            // The fields are nulled so the activity no longer holds views after unbinding.
            boundTarget.tv_tip = null;
            boundTarget.content = null;
            boundTarget.ll_normal_day = null;
            boundTarget.ll_actul_day = null;
            boundTarget.ll_late = null;
            boundTarget.ll_early = null;
            boundTarget.ll_stay = null;
            boundTarget.ll_no_end = null;
            boundTarget.ll_ip_tip = null;
            boundTarget.normal_day_show = null;
            boundTarget.actul_day_show = null;
            boundTarget.late_show = null;
            boundTarget.early_show = null;
            boundTarget.stay_show = null;
            boundTarget.no_end_show = null;
            boundTarget.ip_tip_show = null;
            MethodBeat.o(76333);
            return;
        }
        // Unbinding twice is a lifecycle error and throws.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(76333);
        throw illegalStateException;
    }
}
