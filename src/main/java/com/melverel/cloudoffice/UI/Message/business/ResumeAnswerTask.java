package com.melverel.cloudoffice.UI.Message.business;

/**
 * The resume answer task of the chat part.
 */
public class ResumeAnswerTask {

    public ResumeAnswerTask() {
    }

    private String observable;

    public String getObservable() {
        return observable;
    }
}
