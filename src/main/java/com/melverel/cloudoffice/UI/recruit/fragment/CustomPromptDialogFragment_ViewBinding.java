package com.melverel.cloudoffice.UI.recruit.fragment;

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
 * Binds the four prompt views. Each must exist in whichever layout was inflated, or
 * findRequiredViewAsType throws.
 */
public class CustomPromptDialogFragment_ViewBinding implements Unbinder {

    private CustomPromptDialogFragment target;

    @UiThread
    public CustomPromptDialogFragment_ViewBinding(CustomPromptDialogFragment target, View source) {
        MethodBeat.i(40287);
        this.target = target;
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.tv_enter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tv_enter'", TextView.class);
        MethodBeat.o(40287);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(40288);
        CustomPromptDialogFragment target = this.target;
        // unbind may run only once. A second call throws.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40288);
            throw e;
        }
        
        // target is cleared first so a repeat call fails. Afterwards the fragment's view fields
        // are null.
        this.target = null;
        target.root_layout = null;
        target.tv_title = null;
        target.tv_message = null;
        target.tv_enter = null;

        MethodBeat.o(40288);
    }
}
