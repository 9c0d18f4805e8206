package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;

/**
 * Binds the single reply edit box. It throws if R.id.edit_text is missing or is not a
 * MsgReplyEditText.
 */
public class RecruitReplySecondFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitReplySecondFragment target;

    @UiThread
    public RecruitReplySecondFragment_ViewBinding(RecruitReplySecondFragment target, View source) {
        super(target, source);
        MethodBeat.i(39932);
        this.target = target;

        target.mMsgReplyEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mMsgReplyEditText'", MsgReplyEditText.class);
        MethodBeat.o(39932);
    }

    @Override
    public void unbind() {
        MethodBeat.i(39933);
        RecruitReplySecondFragment target = this.target;
        // Unbinding twice throws, and the trace marker is closed before the throw.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(39933);
            throw illegalStateException;
        }
        this.target = null;

        // Drops the view reference so the fragment does not keep the old view alive.
        target.mMsgReplyEditText = null;

        super.unbind();
        MethodBeat.o(39933);
    }
}
