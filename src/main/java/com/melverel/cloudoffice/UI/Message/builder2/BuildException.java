package com.melverel.cloudoffice.UI.Message.builder2;

/**
 * Checked exception with no message or cause.
 */
public class BuildException extends Exception {

    /**
     * 构造异常
     */
    public BuildException() {

    }
}
