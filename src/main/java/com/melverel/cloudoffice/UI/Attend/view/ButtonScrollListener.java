package com.melverel.cloudoffice.UI.Attend.view;

/**
 * Hides the button when the scroll offset grows and shows it again when it shrinks.
 */
class ButtonScrollListener extends AttendFloatingActionButton.ScrollDirectionListener {

    AttendFloatingActionButton button;

    ButtonScrollListener(AttendFloatingActionButton button) {
        // ScrollDirectionListener is an inner class, so its constructor needs the enclosing button
        // instance.
        button.super();
        this.button = button;
    }

    @Override
    void onScrollUp() {
        button.hide();
    }

    @Override
    void onScrollDown() {
        button.show();
    }

}
