package com.melverel.cloudoffice.UI.Me.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds the dialog's view fields to views in the source layout; every id listed must exist in that
 * layout.
 */
public class DissolutionOrganizationDialogFragment_ViewBinding implements Unbinder {
    private DissolutionOrganizationDialogFragment target;

    @UiThread
    public DissolutionOrganizationDialogFragment_ViewBinding(DissolutionOrganizationDialogFragment target, View source) {
        MethodBeat.i(77029);
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type, naming the field
        // in the message.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.iv_close_dialog = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog, "field 'iv_close_dialog'", ImageView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvContentSecond = Utils.findRequiredViewAsType(source, R.id.tv_content_second, "field 'tvContentSecond'", TextView.class);
        target.btnDissolutionTime = Utils.findRequiredViewAsType(source, R.id.btn_dissolution_time, "field 'btnDissolutionTime'", RoundedButton.class);
        target.btnDissolutionCompany = Utils.findRequiredViewAsType(source, R.id.btn_dissolution_company, "field 'btnDissolutionCompany'", RoundedButton.class);
        MethodBeat.o(77029);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(77030);
        DissolutionOrganizationDialogFragment target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(77030);
            throw exception;
        }
        // The target is cleared first so the check above catches any repeat call.
        this.target = null;

        // Views are set to null so the fragment holds no references to its destroyed view tree.
        target.ivClose = null;
        target.iv_close_dialog = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvContentSecond = null;
        target.btnDissolutionTime = null;
        target.btnDissolutionCompany = null;

        MethodBeat.o(77030);
    }
}
