package com.melverel.cloudoffice.UI.user.contact.mvp.view;

/**
 * Shows a note string, or the empty state when there is none.
 */
public interface ContactNoteView extends ContactBaseView {
    void showEmpty();

    default void showNote(String note) {
        // optional: views that do not show this ignore it
    }

    default void showFailure(String text) {
        // optional: views that do not show this ignore it
    }
}
