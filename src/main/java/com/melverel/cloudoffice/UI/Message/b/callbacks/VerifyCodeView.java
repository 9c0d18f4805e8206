package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.VerifyCodeResult;

/**
 * The verify code view of the chat part.
 */
public interface VerifyCodeView {

    void onVerifyCodeResult(VerifyCodeResult arg0);
    void onVerifyCodeFail(int code, String message);
}
