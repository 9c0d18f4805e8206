package com.melverel.cloudoffice.View;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Wrapper around a Dialog with a title, an optional message and one positive button.
 */
public class SimpleDialog {

    private Dialog dialog;

    public SimpleDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        MethodBeat.i(93731);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        MethodBeat.o(93731);
    }

    public interface OnConfirmListener {
        void onclick();
    }

    public static class Builder {

        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private boolean canceledOnTouchOutside = true;
        /**
         * Back-press cancel defaults to false. Touch-outside cancel defaults to true.
         */
        private boolean cancelable;
        private OnConfirmListener listener;
        private Dialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setListener(OnConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public SimpleDialog build() {
            MethodBeat.i(94657);
            // The view and the dialog are built only on the first call. Later calls wrap the same
            // Dialog, and any setters called afterwards have no effect.
            if (dialog == null) {
                View view = LayoutInflater.from(context).inflate(R.layout.ap0, null);

                TextView dialog_content = (TextView) view.findViewById(R.id.dialog_content);
                TextView bntCancel = (TextView) view.findViewById(R.id.positive_click);
                TextView dialog_desc = (TextView) view.findViewById(R.id.dialog_desc);
                dialog_content.setText(title);
                bntCancel.setText(positiveText);
                // The message view is made visible only for a non-empty message. Otherwise it
                // keeps its visibility from the layout.
                if (!TextUtils.isEmpty(message)) {
                    dialog_desc.setVisibility(View.VISIBLE);
                    dialog_desc.setText(message);
                }
                bntCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodBeat.i(94334);
                        // The listener is called after dismiss and only while the dialog is
                        // showing. A null listener is skipped.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            if (listener != null) listener.onclick();
                        }
                        MethodBeat.o(94334);
                    }
                });

                dialog = new Dialog(context, R.style.su);
                dialog.setContentView(view);
                Window window = dialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }

            SimpleDialog simpleDialog = new SimpleDialog(dialog);
            MethodBeat.o(94657);
            return simpleDialog;
        }
    }
}
