package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * 添加或编辑常用语Activity的ViewBinding版本
 */

public class AddOrEditPhraseMessageActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind so a second call fails fast.
     */
    private AddOrEditPhraseMessageActivity target;

    @UiThread
    public AddOrEditPhraseMessageActivity_ViewBinding(AddOrEditPhraseMessageActivity target, View source) {
        MethodBeat.i(55825);
        this.target = target;

        // Both views are required; a layout missing either throws when binding.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        MethodBeat.o(55825);
    }

    /**
     * Subclasses overriding unbind must call this so these fields are cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(55826);
        AddOrEditPhraseMessageActivity target = this.target;
        // Repeated unbind throws rather than clearing silently.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55826);
            throw exception;
        } else {
            this.target = null;
            target.etContent = null;
            target.tvNumber = null;
            MethodBeat.o(55826);
        }
    }
}
