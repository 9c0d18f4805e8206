package com.melverel.cloudoffice.UI.Message.business;

/**
 * The resume task of the chat part.
 */
public class ResumeTask {

    public ResumeTask() {
    }

    private String observable;

    public String getObservable() {
        return observable;
    }
}
