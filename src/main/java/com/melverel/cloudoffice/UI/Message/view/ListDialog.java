package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog that only lists choices (the long-press menus of messages, contacts and tasks);
 * tapping a row calls the listener with its index and closes the dialog.
 */
public class ListDialog {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
            setCancelable(true);
        }

        public Builder(Context context, int themeResId) {
            super(context, themeResId);
            setCancelable(true);
        }
    }

    /**
     * The same builder under the name the older screens use.
     */
    public static class ListDialogBuilder extends Builder {

        public ListDialogBuilder(Context context) {
            super(context);
        }

        public ListDialogBuilder(Context context, int themeResId) {
            super(context, themeResId);
        }
    }
}
