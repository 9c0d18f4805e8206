package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import android.webkit.JavascriptInterface;

import com.tencent.matrix.trace.core.MethodBeat;

public class ReplyEditBridge {
    public EditReplyListener listener;

    @JavascriptInterface
    public void showEditReply(String resumeId) {
        MethodBeat.i(36784);
        if (listener != null) {
            listener.onEditReply(resumeId);
        }
        MethodBeat.o(36784);
    }

    public void setListener(EditReplyListener listener) {
        this.listener = listener;
    }

    public interface EditReplyListener {
        void onEditReply(String resumeId);

    }
}
