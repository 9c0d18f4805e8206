package com.melverel.cloudoffice.UI.File.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.Objects;

/**
 * Custom confirm dialogs using layout m9. The dialog is shown before setContentView, because
 * AlertDialog builds its window content on show and a view set earlier would be replaced.
 */
public class ConfirmDialog {
    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Cannot be dismissed by back or outside touch; the only way to close it is one of the two
     * buttons.
     */
    public static void showConfirm(Activity activity, CharSequence content, ConfirmCallback callback) {
        MethodBeat.i(48649);
        showConfirmWithButtons(activity, null, content, null, null, callback);
        MethodBeat.o(48649);
    }

    public static void showCancelableConfirm(Activity activity, CharSequence content, boolean cancelable, ConfirmCallback callback) {
        MethodBeat.i(48650);
        showCancelableConfirmWithButtons(activity, null, content, null, null, cancelable, callback);
        MethodBeat.o(48650);
    }

    public static void showConfirmWithButtons(Activity activity, CharSequence title, CharSequence content, String negativeButtonText, String positiveButtonText, ConfirmCallback callback) {
        MethodBeat.i(48651);
        // A null or finishing activity shows nothing and never calls the callback.
        if (activity == null || activity.isFinishing()) {
            MethodBeat.o(48651);
            return;
        }
        try {
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // The transparent background lets the layout draw its own shape. A null window throws,
            // is caught below, and no dialog appears.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();

            View rootView = LayoutInflater.from(activity).inflate(R.layout.m9, null);
            dialog.setContentView(rootView);
            TextView titleView = rootView.findViewById(R.id.tv_title);
            TextView contentView = rootView.findViewById(R.id.tv_content);
            Button negativeButton = rootView.findViewById(R.id.btn_cancel);
            Button positiveButton = rootView.findViewById(R.id.btn_ok);
            // The title view is made visible only for non-empty text, so the layout must hide it
            // by default. Empty button texts keep the layout's defaults.
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
            if (!TextUtils.isEmpty(content)) {
                contentView.setText(content);
            }
            if (!TextUtils.isEmpty(negativeButtonText)) {
                negativeButton.setText(negativeButtonText);
            }
            if (!TextUtils.isEmpty(positiveButtonText)) {
                positiveButton.setText(positiveButtonText);
            }
            // Each button dismisses the dialog before calling the callback. A null callback just
            // closes it.
            rootView.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
                MethodBeat.i(48656);
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
                MethodBeat.o(48656);
            });
            rootView.findViewById(R.id.btn_ok).setOnClickListener(view -> {
                MethodBeat.i(48655);
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
                MethodBeat.o(48655);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(48651);
    }

    /**
     * Same as showConfirmWithButtons, except back can close the dialog when cancelable is true.
     * Outside taps never do. Closing by back calls neither callback method.
     */
    public static void showCancelableConfirmWithButtons(Activity activity, CharSequence title, CharSequence content, String negativeButtonText, String positiveButtonText, boolean cancelable, ConfirmCallback callback) {
        MethodBeat.i(48652);
        if (activity == null || activity.isFinishing()) {
            MethodBeat.o(48652);
            return;
        }
        try {
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(cancelable);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();

            View rootView = LayoutInflater.from(activity).inflate(R.layout.m9, null);
            dialog.setContentView(rootView);
            TextView titleView = rootView.findViewById(R.id.tv_title);
            TextView contentView = rootView.findViewById(R.id.tv_content);
            Button negativeButton = rootView.findViewById(R.id.btn_cancel);
            Button positiveButton = rootView.findViewById(R.id.btn_ok);
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
            if (!TextUtils.isEmpty(content)) {
                contentView.setText(content);
            }
            if (!TextUtils.isEmpty(negativeButtonText)) {
                negativeButton.setText(negativeButtonText);
            }
            if (!TextUtils.isEmpty(positiveButtonText)) {
                positiveButton.setText(positiveButtonText);
            }
            rootView.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
                MethodBeat.i(48654);
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
                MethodBeat.o(48654);
            });
            rootView.findViewById(R.id.btn_ok).setOnClickListener(view -> {
                MethodBeat.i(48653);
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
                MethodBeat.o(48653);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(48652);
    }
}
