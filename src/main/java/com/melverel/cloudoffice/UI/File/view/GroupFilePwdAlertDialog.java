package com.melverel.cloudoffice.UI.File.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Builder that also keeps the AlertDialog it creates, so the password field can enable the OK
 * button and the dialog can be dismissed or queried later. Methods that touch alertDialog do
 * nothing until show() has run.
 */
public class GroupFilePwdAlertDialog extends AlertDialog.Builder implements
        DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

    private final View contentView;
    private final ColorStateList buttonTextColors;
    private EditText pwdEdit;
    private AlertDialog alertDialog;
    private TextView noteText;
    private OkClickListener okListener;

    public GroupFilePwdAlertDialog(@NonNull Context context, int negativeText, int positiveText, OkClickListener okListener) {
        super(context);
        MethodBeat.i(50498);
        // The order matches the states array below: the theme color goes to enabled, n5 to
        // disabled.
        int[] textColors = new int[]{ThemeDrawableUtils.themeTextColor(context), context.getResources().getColor(R.color.n5)};
        int[][] states = new int[][]{{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
        buttonTextColors = new ColorStateList(states, textColors);
        contentView = View.inflate(context, R.layout.m3, null);
        pwdEdit = (EditText) contentView.findViewById(R.id.input_pwd_edit);
        noteText = (TextView) contentView.findViewById(R.id.note);
        noteText.setMovementMethod(ScrollingMovementMethod.getInstance());
        setView(contentView);
        setCancelable(true);
        setPositiveButton(positiveText, this);
        // Only takes effect if show() is not used; show() replaces the negative button's click
        // listener.
        setNegativeButton(negativeText, (dialog, w) -> dismissOnClick(dialog,w));
        this.okListener = okListener;
        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(50399);
                // Text can change before show() assigns alertDialog, for example if it is set
                // programmatically, so the button update is skipped until then.
                if (alertDialog != null) {
                    // Only a truly empty string disables OK; whitespace alone still enables it.
                    if ("".equals(s.toString() )){
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                    }else {
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                    }
                }
                MethodBeat.o(50399);
            }
        });
        MethodBeat.o(50498);
    }

    private static  void dismissOnClick(DialogInterface dialog, int w) {
        MethodBeat.i(50510);
        dialog.dismiss();
        MethodBeat.o(50510);
    }

    public void setNoteText(String text) {
        MethodBeat.i(50499);
        if(noteText != null) {
            if (null == text || "".equals(text)) {
                noteText.setVisibility(View.GONE);
            } else {
                noteText.setVisibility(View.VISIBLE);
                noteText.setText(text);
            }
        }
        MethodBeat.o(50499);
    }

    public void showError(String message) {
        MethodBeat.i(50500);
        showErrorAndDismiss(message, false);
        MethodBeat.o(50500);
    }

    /**
     * Clears the typed password and shows a toast. The dialog stays open unless dismiss is true.
     * Without a field, nothing happens except an optional dismiss.
     */
    public void showErrorAndDismiss(String message, boolean dismiss) {
        MethodBeat.i(50501);
        if(pwdEdit != null) {
            pwdEdit.setText("");
            ToastUtils.createToast(getContext(), null, message, null, 2).show();
        }

        if (dismiss) {
            dismiss();
        }
        MethodBeat.o(50501);
    }

    /**
     * Safe to call before show(): it is a no-op while alertDialog is null.
     */
    public void dismiss() {
        MethodBeat.i(50502);
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        MethodBeat.o(50502);
    }

    /**
     * Left empty because show() installs its own button listeners, which replace this one.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    /**
     * The button styling and listeners below can only be applied after super.show(), because
     * getButton returns the buttons only once the dialog exists.
     */
    @Override
    public AlertDialog show() {
        MethodBeat.i(50503);
        alertDialog = super.show();
        // The 400 ms delay gives the window time to attach before focus and the soft keyboard are
        // requested.
        pwdEdit.postDelayed(() -> showKeyboard(), 400);
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(buttonTextColors);
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(15f);
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(pwdEdit.getContext().getResources().getColor(R.color.n5));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(15f);
        // OK starts disabled, since the field is empty. The text watcher enables it once something
        // is typed.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        // Setting the button's View listener directly keeps the dialog from closing automatically
        // on OK, so the caller can call showError and let the user retry.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> onOkClick(v));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> onCancelClick(v));
        AlertDialog dialog = alertDialog;
        MethodBeat.o(50503);
        return dialog;
    }

    private void showKeyboard() {
        MethodBeat.i(50509);
        pwdEdit.setFocusable(true);
        pwdEdit.requestFocus();
        final InputMethodManager mgr = (InputMethodManager) pwdEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(pwdEdit, 0);
        MethodBeat.o(50509);
    }

    /**
     * Passes the raw text, including surrounding spaces, with no trimming or validation.
     */
    private void onOkClick(View v) {
        MethodBeat.i(50508);
        if (okListener != null) {
            okListener.okClick(pwdEdit.getText().toString());
        }
        MethodBeat.o(50508);
    }

    private void onCancelClick(View v) {
        MethodBeat.i(50507);
        dismiss();
        MethodBeat.o(50507);
    }

    /**
     * Re-focuses the field and shows the keyboard after the same 400 ms delay used by show(), for
     * example after an error.
     */
    public void showKeyboardDelayed() {
        MethodBeat.i(50504);
        if (pwdEdit != null) {
            pwdEdit.postDelayed(() -> focusInput(), 400);
        }
        MethodBeat.o(50504);
    }

    private void focusInput() {
        MethodBeat.i(50506);
        if (pwdEdit != null) {
            pwdEdit.setFocusable(true);
            pwdEdit.requestFocus();
            final InputMethodManager mgr = (InputMethodManager) pwdEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(pwdEdit, 0);
        }
        MethodBeat.o(50506);
    }

    public boolean isShowing() {
        MethodBeat.i(50505);
        boolean isShowing = alertDialog != null && alertDialog.isShowing();
        MethodBeat.o(50505);
        return isShowing;
    }

    public interface OkClickListener {
        void okClick(String pwd);
    }
}
