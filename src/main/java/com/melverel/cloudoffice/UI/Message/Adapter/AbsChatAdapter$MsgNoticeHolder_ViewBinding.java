package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds a notice row; it extends the base holder binding, not the outgoing-message one, so it gets
 * only the base fields.
 */
public class AbsChatAdapter$MsgNoticeHolder_ViewBinding extends AbsChatAdapter$AbsBaseViewHolder_ViewBinding {
    private AbsChatAdapter.MsgNoticeHolder target;

    @UiThread
    public AbsChatAdapter$MsgNoticeHolder_ViewBinding(AbsChatAdapter.MsgNoticeHolder target, View source) {
        super(target, source);
        MethodBeat.i(57737);
        this.target = target;
        target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
        // The time field uses the shared itemtime id.
        target.time = Utils.findRequiredViewAsType(source, R.id.itemtime, "field 'time'", TextView.class);
        MethodBeat.o(57737);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57738);
        AbsChatAdapter.MsgNoticeHolder target = this.target;
        // Unbinding again after clearing throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57738);
            throw illegalStateException;
        }
        this.target = null;
        target.notice = null;
        target.time = null;
        super.unbind();
        MethodBeat.o(57738);
    }
}
