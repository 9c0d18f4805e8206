package com.melverel.cloudoffice.UI.Message.business;

/**
 * The show department business of the chat part.
 */
public class ShowDepartmentBusiness {

    public ShowDepartmentBusiness() {
    }

    private boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

}
