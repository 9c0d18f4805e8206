package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.GroupChatGridPasswordView;

/**
 * Adds passwordView on top of the base bindings; unbind clears this field first and then lets the
 * base clear its own.
 */
public class JoinTalkGroupActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private JoinTalkGroupActivity activity;

    @UiThread
    public JoinTalkGroupActivity_ViewBinding(JoinTalkGroupActivity target, View source) {
        super(target, source);
        MethodBeat.i(55420);
        activity = target;
        target.passwordView = Utils.findRequiredViewAsType(source, R.id.gpv_invite_code, "field 'passwordView'", GroupChatGridPasswordView.class);
        MethodBeat.o(55420);
    }

    @Override
    public void unbind() {
        MethodBeat.i(55421);
        JoinTalkGroupActivity target = activity;
        // A second unbind throws here before super.unbind runs, so the base never sees a repeated
        // unbind.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55421);
            throw illegalStateException;
        }
        activity = null;
        target.passwordView = null;
        super.unbind();
        MethodBeat.o(55421);
    }
}
