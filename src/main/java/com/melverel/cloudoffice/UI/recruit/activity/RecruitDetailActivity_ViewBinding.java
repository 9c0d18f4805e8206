package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomReplyView;
import com.melverel.cloudoffice.UI.recruit.view.ColorDotView;

/**
 * Binder for the recruit detail screen. The reply bar, dot view and level name are all required
 * and are cleared on unbind.
 */
public class RecruitDetailActivity_ViewBinding implements Unbinder {
    private RecruitDetailActivity target;

    @UiThread
    public RecruitDetailActivity_ViewBinding(RecruitDetailActivity target,
                                             View source) {
        MethodBeat.i(37472);
        this.target = target;

        target.customReplyView = Utils.findRequiredViewAsType(source, R.id.crv_bottom_reply, "field 'customReplyView'", CustomReplyView.class);
        target.dotView = Utils.findRequiredViewAsType(source, R.id.dotView, "field 'dotView'", ColorDotView.class);
        target.level_name_text = Utils.findRequiredViewAsType(source, R.id.level_name_text, "field 'level_name_text'", TextView.class);
        MethodBeat.o(37472);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(37473);
        // unbind throws if called twice, and clearing target first keeps the binder from holding
        // the activity.
        RecruitDetailActivity target = this.target;
        if (target == null) {
            MethodBeat.o(37473);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.customReplyView = null;
        target.dotView = null;
        target.level_name_text = null;
        MethodBeat.o(37473);
    }
}
