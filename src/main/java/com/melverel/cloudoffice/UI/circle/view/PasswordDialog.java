package com.melverel.cloudoffice.UI.circle.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class PasswordDialog {

    private AlertDialog dialog;
    private DialogEditText input;

    private PasswordDialog(AlertDialog dialog, DialogEditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    /**
     * The dialog must be shown before focus is requested, so the field is in a window when the
     * delayed keyboard call runs.
     */
    public void show() {
        MethodBeat.i(87796);
        dialog.show();
        input.requestFocus();
        input.showKeyboardDelayed();
        MethodBeat.o(87796);
    }

    public interface InputClickListener {
        void onClick(DialogInterface dialogInterface, String text);
    }

    /**
     * Each build() inflates a new layout and creates a new AlertDialog, so one builder can produce
     * several independent dialogs.
     */
    public static class PasswordDialogBuilder {
        private Context context;
        private String title;
        private String message;
        private String hint;
        private String negativeText;
        private InputClickListener negativeListener;
        private String positiveText;
        private InputClickListener positiveListener;
        /**
         * -1 means no forget-password text: the view is hidden, and only positive ids are applied
         * as text.
         */
        private int forgetPwdTextRes = -1;
        private int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private DialogInterface.OnDismissListener dismissListener;

        public PasswordDialogBuilder(Context context) {
            this.context = context;
        }

        public PasswordDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PasswordDialogBuilder setTitle(@StringRes int titleRes) {
            MethodBeat.i(87797);
            PasswordDialogBuilder passwordDialogBuilder = setTitle(context.getString(titleRes));
            MethodBeat.o(87797);
            return passwordDialogBuilder;
        }

        public PasswordDialogBuilder setNegativeButton(String text, InputClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public PasswordDialogBuilder setNegativeButton(@StringRes int textRes, InputClickListener listener) {
            MethodBeat.i(87798);
            PasswordDialogBuilder passwordDialogBuilder = setNegativeButton(context.getString(textRes), listener);
            MethodBeat.o(87798);
            return passwordDialogBuilder;
        }

        public PasswordDialogBuilder setPositiveButton(String text, InputClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public PasswordDialogBuilder setPositiveButton(@StringRes int textRes, InputClickListener listener) {
            MethodBeat.i(87799);
            PasswordDialogBuilder passwordDialogBuilder = setPositiveButton(context.getString(textRes), listener);
            MethodBeat.o(87799);
            return passwordDialogBuilder;
        }

        public PasswordDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public PasswordDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public PasswordDialogBuilder setHint(@StringRes int hintRes) {
            MethodBeat.i(87800);
            PasswordDialogBuilder passwordDialogBuilder = setHint(context.getString(hintRes));
            MethodBeat.o(87800);
            return passwordDialogBuilder;
        }

        public PasswordDialogBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public PasswordDialogBuilder setForgetPwdText(@StringRes int forgetPwdTextRes) {
            this.forgetPwdTextRes = forgetPwdTextRes;
            return this;
        }

        public PasswordDialog build() {
            MethodBeat.i(87801);
            View contentView = View.inflate(context, R.layout.ml, null);
            DialogEditText input = contentView.findViewById(R.id.edt_pwd);
            TextView forgetPwdTv = contentView.findViewById(R.id.tv_forget_pwd);
            // Any value other than -1 shows the view, but its text is set only for a positive
            // resource id.
            forgetPwdTv.setVisibility(forgetPwdTextRes != -1 ? View.VISIBLE : View.GONE);
            if (forgetPwdTextRes > 0) {
                forgetPwdTv.setText(forgetPwdTextRes);
            }
            // message has no setter here, so it stays null and the field starts empty; the
            // selection then goes to its end.
            input.setText(message);
            input.setHint(hint);
            input.setHintTextColor(0xffcccccc);
            // The default TYPE_CLASS_TEXT carries the password variation, so typed text is masked
            // unless inputType is changed.
            input.setInputType(inputType);
            input.setSelection(input.length());
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            // A button is added only when its label is non-empty; a listener alone adds no button.
            if (!TextUtils.isEmpty(negativeText)) {
                builder.setNegativeButton(negativeText, (dialog, which) -> onNegativeClick(input, dialog, which));
            }
            if (!TextUtils.isEmpty(positiveText)) {
                builder.setPositiveButton(positiveText, (dialog, which) -> onPositiveClick(input, dialog, which));
            }
            // 16dp converted to pixels for the current density, e.g. 48px at density 3.0, used as
            // left and right padding.
            int horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            builder.setView(contentView, horizontalPadding, 0, horizontalPadding, 0);
            AlertDialog dialog = builder.create();
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // Runs on every dismissal, including back press and outside touch, so the keyboard is
            // always hidden; dismissListener has no setter here and stays null.
            dialog.setOnDismissListener(dialogInterface -> {
                onDismiss(input, dialogInterface);
            });
            PasswordDialog passwordDialog = new PasswordDialog(dialog, input);
            MethodBeat.o(87801);
            return passwordDialog;
        }

        private void onDismiss(DialogEditText input, DialogInterface dialogInterface) {
            MethodBeat.i(87802);
            input.hideKeyboard();
            if (dismissListener != null) {
                dismissListener.onDismiss(dialogInterface);
            }
            MethodBeat.o(87802);
        }

        /**
         * The keyboard is hidden before the listener runs; the listener gets the field text as a
         * string, empty when nothing was typed.
         */
        private void onPositiveClick(DialogEditText input, DialogInterface dialog, int which) {
            MethodBeat.i(87803);
            input.hideKeyboard();
            if (positiveListener != null) {
                positiveListener.onClick(dialog, input.getText().toString());
            }
            MethodBeat.o(87803);
        }

        private void onNegativeClick(DialogEditText input, DialogInterface dialog, int which) {
            MethodBeat.i(87804);
            input.hideKeyboard();
            if (negativeListener != null) {
                negativeListener.onClick(dialog, input.getText().toString());
            }
            MethodBeat.o(87804);
        }

    }
}
