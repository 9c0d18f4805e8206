package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;

public class InterViewEvaluationReplyActivity_ViewBinding implements Unbinder {
    private InterViewEvaluationReplyActivity target;

    @UiThread
    public InterViewEvaluationReplyActivity_ViewBinding(InterViewEvaluationReplyActivity target, View source) {
        MethodBeat.i(38069);
        this.target = target;
        // The editContent field must be non-private and of type MsgReplyEditText for this direct
        // assignment to work.
        target.editContent = Utils.findRequiredViewAsType(source, R.id.trs_content, "field 'editContent'", MsgReplyEditText.class);
        MethodBeat.o(38069);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MethodBeat.i(38070);
        InterViewEvaluationReplyActivity target = this.target;
        // Calling unbind twice throws, because target is already null from the first call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(38070);
            throw illegalStateException;
        }
        // The target is cleared before the field so any later call hits the guard.
        this.target = null;
        target.editContent = null;
        MethodBeat.o(38070);
    }
}
