package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.notify.DialogHelper;
import com.melverel.cloudoffice.Util.KeyboardUtils;

/**
 * 可在指定时候弹出键盘的输入对话框.
 */
public class InputDialog {
    private AlertDialog dialog;
    private DialogEditText editText;

    /**
     * Instances come only from Builder.create(), which hands over the already shown dialog and its
     * edit text.
     */
    private InputDialog(AlertDialog dialog, DialogEditText editText) {
        this.dialog = dialog;
        this.editText = editText;
    }

    /**
     * Focus is requested and the keyboard is scheduled before the dialog is shown, so the delayed
     * keyboard call finds the field focused once the window is up.
     */
    public void show() {
        MethodBeat.i(93319);
        editText.requestFocus();
        editText.showSoftInputDelayed();
        dialog.show();
        MethodBeat.o(93319);
    }

    /**
     * Use this to bring the keyboard back after the dialog lost focus; the null check guards an
     * InputDialog whose edit text was never set.
     */
    public void requestInputFocus() {
        MethodBeat.i(93320);
        if (editText != null) {
            editText.requestFocus();
            editText.showSoftInputDelayed();
        }
        MethodBeat.o(93320);
    }

    /**
     * Single-line field with the Done action, so the Enter key finishes input instead of adding a
     * new line.
     */
    public static class DialogEditText extends DeletableEditText {
        public DialogEditText(Context context) {
            super(context);
            MethodBeat.i(93887);
            setImeOptions(EditorInfo.IME_ACTION_DONE);
            setSingleLine(true);
            MethodBeat.o(93887);
        }
    }

    /**
     * Collects settings for an InputDialog; nothing is built until create() is called. Defaults
     * are cancelable, canceled on outside touch, and plain text input.
     */
    public static class Builder {
        private Context context;
        private boolean cancelable;
        private boolean canceledOnTouchOutside;
        private int inputType;
        private String message, tipText, positiveText, negativeText, text, hint;
        private InputCallback positiveListener, negativeListener;
        private DialogInterface.OnDismissListener dismissListener;
        private TextWatcher textWatcher;
        private boolean customPositive;
        private String title;
        private boolean showKeyboard;

        public Builder(Context context) {
            cancelable = true;
            canceledOnTouchOutside = true;
            this.inputType = InputType.TYPE_CLASS_TEXT;
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * When true, create() focuses the field and brings up the keyboard with the dialog.
         */
        public Builder setShowKeyboard(boolean showKeyboard) {
            this.showKeyboard = showKeyboard;
            return this;
        }

        public Builder setTipText(String tipText) {
            this.tipText = tipText;
            return this;
        }

        public Builder setTipText(int id) {
            MethodBeat.i(94055);
            Builder tipText = setTipText(context.getString(id));
            MethodBeat.o(94055);
            return tipText;
        }

        public Builder setMessage(int id) {
            MethodBeat.i(94056);
            Builder message = setMessage(context.getString(id));
            MethodBeat.o(94056);
            return message;
        }

        public Builder setNegativeButton(String txt, InputCallback callback) {
            this.negativeText = txt;
            this.negativeListener = callback;
            return this;
        }

        /**
         * When true, the positive button is installed after the dialog is shown through
         * DialogHelper and goes through onCustomPositiveClick instead of the standard AlertDialog
         * button.
         */
        public Builder setCustomPositive(boolean customPositive) {
            this.customPositive = customPositive;
            return this;
        }

        public Builder setNegativeButton(int resId, InputCallback callback) {
            MethodBeat.i(94057);
            Builder negativeButton = setNegativeButton(context.getString(resId), callback);
            MethodBeat.o(94057);
            return negativeButton;
        }

        public Builder setPositiveButton(String txt, InputCallback callback) {
            this.positiveText = txt;
            this.positiveListener = callback;
            return this;
        }

        public Builder setPositiveButton(int resId, InputCallback callback) {
            MethodBeat.i(94058);
            Builder positiveButton = setPositiveButton(context.getString(resId), callback);
            MethodBeat.o(94058);
            return positiveButton;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setHint(int resId) {
            MethodBeat.i(94059);
            Builder hint = setHint(context.getString(resId));
            MethodBeat.o(94059);
            return hint;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setTextWatcher(TextWatcher textWatcher) {
            this.textWatcher = textWatcher;
            return this;
        }

        /**
         * Builds and immediately shows the dialog, so create() already puts it on screen; show()
         * on the result shows it again and requests the keyboard.
         */
        public InputDialog create() {
            MethodBeat.i(94060);
            final DialogEditText editText = new DialogEditText(context);
            editText.setTextColor(Color.BLACK);
            editText.setText(text);
            editText.setHint(hint);
            editText.setHintTextColor(Color.LTGRAY);
            editText.setInputType(inputType);
            // The caret goes to the end of any preset text; with no text the length is 0.
            editText.setSelection(editText.length());
            // The watcher is added after setText, so it is not called for the initial text.
            if (textWatcher != null) editText.addTextChangedListener(textWatcher);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (!TextUtils.isEmpty(title)) builder.setTitle(title);
            if (!TextUtils.isEmpty(message)) builder.setMessage(message);
            // Buttons with empty or null text are left out, even when a callback was given.
            if (!TextUtils.isEmpty(negativeText))
                builder.setNegativeButton(negativeText, (di, i) -> onNegativeClick(editText, di, i));
            if (!customPositive && !TextUtils.isEmpty(positiveText))
                builder.setPositiveButton(positiveText, (di, i) -> onPositiveClick(editText, di, i));
            // 20dp side padding and 16dp bottom padding; for example, at a density of 2.0 these
            // become 40px and 32px.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
            int padding2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            // Without a tip the edit text is the whole dialog view; with a tip it sits in a
            // vertical layout above a centered tip line.
            if (TextUtils.isEmpty(tipText)) {
                builder.setView(editText, padding, 0, padding, padding2);
            } else {
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.addView(editText);
                TextView textView = new TextView(context);
                textView.setText(tipText);
                textView.setGravity(Gravity.CENTER);
                linearLayout.addView(textView);
                // The cast holds because addView has just given the TextView LinearLayout params;
                // it would fail if the view were added elsewhere first.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.topMargin = padding2;
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                builder.setView(linearLayout, padding, 0, padding, padding2);
            }
            // The dialog must be shown before DialogHelper can reach its positive button, so the
            // custom button is set only after this call.
            AlertDialog dialog = builder.show();
            if (customPositive && !TextUtils.isEmpty(positiveText)) {
                DialogHelper.setPositiveButton(dialog, positiveText, (di, i) -> onCustomPositiveClick(editText, di, i));
            }
            // These are applied after show(), so they override any defaults from
            // AlertDialog.Builder.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // This replaces any dismiss listener on the dialog; a caller's listener is only
            // reached through setDismissListener, called from onDismiss.
            dialog.setOnDismissListener(di -> onDismiss(editText, di));
            InputDialog inputDialog = new InputDialog(dialog, editText);
            if (showKeyboard) inputDialog.requestInputFocus();
            MethodBeat.o(94060);
            return inputDialog;
        }

        /**
         * The callback gets the current field text, never null; an empty field gives an empty
         * string.
         */
        private void onNegativeClick(DialogEditText editText, DialogInterface di, int i) {
            MethodBeat.i(94064);
            KeyboardUtils.hideSoftInput(editText);
            if (negativeListener != null) negativeListener.onClick(di, editText.getText().toString());
            MethodBeat.o(94064);
        }

        private void onPositiveClick(DialogEditText editText, DialogInterface di, int i) {
            MethodBeat.i(94063);
            KeyboardUtils.hideSoftInput(editText);
            if (positiveListener != null)
                positiveListener.onClick(di, editText.getText().toString());
            MethodBeat.o(94063);
        }

        /**
         * The keyboard call is skipped for empty input, but the listener is still called with the
         * empty string.
         */
        private void onCustomPositiveClick(DialogEditText editText, DialogInterface di, int i) {
            MethodBeat.i(94062);
            String input = editText.getText().toString();
            if (!TextUtils.isEmpty(input)) {
                editText.showSoftInput();
            }
            if (positiveListener != null)
                positiveListener.onClick(di, editText.getText().toString());
            MethodBeat.o(94062);
        }

        /**
         * Runs on every dismissal, including back press and outside touch, before the caller's
         * dismiss listener.
         */
        private void onDismiss(DialogEditText editText, DialogInterface di) {
            MethodBeat.i(94061);
            KeyboardUtils.hideSoftInput(editText);
            if (dismissListener != null) dismissListener.onDismiss(di);
            MethodBeat.o(94061);
        }

    }

    public interface InputCallback {
        void onClick(DialogInterface dg, String text);
    }
}
