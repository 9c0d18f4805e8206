package com.melverel.cloudoffice.UI.File.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binder for NewInputDialog. Every field is required, so layout mp must contain tv_title,
 * et_content, tv_cancel and tv_confirm with matching types, or binding throws.
 */
public class NewInputDialog_ViewBinding implements Unbinder {
    private NewInputDialog target;

    @UiThread
    public NewInputDialog_ViewBinding(NewInputDialog target, View source) {
        MethodBeat.i(50548);
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", RoundedButton.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", RoundedButton.class);
        MethodBeat.o(50548);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(50549);
        NewInputDialog target = this.target;
        // A second unbind throws instead of clearing twice. After unbind the dialog's view fields
        // are null, so its setters would fail.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(50549);
            throw e;
        }
        this.target = null;

        target.tvTitle = null;
        target.etContent = null;
        target.tvCancel = null;
        target.tvConfirm = null;
        MethodBeat.o(50549);
    }
}
