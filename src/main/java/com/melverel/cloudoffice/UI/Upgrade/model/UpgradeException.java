package com.melverel.cloudoffice.UI.Upgrade.model;

public class UpgradeException extends Exception {
    /**
     * Stays -1 unless the message-and-code constructor is used; no getter reads it here.
     */
    private int errorCode = -1;

    public UpgradeException() {

    }
    public UpgradeException(Exception e) {
        super(e);
    }

    public UpgradeException(String msg, int code) {
        super(msg);
        this.errorCode = code;
    }
}
