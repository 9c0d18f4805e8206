package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.KeyboardLayout;

public class ReplyFragment_ViewBinding extends BaseFragment_ViewBinding {

    private ReplyFragment target;

    @UiThread
    public ReplyFragment_ViewBinding(ReplyFragment target, View source) {
        super(target, source);
        MethodBeat.i(59599);
        this.target = target;

        // keyboardLayout is required; a layout without keyboard_layout fails at bind time.
        target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
        MethodBeat.o(59599);
    }

    @Override
    public void unbind() {
        MethodBeat.i(59600);
        ReplyFragment target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(59600);
            throw illegalStateException;
        }
        this.target = null;

        target.keyboardLayout = null;

        super.unbind();
        MethodBeat.o(59600);
    }
}
