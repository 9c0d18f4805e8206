package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The verify code view of the chat part.
 */
public class VerifyCodeView {

    public VerifyCodeView() {
    }
}
