/*
 * Builds an AlertDialog lazily. A setup overload stores the type, option and both listeners and
 * drops any dialog already built; show builds the dialog on its first call from those values and
 * then reuses it. getMessage makes the message from the type and option, and the dismiss listener
 * is kept so a later build gets it too. Every setup, configure, setButtons, setListeners and
 * show(type, ...) variant ends in the four-argument setup.
 */
package com.melverel.cloudoffice.Download.New.View;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.R;

/**
 * Asks before a transfer or playback goes over the mobile network. The type says what is about
 * to use the network; the option says whether the answer holds for every pending file (ALL) or
 * for this one (SINGLE). The positive button continues, the negative one stops.
 */
public class ChoiceDialog {

    public enum DialogType {
        download, upload, transfer, video, music
    }

    public enum DialogOption {
        ALL, SINGLE
    }

    private final Context context;
    /**
     * Defaults let getMessage and show work before any setup call, asking about a single-file
     * transfer.
     */
    private DialogType type = DialogType.transfer;
    private DialogOption option = DialogOption.SINGLE;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnDismissListener dismissListener;
    private AlertDialog dialog;

    public ChoiceDialog(Context context) {
        this.context = context;
    }

    /**
     * Without an option, the question is about a single file.
     */
    public ChoiceDialog setup(DialogType type, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return setup(type, DialogOption.SINGLE, positive, negative);
    }

    public ChoiceDialog setup(DialogType type, DialogOption option, DialogInterface.OnClickListener positive,
                              DialogInterface.OnClickListener negative) {
        this.type = type;
        this.option = option;
        this.positiveListener = positive;
        this.negativeListener = negative;
        // Dropping the built dialog makes the next show rebuild it with the new message and
        // listeners; a dialog already on screen stays as it was.
        dialog = null;
        return this;
    }

    /** The download confirmation: the cancel listener comes first, then the confirm listener. */
    public ChoiceDialog setup(DialogOption option, Context context, DialogInterface.OnClickListener negative,
                              DialogInterface.OnClickListener positive) {
        // The dialog still uses the constructor's context, and the type is always download.
        return setup(DialogType.download, option, positive, negative);
    }

    public ChoiceDialog configure(DialogType type, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return setup(type, positive, negative);
    }

    public ChoiceDialog configure(DialogType type, DialogOption option, DialogInterface.OnClickListener positive,
                                  DialogInterface.OnClickListener negative) {
        return setup(type, option, positive, negative);
    }

    public ChoiceDialog setButtons(DialogType type, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return setup(type, positive, negative);
    }

    public ChoiceDialog setListeners(DialogType type, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return setup(type, positive, negative);
    }

    /** Sets the dialog up; showDialog() then shows it. */
    public ChoiceDialog show(DialogType type, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        return setup(type, positive, negative);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        // Also set on a dialog that is already built, because show attaches the listener only when
        // it builds one.
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    public DialogType getType() {
        return type;
    }

    /** The question for the type: what is about to use the mobile network. */
    protected String getMessage() {
        String what;
        switch (type) {
            case download:
                what = "Downloading";
                break;
            case upload:
                what = "Uploading";
                break;
            case video:
                what = "Playing this video";
                break;
            case music:
                what = "Playing this music";
                break;
            case transfer:
            default:
                what = "Transferring";
                break;
        }
        // Example: upload with ALL gives "Uploading the files will use mobile data. Continue?",
        // and video with SINGLE gives "Playing this video will use mobile data. Continue?".
        String scope = option == DialogOption.ALL ? " the files" : "";
        return what + scope + " will use mobile data. Continue?";
    }

    public void show() {
        // Built once per setup; later calls show the same dialog again.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context)
                    .setMessage(getMessage())
                    .setPositiveButton(R.string.ok, positiveListener)
                    .setNegativeButton(R.string.cancel, negativeListener)
                    .create();
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }
        }
        dialog.show();
    }

    public void display() {
        show();
    }

    public void showDialog() {
        show();
    }

    public void dismiss() {
        // Does nothing when the dialog was never built or is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
