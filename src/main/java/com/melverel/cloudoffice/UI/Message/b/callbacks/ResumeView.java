package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The resume view of the chat part.
 */
public class ResumeView {

    public ResumeView() {
    }
}
