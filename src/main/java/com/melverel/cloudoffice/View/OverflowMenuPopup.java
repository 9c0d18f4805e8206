package com.melverel.cloudoffice.View;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/**
 * The overflow menu of a title bar: a popup menu anchored to the "more" button, kept and shown
 * again on later taps.
 */
public class OverflowMenuPopup extends PopupMenu {

    public OverflowMenuPopup(Context context, View anchor) {
        super(context, anchor);
    }

    public void inflateMenu(int menuRes) {
        inflate(menuRes);
    }

    /**
     * Shows the menu built earlier, with any changes made to its items since.
     */
    public void showAgain() {
        dismiss();
        show();
    }
}
