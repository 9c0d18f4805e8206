package com.melverel.cloudoffice.UI.Message.dialog;

import android.content.Context;

/**
 * The long-press menu of a message (icons with titles, shown at the pressed view); the menu popup of the chat
 * screen, IconMenuPopup, under the name the note and merged-message screens use.
 */
public class PopupMenuDialog extends IconMenuPopup {

    public PopupMenuDialog(Context context) {
        super(context);
    }
}
