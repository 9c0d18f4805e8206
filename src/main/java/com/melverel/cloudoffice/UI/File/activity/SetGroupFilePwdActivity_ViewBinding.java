package com.melverel.cloudoffice.UI.File.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.ClearableEditText;

/**
 * Binds the two input fields on top of the base activity binding.
 */
public class SetGroupFilePwdActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private SetGroupFilePwdActivity target;

    @UiThread
    public SetGroupFilePwdActivity_ViewBinding(SetGroupFilePwdActivity target, View view) {
        super(target, view);
        MethodBeat.i(48212);
        this.target = target;
        target.editPwd = Utils.findRequiredViewAsType(view, R.id.edit_pwd, "field 'editPwd'", ClearableEditText.class);
        target.editIntroduce = Utils.findRequiredViewAsType(view, R.id.edit_introduce, "field 'editIntroduce'", EditText.class);
        MethodBeat.o(48212);
    }

    @Override
    public void unbind() {
        MethodBeat.i(48213);
        SetGroupFilePwdActivity target = this.target;
        if (target == null) {
            MethodBeat.o(48213);
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Own fields are cleared before super.unbind, and a second call throws before reaching
            // the base.
            this.target = null;
            target.editPwd = null;
            target.editIntroduce = null;
            super.unbind();
            MethodBeat.o(48213);
        }
    }
}
