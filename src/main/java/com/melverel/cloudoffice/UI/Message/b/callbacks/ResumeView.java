package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.entity.ResumeResult;

/**
 * The resume view of the chat part.
 */
public interface ResumeView {

    void onResumeLoaded(ResumeResult arg0);
    void onResumeFail(int code, String message);
}
