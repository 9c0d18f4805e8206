package com.melverel.cloudoffice.UI.Me.presenter;

/**
 * Single no-argument action to run later.
 */
public interface ActionCallback {

    void run();
}
