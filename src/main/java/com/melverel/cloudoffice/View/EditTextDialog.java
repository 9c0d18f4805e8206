package com.melverel.cloudoffice.View;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialog holding one edit field; at least one button must be set before it is shown.
 */
public abstract class EditTextDialog extends AlertDialog implements DialogInterface, DialogInterface.OnCancelListener,
        DialogInterface.OnClickListener {
    private CharSequence hint;
    private CharSequence initialText;
    private boolean singleLineInput;
    private boolean selectAll;
    private int padding;
    private SingleLineEditText editText;

    private boolean buttonSet;

    protected abstract void onPositiveClick(String content);

    protected abstract void onNegativeClick();

    protected EditTextDialog() {
        super(null);
    }

    @Override
    public void show() {
        if (!buttonSet) {
            throw new IllegalStateException("At least one button must be set!");
        }


        // The edit field is built on the first show only, so later shows keep what the user typed.
        if (editText == null) {
            editText = new SingleLineEditText(getContext());
            setView(editText, padding, padding, padding, padding);
            editText.setSingleLine(singleLineInput);
            if (!TextUtils.isEmpty(hint)) {
                editText.setHint(hint);
            }
            if (!TextUtils.isEmpty(initialText)) {
                editText.setText(initialText);
                editText.setSelection(editText.getText().length());
            }
        }

        // Select-all is applied on every show, after any initial text was placed.
        if (selectAll) {
            editText.setSelection(0, editText.getText().length());
        }

        setOnCancelListener(this);
        super.show();

        // force show
        editText.requestFocus();
        // The keyboard is requested after super.show(), once the dialog window exists.
        editText.showKeyboard();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than positive, including neutral, counts as negative.
        if (BUTTON_POSITIVE == which) {
            onPositiveClick(editText.getText().toString());
        } else {
            onNegativeClick();
        }
    }
}
