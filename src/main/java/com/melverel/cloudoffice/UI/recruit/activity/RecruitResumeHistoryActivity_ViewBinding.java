package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class RecruitResumeHistoryActivity_ViewBinding implements Unbinder {
    private RecruitResumeHistoryActivity target;

    @UiThread
    public RecruitResumeHistoryActivity_ViewBinding(RecruitResumeHistoryActivity target, View source) {
        MethodBeat.i(36967);
        this.target = target;
        target.toolbar_close = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'toolbar_close'", TextView.class);
        target.title_divider = Utils.findRequiredView(source, R.id.title_divider, "field 'title_divider'");
        MethodBeat.o(36967);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(36968);
        RecruitResumeHistoryActivity target = this.target;
        // Unbinding twice is treated as an error. MethodBeat.o runs before the throw so the trace
        // enter and exit calls stay paired.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(36968);
            throw illegalStateException;
        } else {
            this.target = null;
            target.toolbar_close = null;
            target.title_divider = null;
            MethodBeat.o(36968);
        }
    }
}
