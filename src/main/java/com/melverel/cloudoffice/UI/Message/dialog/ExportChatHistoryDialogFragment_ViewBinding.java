package com.melverel.cloudoffice.UI.Message.dialog;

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
 * Binds the three views by id. A missing or mistyped view fails at bind time.
 */
public class ExportChatHistoryDialogFragment_ViewBinding implements Unbinder {
    private ExportChatHistoryDialogFragment target;

    @UiThread
    public ExportChatHistoryDialogFragment_ViewBinding(ExportChatHistoryDialogFragment target, View source) {
        MethodBeat.i(58511);
        this.target = target;
        target.layout_export_select = Utils.findRequiredViewAsType(source, R.id.layout_export_select, "field 'layout_export_select'", LinearLayout.class);
        target.layout_export_time = Utils.findRequiredViewAsType(source, R.id.layout_export_time, "field 'layout_export_time'", LinearLayout.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        MethodBeat.o(58511);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(58512);
        ExportChatHistoryDialogFragment target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58512);
            throw e;
        }
        this.target = null;
        target.layout_export_select = null;
        target.layout_export_time = null;
        target.cancel = null;
        MethodBeat.o(58512);
    }
}
