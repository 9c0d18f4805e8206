package com.melverel.cloudoffice.UI.File.callback2;

/**
 * Reports how many items are currently selected; zero means nothing is selected.
 */
public interface SelectionCounter {
    int getSelectedCount();
}
