package com.melverel.cloudoffice.UI.File.callback2;

/**
 * @annotation 可刷新
 */
public interface Refreshable {
    /**
     * Asks the implementer to reload its content.
     */
    void refresh();
}
