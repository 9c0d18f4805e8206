package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class TwoItemDialogFragment_ViewBinding implements Unbinder {
    private TwoItemDialogFragment target;

    @UiThread
    public TwoItemDialogFragment_ViewBinding(TwoItemDialogFragment target, View source) {
        MethodBeat.i(83081);
        this.target = target;

        // Both views are required; a missing id fails at bind time with the field name in the
        // message.
        target.tv_remove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tv_remove'", TextView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);

        MethodBeat.o(83081);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(83082);
        TwoItemDialogFragment target = this.target;
        // A second unbind throws, so each binding can be released only once.
        if (target == null) {
            MethodBeat.o(83082);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_remove = null;
        target.tv_cancel = null;

        MethodBeat.o(83082);
    }
}
