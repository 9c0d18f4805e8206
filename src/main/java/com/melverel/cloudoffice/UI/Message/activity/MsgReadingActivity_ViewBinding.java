package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;

/**
 * Binds the MsgReadingActivity views. all_layout is bound as a plain View with no type cast.
 */
public class MsgReadingActivity_ViewBinding implements Unbinder {
    private MsgReadingActivity target;

    @UiThread
    public MsgReadingActivity_ViewBinding(MsgReadingActivity target, View source) {
        MethodBeat.i(56311);
        this.target = target;

        target.msg_txt = Utils.findRequiredViewAsType(source, R.id.msg_txt, "field 'msg_txt'", MsgGifTextView.class);
        target.all_layout = Utils.findRequiredView(source, R.id.all_layout, "field 'all_layout'");
        MethodBeat.o(56311);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(56312);
        MsgReadingActivity target = this.target;
        // A second unbind throws, just like the other generated bindings.
        if (target == null) {
            IllegalStateException exc = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(56312);
            throw exc;
        }
        this.target = null;

        target.msg_txt = null;
        target.all_layout = null;

        MethodBeat.o(56312);
    }
}
