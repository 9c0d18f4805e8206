package com.melverel.cloudoffice.UI.circle.presenter;

/**
 * Implemented by anything that can reload its content on demand.
 */
public interface Refreshable {

    void refresh();
}
