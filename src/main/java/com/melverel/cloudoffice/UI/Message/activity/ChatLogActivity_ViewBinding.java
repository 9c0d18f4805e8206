package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the back layout of ChatLogActivity into mBackLayout; a missing view fails at construction.
 */
public class ChatLogActivity_ViewBinding implements Unbinder {

    private ChatLogActivity target;

    @UiThread
    public ChatLogActivity_ViewBinding(ChatLogActivity target, View view) {
        MethodBeat.i(55933);
        this.target = target;
        target.mBackLayout = Utils.findRequiredView(view, R.id.back_layout, "field 'mBackLayout'");
        MethodBeat.o(55933);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(55934);
        ChatLogActivity target = this.target;
        if (target == null) {
            // Unbinding twice throws, since the first call clears target.
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55934);
            throw illegalStateException;
        }
        this.target = null;

        // Clears the view reference so the activity no longer holds it after teardown.
        target.mBackLayout = null;
        MethodBeat.o(55934);
    }
}
