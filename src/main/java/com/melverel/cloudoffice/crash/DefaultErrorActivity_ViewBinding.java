package com.melverel.cloudoffice.crash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Wires the three annotated fields of the activity to views in the given source.
 */
public final class DefaultErrorActivity_ViewBinding implements Unbinder {
    private DefaultErrorActivity target;

    @UiThread
    public DefaultErrorActivity_ViewBinding(DefaultErrorActivity target, View source) {
        MethodBeat.i(91545);
        this.target = target;
        // Each lookup fails at once if the id is missing or the view has another type; the field
        // name is used in that message.
        target.restartButton = Utils.findRequiredViewAsType(source, R.id.btn_restart_app, "field 'restartButton'", Button.class);
        target.clearDataButton = Utils.findRequiredViewAsType(source, R.id.btn_clear_data, "field 'clearDataButton'", Button.class);
        target.crashHelp = Utils.findRequiredViewAsType(source, R.id.iv_crash_error_help, "field 'crashHelp'", ImageView.class);
        MethodBeat.o(91545);
    }

    @Override
    public void unbind() {
        MethodBeat.i(91546);
        DefaultErrorActivity target = this.target;
        // A second unbind call throws, since target is cleared on the first.
        if (target == null) {
            IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(91546);
            throw ex;
        } else {
            // Clearing target first makes a repeated call fail rather than touch the activity
            // again.
            this.target = null;
            target.restartButton = null;
            target.clearDataButton = null;
            target.crashHelp = null;
            MethodBeat.o(91546);
        }
    }
}
