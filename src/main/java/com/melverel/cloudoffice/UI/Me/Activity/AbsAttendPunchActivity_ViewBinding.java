package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.view.ProgressButtonView;
import com.melverel.cloudoffice.View.NetworkGPSHintView;

/**
 * Binds and clears the punch activity's views after the base list bindings.
 */
public class AbsAttendPunchActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private AbsAttendPunchActivity target;

    @UiThread
    public AbsAttendPunchActivity_ViewBinding(AbsAttendPunchActivity target, View source) {
        super(target, source);
        MethodBeat.i(75509);
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view has another type.
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", RelativeLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.frame_button = Utils.findRequiredViewAsType(source, R.id.fl_attend, "field 'frame_button'", FrameLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.list = Utils.findRequiredView(source, R.id.list, "field 'list'");
        target.pbAttend = Utils.findRequiredViewAsType(source, R.id.pb_attend, "field 'pbAttend'", ProgressButtonView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", NetworkGPSHintView.class);
        MethodBeat.o(75509);
    }

    @Override
    public void unbind() {
        MethodBeat.i(75510);
        AbsAttendPunchActivity target = this.target;
        // A second unbind throws, so bindings must be cleared exactly once.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75510);
            throw e;
        }
        // Cleared before the fields so a failure below still marks this binding as used.
        this.target = null;
        target.ll_content = null;
        target.rlContent = null;
        target.frame_button = null;
        target.tvTime = null;
        target.list = null;
        target.pbAttend = null;
        target.hint = null;

        // Base bindings are cleared last, reversing the order they were made in the constructor.
        super.unbind();
        MethodBeat.o(75510);
    }
}
