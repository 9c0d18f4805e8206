package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.ContextHolder;
import com.melverel.cloudoffice.R;

import java.lang.reflect.Field;

/**
 * Wraps a separate AlertDialog built in the constructor; show() displays that inner dialog, not
 * this one.
 */
public class CustomAlertDialog extends AlertDialog {
    private Context context;
    private CharSequence title;
    private CharSequence message;

    private AlertDialog alertDialog;
    private rx.functions.Action0 callback;
    private int buttonText;
    private int lines;

    private CustomAlertDialog(Context context, CustomAlertDialogBuilder m) {
        super(context);
        MethodBeat.i(61470);
        this.callback = m.callback;
        this.message = m.message;
        this.title = m.title;
        this.context = context;
        this.buttonText = m.buttonText;
        this.lines = m.lines;
        buildAlert();
        MethodBeat.o(61470);
    }

    private void buildAlert() {
        MethodBeat.i(61471);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // With only one of title and message present, that text alone is shown as the
        // message; when both are set, they go to their own slots.
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(title)) {
            builder.setMessage(TextUtils.isEmpty(title) ? message : title);
        } else {
            builder.setTitle(title);
            builder.setMessage(message);
        }
        // These calls act on this wrapper, not on the inner alertDialog that is actually shown.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        builder.setNegativeButton(R.string.a6l, null);
        // A buttonText of 0 means none was given, so the default label is used.
        builder.setPositiveButton(buttonText == 0 ? R.string.c0_ : buttonText, this::onPositiveClicked);
        alertDialog = builder.create();
        MethodBeat.o(61471);
    }

    private void onPositiveClicked(DialogInterface dialog, int which) {
        MethodBeat.i(61473);
        // Throws if setPositiveButton was never called, since callback is then null.
        callback.call();
        MethodBeat.o(61473);
    }

    @Override
    public void show() {
        MethodBeat.i(61472);
        // The inner dialog must be shown first, because its message and title views are only
        // created once it is shown; before that the reflected fields would still be null.
        alertDialog.show();

        try {
            // Reaches the controller's private views by reflection. If a field name differs, the
            // exception is caught and the dialog keeps its default styling.
            Field alertController = AlertDialog.class.getDeclaredField("mAlert");
            alertController.setAccessible(true);
            Object mAlertController = alertController.get(alertDialog);
            Field field = mAlertController.getClass().getDeclaredField("mMessageView");
            field.setAccessible(true);
            TextView msgView = (TextView) field.get(mAlertController);
            if (msgView != null) {
                msgView.setTextColor(Color.parseColor("#333333"));
                msgView.setTextSize(15);
                msgView.setMovementMethod(ScrollingMovementMethod.getInstance());
                // Halves only the top padding to bring the message closer to the title.
                msgView.setPadding(msgView.getPaddingLeft(), msgView.getPaddingTop() / 2,
                        msgView.getPaddingRight(), msgView.getPaddingBottom());
                // A lines value of 0 leaves the message height unlimited.
                if (lines != 0) {
                    msgView.setLines(lines);
                    msgView.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
            Field title = mAlertController.getClass().getDeclaredField("mTitleView");
            title.setAccessible(true);
            TextView titleView = (TextView) title.get(mAlertController);
            if (titleView != null) {
                titleView.setTextSize(18);
            }
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }

        MethodBeat.o(61472);
    }

    /**
     * Collects the dialog's settings; lines is never set here, so it stays 0 and no line limit is
     * applied.
     */
    public static class CustomAlertDialogBuilder extends ContextHolder<CustomAlertDialog> {
        private CharSequence title;
        private CharSequence message;
        private rx.functions.Action0 callback;
        private int buttonText;
        private int lines;

        public CustomAlertDialogBuilder(Context context) {
            super(context);
        }

        public CustomAlertDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Needs context, so the string is resolved at the time of the call.
         */
        public CustomAlertDialogBuilder setMessage(@StringRes int message) {
            MethodBeat.i(61287);
            this.message = context.getString(message);
            MethodBeat.o(61287);
            return this;
        }

        public CustomAlertDialogBuilder setTitle(@StringRes int title) {
            MethodBeat.i(61288);
            this.title = context.getString(title);
            MethodBeat.o(61288);
            return this;
        }

        public CustomAlertDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public CustomAlertDialogBuilder setPositiveButton(int buttonText, rx.functions.Action0 callback) {
            this.callback = callback;
            this.buttonText = buttonText;
            return this;
        }

        public CustomAlertDialog create() {
            MethodBeat.i(61289);
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, this);
            MethodBeat.o(61289);
            return customAlertDialog;
        }
    }
}
